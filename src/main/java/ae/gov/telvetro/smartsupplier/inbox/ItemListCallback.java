/*
 * Posts the transaction-parameter list from a successful response to its LiveData and null on
 * failure; because the field is a raw MutableLiveData, the posted value is not checked at compile
 * time against the observer's expected type.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ItemListCallback implements ae.gov.telvetro.http.result.ResultCallback<ArrayList<InboxNotifTranParams>> {
  final MutableLiveData liveData;
  ItemListCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<ArrayList<InboxNotifTranParams>> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.postValue(null);
  }
}
