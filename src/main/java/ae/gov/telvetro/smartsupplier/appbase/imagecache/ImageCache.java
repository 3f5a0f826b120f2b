/*
 * Keeps organisation logos cached as PNG files in app-private storage and retries those that
 * failed to download. refresh first re-downloads the organisations saved as failed, then asks the
 * server for logos changed since a stored date and downloads those. Each logo arrives as base64,
 * is decoded and written over the old file. Failures are collected in a shared list, which is
 * persisted to preferences as JSON once a batch finishes.
 */
package ae.gov.telvetro.smartsupplier.appbase.imagecache;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.network.TenderLogoRequester;
import ae.gov.telvetro.smartsupplier.helpers.AppHelper;
import ae.gov.telvetro.smartsupplier.model.LogoInfo;
import ae.gov.telvetro.smartsupplier.model.OrgInfo;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.BitmapUtils;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.StorageUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ImageCache {
    /**
     * Created eagerly, so every caller shares one failed list.
     */
    private static ImageCache instance = new ImageCache();
    /**
     * Download callbacks add to this list and saveFailedImages writes it out; refresh empties it
     * at the start of each run.
     */
    private List<OrgInfo> failedImages = new ArrayList<OrgInfo>();

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        return instance;
    }

    public void refresh(final Context context) {
        // Because the list is cleared before the saved one is loaded, organisations that download
        // fine on this retry drop out of the persisted list the next time it is saved.
        failedImages.clear();
        List<OrgInfo> savedFailedImages = loadFailedImages(context);
        if (savedFailedImages != null && !savedFailedImages.isEmpty()) {
            downloadImages(context, savedFailedImages);
        }

        String lastUpdated = AppPreferences.getInstance(context).getString(TenderLogoRequester.Companion.getTimestampKey(), "01/01/1900");
        TenderLogoRequester logoRequester = new TenderLogoRequester();
        logoRequester.fetchUpdatedLogos(lastUpdated, new ResultCallback<ArrayList<OrgInfo>>() {
            @Override
            public void onSuccess(ApiResult<ArrayList<OrgInfo>> result) {
                if (result.getValue() != null && !AppHelper.INSTANCE.isNullOrEmpty(result.getValue())) {
                    // The date is stored in the same dd/MM/yyyy form as the default, and only when
                    // the response lists at least one organisation, so an empty reply keeps the
                    // previous date.
                    String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
                    AppPreferences.getInstance(context).putString(TenderLogoRequester.Companion.getTimestampKey(), today);

                    downloadImages(context, result.getValue());
                }
            }


            // A failed lookup keeps the stored date, so the next refresh asks from the same point
            // again.
            @Override
            public void onFailure(ApiError error) {

            }
        });
    }

    private void downloadImages(Context context, List<OrgInfo> orgList) {
        final List<OrgInfo> WEB_LINKS = orgList;
        // With an empty list no callback ever runs, so nothing is saved.
        final int total = WEB_LINKS.size();
        // A one-element array gives the callbacks a counter they can change, because anonymous
        // classes may only capture effectively final locals. For example, in a batch of 3 with one
        // failure, the third callback to arrive makes the count 3 and saves a list holding that
        // one organisation.
        final int[] completed = {0};
        for (OrgInfo orgInfo : WEB_LINKS
                ) {
            final OrgInfo org = orgInfo;
            downloadImage(context, orgInfo, new ResultCallback() {
                @Override
                public void onSuccess(ApiResult result) {
                    countDown();
                }

                @Override
                public void onFailure(ApiError error) {
                    failedImages.add(org);
                    countDown();
                }

                // Persists the failed downloads once every download has finished.
                private void countDown() {
                    completed[0]++;
                    if (completed[0] == total) {
                        // Both batches started by refresh save the same shared list, so whichever
                        // finishes last writes every failure collected so far.
                        saveFailedImages(context);
                    }
                }
            });

        }
    }

    private void downloadImage(final Context context, final OrgInfo org, final ResultCallback resultCallback) {
        TenderLogoRequester logoRequester = new TenderLogoRequester();
        logoRequester.fetchOrgLogo(org.getOrgId(), new ResultCallback<LogoInfo>() {
            @Override
            public void onSuccess(ApiResult<LogoInfo> result) {
                // The old file is deleted only after a logo has arrived, so a failed request
                // leaves the cached image in place.
                Bitmap logo = BitmapUtils.decodeBase64(result.getValue().getLogo());
                deleteImageFile(context, org);
                if (saveImage(context, org.getOrgId(), logo) == null) {
                    // A write failure is reported with a null error, and downloadImages counts it
                    // like any other failure.
                    resultCallback.onFailure(null);
                    return;
                }
                resultCallback.onSuccess(result);
            }

            @Override
            public void onFailure(ApiError error) {
                resultCallback.onFailure(error);
            }
        });

    }

    private String saveImage(Context context, String userId, Bitmap finalBitmap) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the private imagedir folder if it does not exist yet.
        File file = cw.getDir("imagedir", Context.MODE_PRIVATE);
        // The name must match the one deleteImageFile builds. PNG ignores the quality value 100.
        // Null is returned when writing failed.
        file = new File(file, StorageUtils.buildFileName(context, "org", userId));
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            saved = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.getMessage();
                    // If close fails the file may be incomplete, so the result counts as not
                    // saved.
                    saved = false;
                }
            }
        }

        return saved ? file.getAbsolutePath() : null;

    }

    private void deleteImageFile(Context context, OrgInfo orgInfo) {
        // Looks up the same file name and folder that saveImage writes to.
        String fileName = StorageUtils.buildFileName(context, "org", orgInfo.getOrgId());
        File file = StorageUtils.getFileInDir(context, "imagedir", fileName);
        if (file != null && file.exists()) {
            boolean deleted = file.delete();
            String message = "File: " + fileName + "  isDeleted:" + deleted;

        } else {
            String message = "File: " + fileName + " does not exist";
        }
    }

    private void saveFailedImages(Context context) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(failedImages);
        AppPreferences.getInstance(context).putString("FAILED_IMAGES", jsonStr);
    }

    private List<OrgInfo> loadFailedImages(Context context) {
        Gson gson = new Gson();
        String jsonStr = AppPreferences.getInstance(context).getString("FAILED_IMAGES");
        if (!CommonUtils.isBlank(jsonStr)) {
            // Arrays.asList gives a fixed-size list, which refresh only iterates. A blank or
            // missing value yields null, and refresh checks for that.
            OrgInfo[] failedImages = gson.fromJson(jsonStr, OrgInfo[].class);
            return Arrays.asList(failedImages);
        }
        return null;
    }
}
