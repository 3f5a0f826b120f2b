package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;

import androidx.lifecycle.o;

/**
 * Delivers the action result to liveData. Failure becomes null, so observers cannot tell failure
 * from an empty reply.
 */
public final class NotificationActionCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxNotificationAction> {
  final o liveData;
  NotificationActionCallback(o liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxNotificationAction> response) {
    liveData.h(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.h(null);
  }
}
