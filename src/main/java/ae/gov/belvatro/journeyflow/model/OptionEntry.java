/*
 * Serializable option entry mapped from the JSON keys v_value, description and v_id; getters
 * expose the value and id, and toString prints all three fields.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionEntry implements Serializable {
    @SerializedName("v_value")
    private String entryValue;
    @SerializedName("description")
    private String description;
    @SerializedName("v_id")
    private String entryId;

    public String getEntryId() {
        return entryId;
    }

    public String getEntryValue() {
        return entryValue;
    }

    /**
     * Quotes each field and prints a null as 'null'. For example, value "A", no description and id
     * "1" give Entry{vValue='A', description='null', vId='1'}.
     */
    @Override
    public String toString() {
        return "Entry{" +
                "vValue='" + entryValue + '\'' +
                ", description='" + description + '\'' +
                ", vId='" + entryId + '\'' +
                '}';
    }
}
