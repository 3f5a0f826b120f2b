/*
 * Drives a journey flow: navigate returns the next Sequence from a SharedPreferences cache, a
 * server POST or, in mock mode, a bundled JSON asset. Every Retrofit call goes through the
 * overridden enqueueCall, so the mock check applies to all of them. Mock mode and the cache both
 * read the context field, so setContext must be called before navigate. downloadScreen is separate
 * from this path and saves a downloaded file, reporting back through a Handler.Callback Message.
 */
package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.network.ApiCallHandler;
import ae.gov.belvatro.journeyflow.model.JourneyCache;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.utils.FileStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Calendar;

import retrofit2.Call;

public class JourneyManager extends ApiCallHandler {
    /**
     * Static and public, so a change affects every later JourneyManager and every downloader built
     * by downloadScreen; clients that already exist keep the URL they were built with.
     */
    public static String baseUrl = "https://service.example/";
    private static String screenPath = "getscreen";
    /**
     * Shared by all instances, so mock navigation position carries over between managers.
     */
    private static int screenIndex = 0;
    public static Boolean mockEnabled = false;
    private final JourneyRequestInterface service;
    /**
     * Stays null until setContext is called; isMockMode and the cache methods dereference it.
     */
    private Context context;
    private String journeyPath;

    public JourneyManager(String basicAuth, String uaePassAccessToken, String journeyPath) {
        this.journeyPath = journeyPath;
        // the client is kept in the field inherited from ApiCallHandler
        apiClient = new JourneyApiClient(baseUrl, basicAuth, uaePassAccessToken);
        // The Retrofit service is created once per manager from the client built on the line
        // above, so the credentials passed here are fixed for its lifetime.
        service = apiClient.create2(JourneyRequestInterface.class);
    }

    @Override
    protected <T> void enqueueCall(Call<T> call, ResultCallback<T> callback) {
        // Routes every call made through this handler into executeOrMock, so the mock check cannot
        // be bypassed by callers of enqueueCall.
        this.executeOrMock(call, callback);
    }

    /**
     * In mock mode the request is never sent: the last path segment of its URL names an asset, for
     * example path /getscreen1 becomes getscreen1.json, which is parsed as Sequence, or as
     * Sequence parameterised with the given types, and reported as a successful result with status
     * 200.
     */
    private <T> void executeOrMock(Call<T> call, ResultCallback<T> callback, java.lang.reflect.Type... types) {

        boolean shouldMock;
        shouldMock = isMockMode(context);

        if (shouldMock) {
            String json = readAssetJson(context, lastPathSegment(call.request().url().uri().getPath()));
            Type typeToken;

            if (types != null && types.length > 0){
                typeToken = TypeToken.getParameterized(Sequence.class, types).getType();
            }
            else{
                typeToken = TypeToken.get(Sequence.class).getType();
            }

            Object obj = new Gson().fromJson(json, typeToken);
            ApiResult apiResult = new ApiResult(true, 200, obj);
            callback.onSuccess(apiResult);
        } else {
            super.enqueueCall(call, callback);
        }
    }

