/*
 * Delivers the sender-details response to its LiveData: success posts the response value and
 * failure posts null, and postValue lets the API call back from any thread.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails;

import androidx.lifecycle.MutableLiveData;

public final class ItemCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxSenderDetails> {
  final MutableLiveData liveData;
  ItemCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxSenderDetails> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    // Observers must check for null, since the error itself is not passed on.
    liveData.postValue(null);
  }
}
