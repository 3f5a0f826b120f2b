/*
 * Maps the rule criteria keys "all" and "any" to ALL and ANY.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum MatchMode {
    @SerializedName("all")                  ALL,
    @SerializedName("any")                  ANY
}
