/*
 * Feeds the result of a notification action-history request into the LiveData it was built with,
 * and postValue hands the value to the main thread, so observers get it after the call returns.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class HistoryListCallback implements ae.gov.telvetro.http.result.ResultCallback<ArrayList<InboxNotificationActions>> {
  final MutableLiveData liveData;
  HistoryListCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<ArrayList<InboxNotificationActions>> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    // Failure posts null rather than an empty list.
    liveData.postValue(null);
  }
}
