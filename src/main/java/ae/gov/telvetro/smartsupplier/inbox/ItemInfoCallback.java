/*
 * Routes a notification-body response into its LiveData, posting the value on success and null on
 * failure, so one observer handles both outcomes by testing for null.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody;

import androidx.lifecycle.MutableLiveData;

public final class ItemInfoCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxNotificationBody> {
  final MutableLiveData liveData;
  ItemInfoCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxNotificationBody> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    // The ApiError details are not kept.
    liveData.postValue(null);
  }
}
