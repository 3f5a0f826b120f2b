package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.model.InboxAttachment;
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData;
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody;
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails;
import ae.gov.telvetro.utils.ApplicationContextHolder;

import androidx.lifecycle.o;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/*
 * Facade to Inbox API
 */
public final class InboxRepository {

    /**
     * This is a network-level class with the same simple name, so it is written fully qualified.
     */
    private final ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository api;

    public InboxRepository(
            @NotNull ApplicationContextHolder netManager
    ) {
        this.api = new ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository();
    }

    /**
     * Each fetch returns a new liveData right away, and its value arrives later through the
     * callback. A failed request delivers null, so observers must handle null.
     */
    public o<InboxSenderDetails> fetchNotification(String notfificationId, String itemKey) {
        final o<InboxSenderDetails> liveData = new o<>();
        final ItemCallback callback = new ItemCallback(liveData);
        api.getNotification(notfificationId, callback);
        return liveData;
    }

    /**
     * All six arguments are forwarded unchanged and in the same order. The result or null arrives
     * in the returned liveData.
     */
    public o<InboxNotificationAction> submitResponse(String notificationId, String pResultValue, String comments, String pToUsrName, String pReqInfoComments, String pFwdAction) {
        final o<InboxNotificationAction> liveData = new o<>();
        final NotificationActionCallback callback = new NotificationActionCallback(liveData);
        api.submitNotificationAction(notificationId, pResultValue, comments, pToUsrName, pReqInfoComments, pFwdAction, callback);
        return liveData;
    }

    public o<ArrayList<InboxNotificationActions>> fetchNotificationHistory(String notfid) {
        final o<ArrayList<InboxNotificationActions>> liveData = new o<>();
        final HistoryListCallback callback = new HistoryListCallback(liveData);
        api.getNotificationHistory(notfid, callback);
        return liveData;
    }

    /**
     * Both the notification id and the item key are sent to the attachments call.
     */
    public o<ArrayList<InboxAttachment>> fetchItemHistory(String notifId, String itemKey) {
        final o<ArrayList<InboxAttachment>> liveData = new o<>();
        final ItemHistoryCallback callback = new ItemHistoryCallback(liveData);
        api.getAttachments(notifId, itemKey, callback);
        return liveData;
    }

    public o<InboxAttachmentData> fetchFileInfo(String fileId) {
        final o<InboxAttachmentData> liveData = new o<>();
        final FileInfoCallback callback = new FileInfoCallback(liveData);
        api.getAttachmentData(fileId, callback);
        return liveData;
    }

    /**
     * notificationId and notfid are passed as two separate arguments. Swapping them changes the
     * request.
     */
    public o<ArrayList<InboxNotifTranParams>> fetchItemList(String itemType, String itemKey, String notificationId, String notfid) {
        final o<ArrayList<InboxNotifTranParams>> liveData = new o<>();
        final ItemListCallback callback = new ItemListCallback(liveData);
        api.getTransactionParams(itemType, itemKey, notificationId, notfid, callback);
        return liveData;
    }

    public o<InboxNotificationBody> fetchItemInfo(String itemType, String itemKey, String notificationId, String notfid) {
        final o<InboxNotificationBody> liveData = new o<>();
        final ItemInfoCallback callback = new ItemInfoCallback(liveData);

        // The body request takes the same four arguments in the same order as fetchItemList.
        api.getNotificationBody(itemType, itemKey, notificationId, notfid, callback);
        return liveData;
    }

}
