/*
 * Three horizontal alignments, each read by Gson from the JSON string matching its constant name.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum Alignment {
    @SerializedName("START")
    START,
    @SerializedName("CENTER")
    CENTER,
    @SerializedName("END")
    END
}
