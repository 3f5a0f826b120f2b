/*
 * Reports the outcome of submitting a notification action through a LiveData: the response value
 * on success, null on failure, posted so the caller's observer runs on the main thread.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;

import androidx.lifecycle.MutableLiveData;

public final class NotificationActionCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxNotificationAction> {
  final MutableLiveData liveData;
  NotificationActionCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxNotificationAction> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.postValue(null);
  }
}
