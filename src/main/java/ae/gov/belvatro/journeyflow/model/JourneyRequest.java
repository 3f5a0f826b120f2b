/*
 * Describes a request for one journey step: a process id, journey, sequence, component, language
 * and a map of extra parameters. Gson serialises it to JSON under the annotated keys, and it can
 * be passed between Android components as a Parcelable. Parameters build up through addParams
 * until clearParams empties them, and copy returns a new request carrying the same values.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class JourneyRequest implements Parcelable {

    public JourneyRequest() {
    }

    public void addParams(HashMap<String, Object> params) {
        if (this.params == null) {
            // The map is created lazily, sized to the first batch. params must not be null.
            this.params = new HashMap<>(params.size());
        }
        // A key that is already present takes the new value; for example, adding {a=1} and then
        // {a=2, b=3} leaves {a=2, b=3}.
        this.params.putAll(params);
    }

    public void clearParams() {
        // Empties the existing map but keeps the object, so anyone holding it through getParams
        // also sees it empty; with no map yet, nothing happens.
        if (params != null)
            this.params.clear();
    }

    public JourneyRequest copy()
    {
        JourneyRequest copy = new JourneyRequest();
        copy.setComponent(getComponent());
        copy.setProcessId(getProcessId());
        copy.setJourney(getJourney());
        // The params map is shared rather than duplicated, so addParams or clearParams on the copy
        // also changes this request's map when one exists. If this request has no map, the copy
        // creates its own on its first addParams.
        copy.setParams(getParams());
        copy.setLang(getLang());
        copy.setSequence(getSequence());

        return copy;
    }

    @SerializedName("processId")
    private String processId;

    @SerializedName("journey")
    private String journey;

    @SerializedName("sequence")
    private String sequence;

    @SerializedName("component")
    private String component;

    @SerializedName("lang")
    private String lang;

    @SerializedName("params")
    private HashMap<String, Object> params;



    public String getComponent() {
        return component;
    }


    public String getJourney() {
        return journey;
    }


    public String getLang() {
        return lang;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }


    public String getProcessId() {
        return processId;
    }


    public String getSequence() {
        return sequence;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processId);
        dest.writeString(this.journey);
        dest.writeString(this.sequence);
        dest.writeString(this.component);
        dest.writeString(this.lang);
        // Each map value must be a type Parcel.writeValue can write, or writing fails at run time.
        dest.writeMap(this.params);
    }

    protected JourneyRequest(Parcel in) {
        this.processId = in.readString();
        this.journey = in.readString();
        this.sequence = in.readString();
        this.component = in.readString();
        this.lang = in.readString();
        // The map is read back with Object's class loader and cast to the declared type unchecked.
        this.params = (HashMap<String, Object>) in.readHashMap(Object.class.getClassLoader());
    }

    public static final Creator<JourneyRequest> CREATOR = new Creator<JourneyRequest>() {
        @Override
        public JourneyRequest createFromParcel(Parcel source) {
            return new JourneyRequest(source);
        }

        @Override
        public JourneyRequest[] newArray(int size) {
            return new JourneyRequest[size];
        }
    };
}
