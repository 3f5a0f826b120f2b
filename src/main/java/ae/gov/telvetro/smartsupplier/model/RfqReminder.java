/*
 * Gson-mapped reminder entry for an RFQ, holding the action, RFQ number, close date, reminder
 * date, organisation and tender number as strings. The reminder date is the one field with a
 * setter, so it can be changed after parsing; action and closeDate have no getters.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

public final class RfqReminder {
    @SerializedName("action")
    private String action;
    @SerializedName("actiontype")
    private String actionType;
    /**
     * The JSON keys pRfqNum and pCloseDate carry a p prefix that the Java field names drop.
     */
    @SerializedName("pRfqNum")
    private String rfqNum;
    @SerializedName("pCloseDate")
    private String closeDate;
    @SerializedName("reminderDate")
    private String reminderDate;
    @SerializedName("orgName")
    private String orgName;
    @SerializedName("tenderNumber")
    private String tenderNumber;

    /**
     * What to do with the reminder (Add, Update, Deactivate): the "actiontype"; "action" names the
     * user action itself (setReminder).
     */
    public final String getAction() {
        return actionType;
    }

    public final String getActionType() {
        return actionType;
    }

    public final String getOrgName() {
        return orgName;
    }

    public final String getReminderDate() {
        return reminderDate;
    }

    public final String getTenderNumber() {
        return tenderNumber;
    }

    public final String getRfqNum() {
        return rfqNum;
    }
    /**
     * Stores the value as given, with no format check.
     */
    public final void setReminderDate(String reminderDate){
        this.reminderDate = reminderDate;
    }


}
