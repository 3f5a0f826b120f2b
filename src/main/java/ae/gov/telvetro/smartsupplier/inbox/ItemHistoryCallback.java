/*
 * Carries the attachment-list result into a LiveData, posting the list from a successful response
 * and null from a failed one; both go through postValue, so delivery happens later on the main
 * thread.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxAttachment;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ItemHistoryCallback implements ae.gov.telvetro.http.result.ResultCallback<ArrayList<InboxAttachment>> {
  final MutableLiveData liveData;
  ItemHistoryCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<ArrayList<InboxAttachment>> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.postValue(null);
  }
}
