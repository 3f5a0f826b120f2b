/*
 * Turns the result of an attachment-file request into a LiveData update, posting the response
 * value on success and null on failure.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData;

import androidx.lifecycle.MutableLiveData;

public final class FileInfoCallback implements ae.gov.telvetro.http.result.ResultCallback<InboxAttachmentData> {
  final MutableLiveData liveData;
  FileInfoCallback(MutableLiveData liveData) {
    this.liveData = liveData;
  }
  @Override
  public void onSuccess(ApiResult<InboxAttachmentData> response) {
    liveData.postValue(response.getValue());
  }

  @Override
  public void onFailure(ApiError error) {
    // The error is dropped, so observers see null as the only failure signal.
    liveData.postValue(null);
  }
}
