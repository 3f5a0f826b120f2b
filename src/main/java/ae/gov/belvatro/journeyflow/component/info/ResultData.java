/*
 * Serializable Gson wrapper for a result payload: an untyped list under "data" or "ratings", and
 * option entries nested first under Entries and then under Entry.
 */
package ae.gov.belvatro.journeyflow.component.info;

import ae.gov.belvatro.journeyflow.model.OptionEntry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultData implements Serializable {

    public static class EntryHolder implements Serializable {
        @SerializedName("Entry")
        private List<OptionEntry> entries;

        public List<OptionEntry> getEntries() {
            return this.entries;
        }
    }


    /**
     * The list starts empty, so it stays empty rather than null when neither key is present.
     */
    @SerializedName(alternate = {"ratings"}, value = "data")
    private ArrayList<Object> data = new ArrayList();

    @SerializedName("Entries")
    private EntryHolder entryHolder;
    public EntryHolder getEntryHolder() {
        return entryHolder;
    }

    public ArrayList<Object> getData() {
        return this.data;
    }
}
