/*
 * Gson maps the ten upper-case keys into private string fields. The Parcel constructor and
 * writeToParcel copy the same ten fields, so an item arrives on the next screen with all its
 * values. The public no-argument constructor is the one Gson and other callers use; the private
 * one is reached only through CREATOR.
 */
package ae.gov.telvetro.smartsupplier.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the inbox work list. Gson fills it from the upper-case JSON keys; it travels to the
 * detail screens in a Bundle under "ITEM", so it is Parcelable.
 */
public final class InboxItem implements Parcelable {
    @SerializedName("NOTIFICATION_ID")
    private String notificationId;
    @SerializedName("ITEM_TYPE")
    private String itemType;
    @SerializedName("ITEM_KEY")
    private String itemKey;
    @SerializedName("PROCESS_NAME")
    private String processName;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("DESCRIPTION")
    private String desc;
    @SerializedName("DATE")
    private String date;
    @SerializedName("TYPE")
    private String type;
    @SerializedName("ACTION_REQUIRED")
    private String actionRequired;
    @SerializedName("ACTION_GROUP")
    private String actionGroup;

    public InboxItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so adding, removing or reordering a field in one method but not the other shifts
     * every later value into the wrong field.
     */
    private InboxItem(Parcel in) {
        notificationId = in.readString();
        itemType = in.readString();
        itemKey = in.readString();
        processName = in.readString();
        title = in.readString();
        desc = in.readString();
        date = in.readString();
        type = in.readString();
        actionRequired = in.readString();
        actionGroup = in.readString();
    }

    public final String getNotificationId() {
        return notificationId;
    }

    public final String getItemType() {
        return itemType;
    }

    public final String getItemKey() {
        return itemKey;
    }

    public final String getProcessName() {
        return processName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getDate() {
        return date;
    }

    public final String getType() {
        return type;
    }

    public final String getActionRequired() {
        return actionRequired;
    }

    public final String getActionGroup() {
        return actionGroup;
    }

    @Override
    public int describeContents() {
        // 0 here, because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and come back as null.
        dest.writeString(notificationId);
        dest.writeString(itemType);
        dest.writeString(itemKey);
        dest.writeString(processName);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(date);
        dest.writeString(type);
        dest.writeString(actionRequired);
        dest.writeString(actionGroup);
    }

    /**
     * Android looks this static field up by name to rebuild an InboxItem, for example from a
     * Bundle; newArray serves typed arrays.
     */
    public static final Creator<InboxItem> CREATOR = new Creator<InboxItem>() {
        @Override
        public InboxItem createFromParcel(Parcel in) {
            return new InboxItem(in);
        }

        @Override
        public InboxItem[] newArray(int size) {
            return new InboxItem[size];
        }
    };
}
