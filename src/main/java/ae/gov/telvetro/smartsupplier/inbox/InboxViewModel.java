/*
 * Exposes inbox data as LiveData. Each getter checks its arguments for null and hands them,
 * unchanged and in order, to an InboxRepository, returning whatever MutableLiveData that
 * repository gives back for the caller to observe. The repository is built once per ViewModel from
 * the Application, so it lasts as long as the ViewModel and not as long as any one Activity. A
 * CompositeDisposable is created alongside it and disposed when the ViewModel is cleared.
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

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InboxViewModel extends AndroidViewModel {
    /**
     * Created in the constructor and disposed in onCleared; any subscription added to it is
     * cancelled there.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set once in the constructor; every public method forwards to it.
     */
    private InboxRepository repository;

    public final MutableLiveData<ArrayList<InboxNotificationActions>> getNotifications(@NotNull String notfid) {
        Intrinsics.checkParameterIsNotNull(notfid, "notfid");
        return this.repository.fetchNotificationHistory(notfid);
    }

    public final MutableLiveData<InboxAttachmentData> getAttachment(@NotNull String fileId) {
        Intrinsics.checkParameterIsNotNull(fileId, "fileId");
        return this.repository.fetchFileInfo(fileId);
    }

    /**
     * The checks run before the repository is touched, so a null argument fails here with the
     * parameter's name rather than inside the repository.
     */
    public final MutableLiveData<ArrayList<InboxAttachment>> getItemDetails(@NotNull String notifId,
                                                              @NotNull String itemKey) {
        Intrinsics.checkParameterIsNotNull(notifId, "notifId");
        Intrinsics.checkParameterIsNotNull(itemKey, "itemKey");
        return this.repository.fetchItemHistory(notifId, itemKey);
    }

    public final MutableLiveData<InboxSenderDetails> getNotificationDetail(@NotNull String notificationId,
                                                             @NotNull String itemKey) {
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(itemKey, "itemKey");
        return this.repository.fetchNotification(notificationId, itemKey);
    }

    @NotNull
    public final MutableLiveData<ArrayList<InboxNotifTranParams>> getActionHistory(@NotNull String itemType, @NotNull String itemKey, @NotNull String notificationId, @NotNull String notfid) {
        Intrinsics.checkParameterIsNotNull(itemType, "itemType");
        Intrinsics.checkParameterIsNotNull(itemKey, "itemKey");
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(notfid, "notfid");
        return this.repository.fetchItemList(itemType, itemKey, notificationId, notfid);
    }

    /**
     * Takes the same four arguments in the same order as getActionHistory, but forwards them to
     * fetchItemInfo and yields a single InboxNotificationBody.
     */
    public final MutableLiveData<InboxNotificationBody> getItemSummary(@NotNull String itemType, @NotNull String itemKey, @NotNull String notificationId, @NotNull String notfid) {
        Intrinsics.checkParameterIsNotNull(itemType, "itemType");
        Intrinsics.checkParameterIsNotNull(itemKey, "itemKey");
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(notfid, "notfid");
        return this.repository.fetchItemInfo(itemType, itemKey, notificationId, notfid);
    }

    /**
     * The six strings are passed to submitResponse by position, and every one must be non-null. A
     * caller with nothing to send for a field still has to pass a string.
     */
    public final MutableLiveData<InboxNotificationAction> submitAction(@NotNull String notificationId, @NotNull String pResultValue,
                                                         @NotNull String comments, @NotNull String pToUsrName, @NotNull String pReqInfoComments, @NotNull String pFwdAction) {
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(pResultValue, "pResultValue");
        Intrinsics.checkParameterIsNotNull(comments, "comments");
        Intrinsics.checkParameterIsNotNull(pToUsrName, "pToUsrName");
        Intrinsics.checkParameterIsNotNull(pReqInfoComments, "pReqInfoComments");
        Intrinsics.checkParameterIsNotNull(pFwdAction, "pFwdAction");
        return this.repository.submitResponse(notificationId, pResultValue, comments, pToUsrName, pReqInfoComments, pFwdAction);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The guard skips dispose when the composite is already disposed.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

    }

    public InboxViewModel(@NotNull Application application) {
        super(application);
        // Java requires super to run first, so the null check on application comes after it. The
        // repository receives the Application wrapped in ApplicationContextHolder.
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.repository = new InboxRepository(new ApplicationContextHolder(application));
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
