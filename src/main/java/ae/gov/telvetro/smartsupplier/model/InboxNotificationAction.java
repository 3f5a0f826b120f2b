/*
 * Gson-mapped result of an inbox notification action call, carrying the apiResult string as
 * returned. Equality and hashing depend only on that one field.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final  class InboxNotificationAction {
    @SerializedName("apiResult")
    private String apiResult;



    public final String getApiResult() {
        return apiResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxNotificationAction)) return false;

        InboxNotificationAction that = (InboxNotificationAction)other;
        if(Intrinsics.areEqual(this.apiResult, that.apiResult)){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String apiResult = this.apiResult;
        return apiResult != null ? apiResult.hashCode() : 0;
    }

    @Override
    public String toString() {
        String apiResult = this.apiResult;
        return "InboxNotificationAction(apiResult=" + apiResult + ")";
    }


}
