package ae.gov.telvetro.smartsupplier.myaccount.model;

import com.google.gson.annotations.SerializedName;

/**
 * One push-notification category of the user's list: its id (sent back as pNotifCat to turn it
 * on or off), its title and whether it is on ("Y").
 */
public final class NotificationListItem {
    @SerializedName("pNotifCat")
    private String id;
    @SerializedName("pNotifCatDesc")
    private String title;
    @SerializedName("pStatus")
    private String status;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getStatus() {
        return status;
    }
}
