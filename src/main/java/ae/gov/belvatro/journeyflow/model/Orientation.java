/*
 * Layout direction, parsed from the JSON strings "VERTICAL" or "HORIZONTAL".
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum Orientation {
    @SerializedName("VERTICAL")
    VERTICAL,
    @SerializedName("HORIZONTAL")
    HORIZONTAL
}
