/*
 * Sends signed beat submissions to the "beat" path and stores in a file any that fail. When a
 * reply confirms status code "0" outside a sync, the stored beats are read back. They are then
 * resent one at a time, 100 ms apart, through the same sendBeat. Once the pending list empties,
 * the file is rewritten with the beats that failed again. The static syncing flag is shared by
 * every instance, while each instance owns its own BeatQueue lists.
 */
package ae.gov.telvetro.happiness.offline;

import ae.gov.telvetro.happiness.HappinessClient;
import ae.gov.telvetro.happiness.Response2;
import ae.gov.telvetro.happiness.ResponseListener;
import ae.gov.telvetro.p.a.f.response.ConfirmationResponse;
import ae.gov.telvetro.p.a.f.submit.SubmitRequest;
import ae.gov.telvetro.p.storage.ConfigUtils;
import ae.gov.telvetro.p.storage.JsonStorage;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the provider name, the signing key and the Android context that each beat and the offline
 * file need.
 */
public class OfflineHappinessClient extends HappinessClient {

    private String serviceProvider;
    private String secretKey;
    private Context context;
    private BeatQueue queue = null;
    private static boolean syncing;

    public OfflineHappinessClient(Context context, String serviceProvider,
                                  String secretKey, String apiKey, String secret) {
        // super must run first, so the base URL, basic auth and timeout are set even when
        // validation then throws.
        super(apiKey, secret);

        // Throws IllegalArgumentException on the first null or empty value; apiKey and secret are
        // the basic-auth pair, and secretKey is used only for hashing.
        validateCredentials(serviceProvider, secretKey, apiKey, secret);

        this.serviceProvider = serviceProvider;
        this.secretKey = secretKey;
        this.context = context;
        queue = new BeatQueue();
    }

    private void validateCredentials(String serviceProvider, String secretKey,
                                     String apiKey, String secret) {
        if (ConfigUtils.isNullOrEmpty(serviceProvider)) {
            throw new IllegalArgumentException("Service Provider field Can not be null or empty");
        }

        if (ConfigUtils.isNullOrEmpty(secretKey)) {
            throw new IllegalArgumentException("Secret Key field Can not be null or empty");
        }

        if (ConfigUtils.isNullOrEmpty(apiKey)) {
            throw new IllegalArgumentException("User name field Can not be null or empty");
        }

        if (ConfigUtils.isNullOrEmpty(secret)) {
            throw new IllegalArgumentException("Password field Can not be null or empty");
        }
    }

    public void sendBeat(final SubmitRequest request, final ResponseListener listener) {

        if (request == null) {
            throw new IllegalArgumentException("BeatRequest request object Can not be null");
        }

        // The provider is set before serialising, so both the payload and its signature include
        // it.
        request.setServiceProvider(serviceProvider);

        String payload = request.toJson3();

        if (isDebugEnabled()) {

        }

        String timestamp = ConfigUtils.getTimestamp();

        StringEntity requestBody = null;
        try {
            requestBody = new StringEntity(payload, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The signature hashes the exact body text joined to the key, so the payload must not
        // change after this point.
        String signatureInput = payload + '|' + secretKey;

        String random = ConfigUtils.getRandom();
        String nonceInput = random + '|' + timestamp + '|' + secretKey;
        // These client-wide headers are replaced on each beat, so they must be added before
        // postJson starts this request.
        addHeader("Timestamp", timestamp);
        addHeader("Random", random);

        addHeader("Nonce", ConfigUtils.hash(nonceInput));
        addHeader("Signature", ConfigUtils.hash(signatureInput));

        postJson(context, "beat", requestBody, new ResponseListener() {
            @Override
            public void onSuccess(Response2 response) {

                // The caller hears of success before any replay begins.
                dispatchSuccess(listener, response);

                ConfirmationResponse conf = (ConfirmationResponse) response;
                if (conf != null) {
                    if (conf.getConfirmation().getStatusCode().equalsIgnoreCase("0")) {
                        // A replay starts only when no sync is running; the caller's listener runs
                        // first, so when the reply to the last replayed beat ends the sync, this
                        // check already sees syncing as false.
                        if (!syncing)
                            queue.loadOfflineBeats();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Beats failing during a sync go to the failed list instead, since the file is
                // rewritten when the sync ends.
                if (syncing && queue.failed != null) {
                    // The beat is added before dispatchFailure because, for the last replayed
                    // beat, that dispatch ends the sync and writes the failed list to the file.
                    queue.failed.add(request);
                } else {
                    queue.saveBeat(request);
                }
                dispatchFailure(listener, error);
            }

            @Override
            public void onList(Response2[] response) {
                dispatchList(listener, response);
            }
        }, ConfirmationResponse.class);
    }

    /**
     * Keeps the replay state: pending holds the beats not yet resent, and failed collects those
     * that fail again during the current sync.
     */
    private class BeatQueue {

        private List<SubmitRequest> pending;
        private List<SubmitRequest> failed;

        private void loadOfflineBeats() {

            // No file means nothing is stored, so no sync starts.
            boolean e = JsonStorage.fileExists(context, "dsg_offlineBeats.txt");
            if (!e)
                return;

            JsonElement offlineBeats = JsonStorage.readJson(context, "dsg_offlineBeats.txt");

            if (offlineBeats instanceof JsonArray) {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                // The array-class trick yields SubmitRequest[].class so that Gson can build the
                // typed array.
                SubmitRequest[] beats = gson.fromJson(offlineBeats.getAsJsonArray(), ((SubmitRequest[]) Array.newInstance(SubmitRequest.class, 1)).getClass());
                // The result is copied into an ArrayList because sendNextBeat removes items, and
                // the list from Arrays.asList cannot shrink.
                pending = new ArrayList<>(Arrays.asList(beats));
                failed = new ArrayList<>();

                syncing = true;
                sendNextBeat();

            } else {
                // Content that is not a JSON array is overwritten through saveQueue with no list.
                saveQueue(null);
                return;
            }
        }

        private void saveBeat(SubmitRequest beat) {
            String beatJson = beat.toJson3();
            // Adds one beat's JSON to the end of the file without reading it first.
            JsonStorage.appendJsonObject(context, "dsg_offlineBeats.txt", beatJson);
        }

        private void saveQueue(List<SubmitRequest> newBeats) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            String json = gson.toJson(newBeats);
            // An empty list is written as empty text, so after a sync where every beat succeeded,
            // the file holds nothing.
            if (json != null && json.equalsIgnoreCase("[]")) {
                json = "";
            }
            JsonStorage.writeJson(context, "dsg_offlineBeats.txt", json);
        }

        private void sendNextBeat() {

            // When the pending list is empty, the sync ends and the file is replaced by the beats
            // that failed again.
            if (pending.size() == 0) {
                syncing = false;
                saveQueue(failed);
                return;
            }

            // The Handler posts to the calling thread's Looper; only the head beat is in flight at
            // a time, and it is removed only when its reply arrives.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            sendBeat(pending.get(0), new ResponseListener() {
                                @Override
                                public void onFailure(Throwable error) {
                                    // Each outcome removes the head and moves on, so one bad beat
                                    // never stalls the queue; resending is handled by sendBeat's
                                    // failure path.
                                    pending.remove(0);
                                    sendNextBeat();
                                }

                                @Override
                                public void onSuccess(Response2 response) {
                                    pending.remove(0);
                                    sendNextBeat();
                                }

                                @Override
                                public void onList(Response2[] response) {
                                    pending.remove(0);
                                    sendNextBeat();
                                }
                            });
                        }
                    },
                    100
            );
        }
    }
}
