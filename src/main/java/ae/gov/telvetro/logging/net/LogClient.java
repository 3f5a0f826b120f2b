/*
 * Posts usage events as JSON to a logging endpoint and keeps events that fail to send in a local
 * file for replay. sendLogRequest validates and serializes the event, then goes through postJson
 * and post, which prefix the base URL; the HTTP handler routes the body to handleResponse or
 * handleFailure, which reach the caller's callback through the notify methods. A successful live
 * send starts OfflineQueue.loadOfflineLogs, which resends stored requests one at a time through
 * sendLogRequest itself. The static offlineSyncing flag decides whether a failure is appended to
 * the file or held in memory until the replay ends.
 */
package ae.gov.telvetro.logging.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import ae.gov.telvetro.usage.model.UsageEvent;
import ae.gov.telvetro.usage.request.UsageRequest;
import ae.gov.telvetro.usage.request.UsageResponse;
import ae.gov.telvetro.p.storage.JsonStorage;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LogClient extends AsyncHttpClient
{

    /**
     * Used by the constructor; it is the same value the SANDBOX branch of setEnvironment assigns.
     */
    public static String defaultUrl = "https://api-qa.example/secure/logging/1.0.0/";

    /**
     * When set (by AppConfig.configure), the scheme and host of every base URL are replaced by
     * this server's.
     */
    public static String server = null;
    private Context context;

    private String baseUrl = null;

    /**
     * Cleared by every post; while true, failure and single-object success results are dropped.
     */
    private boolean cancelled = false;

    private boolean debugEnabled = false;

    /**
     * Static, so shared by every instance. While true, replayed failures are not appended again and
     * a success does not start another replay.
     */
    static boolean offlineSyncing = false;

    OfflineQueue offlineQueue = null;


    public enum Environment
    {PRODUCTION, SANDBOX}

    ;


    private class OfflineQueue
    {
        /**
         * Null until the first replay; each replay fills it from the file and sends index 0 until
         * it is empty.
         */
        private List<UsageRequest> pendingLogs;

        private List<UsageRequest> failedLogs;

        /**
         * Overwrites rather than appends, so the list given becomes the whole offline store; an
         * empty list serializes as [] and is written as an empty string instead.
         */
        private void saveOfflineLogs(List<UsageRequest> offlineLogs)
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            String json = gson.toJson(offlineLogs);

            if (json != null && json.equalsIgnoreCase("[]"))
            {
                json = "";
            }

            JsonStorage.writeJson(context, "dsg_offlineLogs.txt", json);
        }

        /**
         * Sends one request at a time: each callback removes index 0 and calls back in here, so
         * the next send starts only after the previous one has an outcome. The 100 ms delay is
         * posted through a Handler bound to the calling thread's looper.
         */
        private void sendNextPendingLog()
        {
            if (pendingLogs.size() == 0)
            {
                // Clearing the flag before saving lets the next successful live send start a fresh
                // replay.
                offlineSyncing = false;
                // If there are no pending logs left, save the failed logs
                saveOfflineLogs(failedLogs);
                return;
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {

                    // Going through the normal send path means sendLogRequest's failure handler
                    // finds this very object at index 0 and does not append it to the file again.
                    sendLogRequest(pendingLogs.get(0), new ResponseCallback()
                    {

                        @Override
                        public void onSuccess(Payload response)
                        {
                            // If log was received successfully, simply remove it
                            // from the
                            // pending queue
                            pendingLogs.remove(0);

                            sendNextPendingLog();
                        }

                        @Override
                        public void onListSuccess(Payload[] response)
                        {
                            // If log was received successfully, simply remove it
                            // from the
                            // pending queue
                            pendingLogs.remove(0);

                            sendNextPendingLog();
                        }

                        @Override
                        public void onFailure(Throwable error)
                        {
                            // A failed log moves from the pending queue to the failed logs
                            failedLogs.add(pendingLogs.remove(0));

                            sendNextPendingLog();
                        }
                    });
                }
            }, 100);
        }

        public void loadOfflineLogs()
        {
            // No file means nothing was stored, so offlineSyncing stays false and no replay
            // starts.
            if (!JsonStorage.fileExists(context, "dsg_offlineLogs.txt"))
            {
                return;
            }

            JsonElement el = JsonStorage.readJson(context, "dsg_offlineLogs.txt");

            if (!(el instanceof JsonArray))
            {
                // Empty offline logs to swipe the bad format
                saveOfflineLogs(null);
                return;
            }

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();

            // new UsageRequest[1].getClass() is UsageRequest[].class, which tells Gson to build an
            // array of requests.
            UsageRequest[] offlineLogs =
                gson.fromJson(el.getAsJsonArray(), new UsageRequest[1].getClass());

            // Arrays.asList is fixed-size; copying into an ArrayList lets the callbacks call
            // remove(0).
            pendingLogs = new ArrayList<UsageRequest>(Arrays.asList(offlineLogs));

            // A fresh failed list per replay; once offlineSyncing is set, failures of both
            // replayed and live requests land here instead of the file, which saveOfflineLogs
            // overwrites when the replay ends.
            failedLogs = new ArrayList<UsageRequest>();

            // Set the offline synchronisation flag
            offlineSyncing = true;

            // Send next pending logs
            sendNextPendingLog();
        }

        /**
         * Appends one request's JSON to the file; reached only for live failures while no replay
         * is running.
         */
        public void saveLogLocally(UsageRequest arg_logs)
        {
            String json = arg_logs.toJson();
            JsonStorage.appendJsonObject(context, "dsg_offlineLogs.txt", json);
        }
    }


    public LogClient(Context context, String userName, String password)
    {
        super();

        if (context == null)
        {
            throw new IllegalArgumentException("LogRequest context object Can not be null");
        }

        // Starts from defaultUrl; LogApi then calls setEnvironment, which replaces it.
        setBaseUrl(defaultUrl);

        // Credentials go to AsyncHttpClient's basic auth for every request; the timeout is 30000
        // ms.
        setBasicAuth(userName, password);
        setTimeout(30000);

        this.context = context;

        offlineQueue = new OfflineQueue();

    }

    private Payload[] parseModelArray(String json, Class<? extends Payload> type)
    {
        // Array.newInstance(type, 1) gives an array of the concrete payload type, so Gson learns
        // the element type, e.g. UsageResponse[] for UsageResponse.
        Payload[] model = gson().fromJson(json, ((Payload[]) Array.newInstance(type, 1)).getClass());
        return model;
    }

    private Payload parseModel(String json, Class<? extends Payload> type)
    {
        Payload model = gson().fromJson(json, type);
        return model;
    }


    private void handleFailure(byte[] errorResponse, Throwable throwable, ResponseCallback callback)
    {

        if (isDebugEnabled())
        {
            if (null != errorResponse)
            {
                String str = new String(errorResponse);
            }
        }
        // Only the throwable reaches the callback; the error body is not passed on.
        notifyFailure(callback, throwable);
    }

    private String buildUrl(String url)
    {
        // Plain concatenation: a base ending in /secure/logging/1.0.0/ plus userlog gives a path
        // ending /secure/logging/1.0.0/userlog; a null url gives the base alone.
        return (baseUrl) + (url == null ? "" : url);
    }

    private Gson gson()
    {
        // Built on each call, serializing nulls and using getDateFormat when a subclass returns
        // one.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.serializeNulls();

        if (getDateFormat() != null)
        {
            gsonBuilder.setDateFormat(getDateFormat());
        }

        return gsonBuilder.create();
    }

    /**
     * Returns silently when cancelled or when there is no callback. A body that parses as a JSON
     * array is delivered as a list, anything else as one object. A parse error is printed and
     * reported as a failure.
     */
    private void handleResponse(byte[] responseBody, ResponseCallback callback,
                                Class<? extends Payload> type)
    {
        if (isCancelled() || callback == null)
        {
            return;
        }

        JSONArray array;

        String json = new String(responseBody);
        if (isDebugEnabled())
        {
            new String(responseBody);
        }

        json = transformResponse(json);

        // A null type means no body model is expected, so success is reported with null.
        if (type == null)
        {
            notifySuccess(callback, null);
        }
        else
        {
            boolean isList;

            try
            {
                // Only used to choose between list and object parsing; the JSONArray itself is not
                // kept.
                array = new JSONArray(json);
                isList = true;
            }
            catch (JSONException e)
            {
                isList = false;
            }
            Payload[] list = null;
            Payload single = null;
            try
            {
                if (isList)
                {
                    list = parseModelArray(json, type);
                }
                else
                {
                    single = parseModel(json, type);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                notifyFailure(callback, e);
                return;
            }
            // Exceptions thrown by the callback are printed only, so they neither reach the HTTP
            // handler nor become a failure call.
            try
            {
                if (isList)
                {
                    notifyListSuccess(callback, list);
                }
                else
                {
                    notifySuccess(callback, single);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    protected void notifyFailure(ResponseCallback callback, Throwable throwable)
    {
        if (isCancelled() || callback == null)
        {
            return;
        }

        callback.onFailure(throwable);
    }

    protected void notifySuccess(ResponseCallback callback, Payload response)
    {
        if (isCancelled() || callback == null)
        {
            return;
        }

        callback.onSuccess(response);
    }

    protected void notifyListSuccess(ResponseCallback callback, Payload[] response)
    {
        if (callback == null)
        {
            return;
        }

        callback.onListSuccess(response);
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    /**
     * A null request throws; every other validation failure is reported through the callback and
     * returns before posting, so it is never saved offline.
     */
    public void sendLogRequest(UsageRequest arg_UsageRequest, final ResponseCallback callback)
    {
        if (arg_UsageRequest == null)
        {
            throw new IllegalArgumentException("LogRequest request object Can not be null");
        }

        UsageEvent usageEvent = arg_UsageRequest.getUserLog();

        if (usageEvent == null)
        {
            notifyFailure(callback,
                new IllegalArgumentException("LogRequest request LogModel parameter Can not be null"));
            return;
        }

        if (ae.gov.telvetro.net.util.LogUtils.isEmpty(usageEvent.getAppId()))
        {
            notifyFailure(callback, new IllegalArgumentException(
                "LogModel appID parameter Can not be null, please set AppId"));
            return;
        }

        if (ae.gov.telvetro.net.util.LogUtils.isEmpty(usageEvent.getAppVersion()))
        {
            notifyFailure(callback, new IllegalArgumentException(
                "LogModel appVersion parameter Can not be null, please set App Version"));
            return;
        }

        {
            final UsageRequest request = arg_UsageRequest;

            StringEntity entity;

            String json = request.toJson();
            try
            {
                entity = new StringEntity(json, "UTF-8");
            }
            catch (Exception e)
            {
                notifyFailure(callback, new IllegalArgumentException("Could not parse response"));
                return;
            }

            // Passing UsageResponse.class makes handleResponse parse the body as a UsageResponse,
            // which onSuccess then casts.
            postJson(context, "userlog", entity, new ResponseCallback()
            {

                @Override
                public void onSuccess(Payload response)
                {
                    // The caller hears first; during a replay that callback removes this request
                    // from the pending list before the status check below.
                    notifySuccess(callback, response);
                    UsageResponse usageResponse = (UsageResponse) response;
                    // Only a Success status on a live send starts a replay, so stored logs are
                    // retried once the endpoint answers again.
                    if (usageResponse != null && usageResponse.getStatus().equalsIgnoreCase("Success"))
                    {
                        if (!offlineSyncing)
                        {
                            // Synchronise the offline logs
                            offlineQueue.loadOfflineLogs();
                        }
                    }
                }

                @Override
                public void onListSuccess(Payload[] response)
                {
                    notifyListSuccess(callback, response);
                }

                @Override
                public void onFailure(Throwable error)
                {
                    // Must be computed before notifyFailure, because during a replay that call
                    // runs the replay callback, which removes this request from index 0. The ==
                    // comparison holds because the replay sends the list element itself.
                    boolean replayed = offlineSyncing && offlineQueue.pendingLogs != null && !offlineQueue.pendingLogs.isEmpty()
                        && offlineQueue.pendingLogs.get(0) == request;

                    notifyFailure(callback, error);

                    // A replayed request is not appended to the file again; a live request that
                    // fails during a replay is kept with the failed logs.
                    if (!replayed)
                    {
                        // failedLogs is written as the whole file when the replay ends, so
                        // appending to the file now would be overwritten then.
                        if (offlineSyncing && offlineQueue.failedLogs != null)
                        {
                            offlineQueue.failedLogs.add(request);
                        }
                        else
                        {
                            offlineQueue.saveLogLocally(request);
                        }
                    }
                }
            }, UsageResponse.class);
        }
    }

    @Override
    public RequestHandle post(Context context, String url, HttpEntity entity, String contentType,
                              ResponseHandlerInterface responseHandler)
    {
        // Each post clears the cancelled flag so the new request's results are delivered.
        cancelled = false;

        return super.post(context, buildUrl(url), entity, contentType, responseHandler);
    }

    protected void postJson(Context context, String url, HttpEntity entity,
                            final ResponseCallback callback, final Class<? extends Payload> type)
    {
        // The content type travels as a client header; post gets null for its own content type
        // argument.
        addHeader("Content-Type", "application/json");

        post(context, url, entity, null, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                handleResponse(responseBody, callback, type);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                  Throwable e)
            {
                handleFailure(errorResponse, e, callback);
            }
        });
    }

    public void setBaseUrl(String baseUrl)
    {
        // The regex matches the scheme and host at the start, i.e. everything before
        // /secure/logging/1.0.0/, and puts server in their place while keeping the path. With no
        // server, or a null base, the value is stored as given.
        this.baseUrl = server == null || baseUrl == null ? baseUrl : baseUrl.replaceFirst("^[a-z]+://[^/]+", server);
    }

    public void setDebugEnabled(boolean debugEnabled)
    {
        this.debugEnabled = debugEnabled;
    }

    public void setEnvironment(Environment environment)
    {
        // Any value other than PRODUCTION, null included, selects the SANDBOX URL.
        if (environment == Environment.PRODUCTION)
        {
            baseUrl = "https://api.example/secure/logging/1.0.0/";
        }
        else
        {
            baseUrl = "https://api-qa.example/secure/logging/1.0.0/";

        }

        setBaseUrl(baseUrl);

    }

    protected String transformResponse(String content)
    {
        // Hook for subclasses to rewrite the body before parsing; here it returns the body
        // unchanged.
        return content;
    }

    protected String getDateFormat()
    {
        // Returning null means gson() sets no date format.
        return null;
    }
}
