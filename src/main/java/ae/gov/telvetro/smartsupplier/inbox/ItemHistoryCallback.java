package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxAttachment;

import androidx.lifecycle.o;

import java.util.ArrayList;

/**
 * Sends the attachment list to liveData. On failure it sends null instead of an empty list, so
 * callers must null-check.
 */
public final class ItemHistoryCallback implements ae.gov.telvetro.http.result.ResultCallback<ArrayList<InboxAttachment>> {
  final o liveData;
  ItemHistoryCallback(o liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<ArrayList<InboxAttachment>> response) {
    liveData.h(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.h(null);
  }
}
