/*
 * Wraps the inbox network client so each request returns a fresh MutableLiveData at once. The
 * matching callback class fills it later with the response value, or with null if the call fails.
 * Every call makes its own request and its own LiveData, so nothing is shared between calls and
 * callers must observe the object each call returns.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.model.InboxAttachment;
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData;
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody;
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails;
import ae.gov.telvetro.utils.ApplicationContextHolder;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/*
 * Facade to Inbox API
 */
public final class InboxRepository {

    /**
     * Single network client, created by the constructor and used by every fetch and submit method.
     */
    private final ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository api;

    public InboxRepository(
            @NotNull ApplicationContextHolder netManager
    ) {
        this.api = new ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository();
    }

    /**
     * Requests sender details for a notification; the returned LiveData starts empty and gets one
     * value when ItemCallback fires.
     */
    public MutableLiveData<InboxSenderDetails> fetchNotification(String notfificationId, String itemKey) {
        final MutableLiveData<InboxSenderDetails> liveData = new MutableLiveData<>();
        final ItemCallback callback = new ItemCallback(liveData);
        api.getInboxNotificationSenderDetails(notfificationId, callback);
        return liveData;
    }

    /**
     * Sends the user's answer with its optional forward and info-request fields in one call; an
     * observer that sees null should treat the submission as failed.
     */
    public MutableLiveData<InboxNotificationAction> submitResponse(String notificationId, String pResultValue, String comments, String pToUsrName, String pReqInfoComments, String pFwdAction) {
        final MutableLiveData<InboxNotificationAction> liveData = new MutableLiveData<>();
        final NotificationActionCallback callback = new NotificationActionCallback(liveData);
        api.takeInboxNotificationAction(notificationId, pResultValue, comments, pToUsrName, pReqInfoComments, pFwdAction, callback);
        return liveData;
    }

    /**
     * Action history for one notification, delivered by HistoryListCallback.
     */
    public MutableLiveData<ArrayList<InboxNotificationActions>> fetchNotificationHistory(String notfid) {
        final MutableLiveData<ArrayList<InboxNotificationActions>> liveData = new MutableLiveData<>();
        final HistoryListCallback callback = new HistoryListCallback(liveData);
        api.getInboxActionList(notfid, callback);
        return liveData;
    }

    /**
     * Loads the attachment list for the notification and item key, delivered through
     * ItemHistoryCallback.
     */
    public MutableLiveData<ArrayList<InboxAttachment>> fetchItemHistory(String notifId, String itemKey) {
        final MutableLiveData<ArrayList<InboxAttachment>> liveData = new MutableLiveData<>();
        final ItemHistoryCallback callback = new ItemHistoryCallback(liveData);
        api.getInboxAttachment(notifId, itemKey, callback);
        return liveData;
    }

    /**
     * Fetches one attachment's file data by its id.
     */
    public MutableLiveData<InboxAttachmentData> fetchFileInfo(String fileId) {
        final MutableLiveData<InboxAttachmentData> liveData = new MutableLiveData<>();
        final FileInfoCallback callback = new FileInfoCallback(liveData);
        api.getInboxAttachmentFile(fileId, callback);
        return liveData;
    }

    /**
     * Transaction parameters and the notification body in the next method take the same four
     * identifiers in the same order.
     */
    public MutableLiveData<ArrayList<InboxNotifTranParams>> fetchItemList(String itemType, String itemKey, String notificationId, String notfid) {
        final MutableLiveData<ArrayList<InboxNotifTranParams>> liveData = new MutableLiveData<>();
        final ItemListCallback callback = new ItemListCallback(liveData);
        api.getInboxNotificationTranParams(itemType, itemKey, notificationId, notfid, callback);
        return liveData;
    }

    public MutableLiveData<InboxNotificationBody> fetchItemInfo(String itemType, String itemKey, String notificationId, String notfid) {
        final MutableLiveData<InboxNotificationBody> liveData = new MutableLiveData<>();
        final ItemInfoCallback callback = new ItemInfoCallback(liveData);

        api.getInboxNotificationBody(itemType, itemKey, notificationId, notfid, callback);
        return liveData;
    }

}
