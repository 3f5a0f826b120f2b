package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData;

import androidx.lifecycle.o;

/**
 * Passes the attachment data to liveData. Error details are dropped, and a failure shows up only
 * as null.
 */
public final class FileInfoCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxAttachmentData> {
  final o liveData;
  FileInfoCallback(o liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxAttachmentData> response) {
    liveData.h(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    liveData.h(null);
  }
}
