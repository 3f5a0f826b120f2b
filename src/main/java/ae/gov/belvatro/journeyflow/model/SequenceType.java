/*
 * Three sequence layouts, read by Gson from lower-case JSON strings.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum SequenceType {
    @SerializedName("sequence")
    SEQUENCE,
    @SerializedName("pager")
    PAGER,
    @SerializedName("segment")
    SEGMENT
}
