/*
 * Maps the upper-case keys CLIENT, SERVER and HYBRID to same-named constants; matching is
 * case-sensitive.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum ProcessingMode {
    @SerializedName("CLIENT")           CLIENT,
    @SerializedName("SERVER")           SERVER,
    @SerializedName("HYBRID")           HYBRID
}
