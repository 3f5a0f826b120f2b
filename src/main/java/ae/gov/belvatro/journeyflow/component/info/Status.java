/*
 * Status values that Gson reads from the exact strings GRANTED and EXPIRED.
 */
package ae.gov.belvatro.journeyflow.component.info;

import com.google.gson.annotations.SerializedName;

public enum Status {
    @SerializedName("GRANTED") GRANTED,
    @SerializedName("EXPIRED")EXPIRED,
}
