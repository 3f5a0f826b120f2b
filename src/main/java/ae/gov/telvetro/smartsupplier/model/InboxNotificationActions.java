/*
 * Gson-mapped description of one action button offered on an inbox notification: action code,
 * prompt text, language, order and several integer ids and flags. Strings are compared with
 * Intrinsics.areEqual and ints with ==, and hashCode folds the same eight fields in the same
 * order. Only actionCode and buttonPrompt are exposed through getters.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InboxNotificationActions {
    /**
     * An integer key missing from the JSON leaves its field at 0, so such an action equals another
     * whose value really is 0.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxNotificationActions)) return false;

        InboxNotificationActions that = (InboxNotificationActions)other;
        if(Intrinsics.areEqual(this.actionCode, that.actionCode)&& this.actId == that.actId
                && Intrinsics.areEqual(this.buttonPrompt, that.buttonPrompt)&& this.cmtFlag==that.cmtFlag
                && this.empFlag==that.empFlag&& Intrinsics.areEqual(this.lang, that.lang)&& this.notfId==that.notfId
                && this.ord==that.ord){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String actionCode = this.actionCode;
        int result = (((actionCode != null ? actionCode.hashCode() : 0) * 31 + this.actId) * 31);
        String buttonPrompt = this.buttonPrompt;
        result = (((result + (buttonPrompt != null ? buttonPrompt.hashCode() : 0)) * 31 + this.cmtFlag) * 31 + this.empFlag) * 31;
        String lang = this.lang;
        result = (((result + (lang != null ? lang.hashCode() : 0)) * 31 + this.notfId) * 31) + this.ord;
        return result;
    }

    @Override
    public String toString() {
        String actionCode = this.actionCode;
        int actId = this.actId;
        String buttonPrompt = this.buttonPrompt;
        int cmtFlag = this.cmtFlag;
        int empFlag = this.empFlag;
        String lang = this.lang;
        int notfId = this.notfId;
        int ord = this.ord;
        return "InboxNotificationActions(actionCode=" + actionCode + ", actId=" + actId + ", buttonPrompt=" + buttonPrompt + ", cmtFlag=" + cmtFlag + ", empFlag=" + empFlag + ", lang=" + lang + ", notfId=" + notfId + ", ord=" + ord + ")";
    }

    @SerializedName("ACTION_CODE")
    private String actionCode;
    @SerializedName("ACT_ID")
    private int actId;
    @SerializedName("BUTTON_PROMPT")
    private String buttonPrompt;
    @SerializedName("COMMENT_FLG")
    private int cmtFlag;
    @SerializedName("EMP_FLG")
    private int empFlag;
    @SerializedName("LANG")
    private String lang;
    @SerializedName("NTF_ID")
    private int notfId;
    @SerializedName("ORD")
    private int ord;

    public final String getActionCode() {
        return actionCode;
    }


    public final String getButtonPrompt() {
        return buttonPrompt;
    }

}