    /**
     * Keeps the text after the last slash up to any question mark. For example, /a/b/getscreen3
     * gives getscreen3, and /a/b/ gives b because the greedy match backs up to the previous slash;
     * a string with no slash does not match and comes back unchanged.
     */
    public static String lastPathSegment(String url) {
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    private static boolean isMockMode(Context context) {
        // Both the static flag and an exact package-name match are required, so builds with
        // another package name never use mock data.
        return mockEnabled && "ae.belvatro.journey".equals(context.getPackageName());
    }

    /**
     * Returns null when the asset cannot be opened or read, and an empty string when zero bytes
     * were read. Slashes in the name are removed before .json is appended.
     */
    private String readAssetJson(Context context, String jsonFile) {
        String assetJson = "";

        try (InputStream is = context.getAssets().open(jsonFile.replace("/", "") + ".json")) {

            final int size = is.available();
            final byte[] buffer = new byte[size];
            int read = is.read(buffer);
            is.close();
            if (read != 0)
                assetJson = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.getMessage();

            return null;
        }

        return assetJson;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Uses a fresh downloader with its default headers cleared and only the token and basic-auth
     * headers set. The callback receives what 1 with the saved File in obj when the write
     * succeeds, and what 0 with no obj when the write or the download fails.
     */
    public void downloadScreen(final Context context, String url, final String fileName, String uaePassAccessToken, String basicAuth, final Handler.Callback callback) {
        JourneyDownloader journeyDownloader = new JourneyDownloader(context, baseUrl);
        journeyDownloader.removeAllHeaders();
        journeyDownloader.addHeader("x-UAEPassAuthorization", uaePassAccessToken);
        journeyDownloader.addHeader("Authorization", basicAuth);
        journeyDownloader.download(context, url, new JourneyCallback() {
            @Override
            public void onSuccess(byte[] responseBody) {
                boolean status = FileStorage.writeBytes(context, fileName, responseBody);
                String path = FileStorage.getFilePath(context, fileName);
                File file = new File(path);
                Message msg = new Message();
                if (status) {
                    msg.obj = file;
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
                callback.handleMessage(msg);
            }

            @Override
            public void onFailure(Throwable error) {
                Message msg = new Message();
                msg.what = 0;
                callback.handleMessage(msg);
            }
        });
    }

    public void navigate(final JourneyRequest request, final boolean isPrevious, final ResultCallback<Sequence> callback) {
        // Mock navigation ignores the request and the cache and steps the shared index. For
        // example, from 0 a forward call fetches baseUrl plus getscreen1, which executeOrMock maps
        // to the asset getscreen1.json.
        if (isMockMode(context)) {
            if (isPrevious) {
                screenIndex--;
            } else {
                screenIndex++;
            }
            enqueueCall(service.getScreen(baseUrl + screenPath + screenIndex), callback);
        } else {
            JourneyCache cachedJourney = getCachedJourney(request.getJourney());
            // An expired entry is deleted first, so the server response below can replace it.
            if (cachedJourney != null && !cachedJourney.isValid()) {
                removeCache(request.getJourney());
            }
            if (cachedJourney != null && cachedJourney.isValid()) {
                ApiResult apiResult = new ApiResult(true, 200, cachedJourney.getSequence());
                callback.onSuccess(apiResult);
            } else {
                enqueueCall(service.getJourney(journeyPath, request), new ResultCallback<Sequence>() {
                    @Override
                    public void onSuccess(ApiResult<Sequence> apiResult) {
                        // A response is cached only when its cache time is positive, so a zero or
                        // negative value always forces a server call next time.
                        if (apiResult.getValue().getCacheTime() > 0) {
                            cacheJourney(request.getJourney(), apiResult.getValue());
                        }
                        callback.onSuccess(apiResult);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        callback.onFailure(error);
                    }
                });
            }
        }
    }

    private void cacheJourney(String journey, Sequence body) {
        // Mode 0 is Context.MODE_PRIVATE. Each journey name is its own key, and the stored JSON
        // records the save time in epoch milliseconds, presumably what JourneyCache.isValid
        // compares against.
        SharedPreferences sharedPreferences = context.getSharedPreferences("JourneyCache", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(journey, new Gson().toJson(new JourneyCache(body, Calendar.getInstance().getTimeInMillis())));
        editor.apply();
    }

    /**
     * Returns null when the journey has no stored entry, which navigate treats as a cache miss.
     */
    private JourneyCache getCachedJourney(String journey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JourneyCache", 0);
        String cache = sharedPreferences.getString(journey, null);
        if (cache == null) {
            return null;
        }
        return new Gson().fromJson(cache, JourneyCache.class);
    }

    /**
     * apply writes asynchronously, but the in-memory preferences drop the key at once, so a
     * following read sees it gone.
     */
    private void removeCache(String journey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JourneyCache", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(journey);
        editor.apply();
    }

}
