/*
 * Per-image download callback that records failures on the ResourceManager and, once every image
 * in its batch has finished, saves the failure list.
 */
package ae.gov.telvetro.resourcemanager.manager;

import ae.gov.telvetro.model2.ImageInfo;
import ae.gov.telvetro.utils.CallbackResponse;

import android.content.Context;

class ImageCallback extends CallbackResponse {

	ImageInfo imageInfo;
	Context context;
	/**
	 * A one-element array shared by all callbacks of one batch, so each completion increments the
	 * same count; with total 3, the third finish, success or error, triggers the save.
	 */
	int[] counter;
	int total;
	ResourceManager manager;

	@Override
	public void onError(Throwable error) {

		String message = "inside handleSuccessResponse going to download:" + imageInfo.getImageName();

		super.onError(error);

		manager.failedImages.add(imageInfo);

		onItemFinished();
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		onItemFinished();
	}

	private void onItemFinished() {
		++counter[0];
		if (counter[0] == total) {
			manager.saveFailedImages(context);
		}
	}
}
