package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams;

import androidx.lifecycle.o;

import java.util.ArrayList;

/**
 * Forwards the parameter list to liveData. On failure it forwards null rather than an empty list,
 * so check before use.
 */
public final class ItemListCallback implements ae.gov.telvetro.http.result.ResultCallback<ArrayList<InboxNotifTranParams>> {
  final o liveData;
  ItemListCallback(o liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<ArrayList<InboxNotifTranParams>> response) {
    liveData.h(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.h(null);
  }
}
