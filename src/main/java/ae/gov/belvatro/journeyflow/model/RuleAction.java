/*
 * Maps the rule action keys Gson reads to constants used by ComponentRule.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum RuleAction {
    @SerializedName("enable")               ENABLE,
    @SerializedName("disable")              DISABLE,
    @SerializedName("hide")                 HIDE,
    @SerializedName("unhide")               UNHIDE,
    @SerializedName("update")               UPDATE,
    @SerializedName("reverse")              REVERSE,
    /**
     * "executeWith" and "execute" are separate keys, and because matching is exact, "executewith"
     * reaches neither.
     */
    @SerializedName("executeWith")          EXECUTE_WITH,
    @SerializedName("execute")              EXECUTE,
    @SerializedName("hook")                 HOOK,
    /**
     * UNKNOWN comes only from the literal key "unknown"; any other unlisted string gives null from
     * Gson, not UNKNOWN.
     */
    @SerializedName("unknown")              UNKNOWN,
    @SerializedName("reload")               RELOAD,
    @SerializedName("collectValues")        COLLECT_VALUES
}
