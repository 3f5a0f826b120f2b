/*
 * Sends the notification activate, deactivate and list requests to the configured base URL. Each
 * request nests the session id, the login type and its own fields under one key that names the
 * operation. It then passes the call and callback to the inherited enqueueCall. transformBody
 * removes the outer envelope from each of the three response kinds.
 */
package ae.gov.telvetro.smartsupplier.appbase.network;

import ae.gov.telvetro.http.BodyTransformer;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient;
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.myaccount.model.NotificationListItem;
import ae.gov.telvetro.smartsupplier.myaccount.model.ResultModel;
import app.profile.SessionUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class NotificationClient extends AuthRetryRequester implements BodyTransformer {

    private final  NetworkManagerInterface client;

    public NotificationClient() {
        // requireNonNull makes construction throw a NullPointerException when no base URL is
        // configured.
        apiClient =  new AuthenticatedClient(Objects.requireNonNull(AppConfig.Companion.getInstance().getBaseUrl()));
        ((AuthenticatedClient)apiClient).setLogger(this);
        client=apiClient.create2(NetworkManagerInterface.class);
    }

    private HashMap<String, String> sessionParams() {

        HashMap<String, String> pr = new HashMap<>();
        // Both values must be present; a missing session id or login type throws before any
        // request is queued.
        pr.put("pSessionId", Objects.requireNonNull(SessionUtils.Companion.getSessionId()));
        pr.put("pLoginType", Objects.requireNonNull(SessionUtils.Companion.getLoginType()));

        return pr;
    }

    /**
     * Unwraps the notification response envelopes.
     *
     * @param uri      the requested uri
     * @param response the response body
     * @return the unwrapped body, or the original body if no envelope matches
     */
    @Override
    public String transformBody(URI uri, String response) {

        // Every check below reads the original parsed object, so if more than one key were
        // present, the last matching one wins. A body that is not a JSON object makes
        // getAsJsonObject throw.
        JsonElement jsonElement = new JsonParser().parse(response);

        if (jsonElement.getAsJsonObject().has("EEsmaAactivateNotifResponse")) {
            response = jsonElement.getAsJsonObject().get("EEsmaAactivateNotifResponse").toString();
        }
        // For example, a body of {"EsmaDeactivateNotifResponse":{"a":1}} becomes {"a":1}; a body
        // without any of the three keys is returned unchanged.
        if (jsonElement.getAsJsonObject().has("EsmaDeactivateNotifResponse")) {
            response = jsonElement.getAsJsonObject().get("EsmaDeactivateNotifResponse").toString();
        }

        if (jsonElement.getAsJsonObject().has("EsmaUserNotifListResponse")) {
            JsonElement element = jsonElement.getAsJsonObject().get("EsmaUserNotifListResponse");
            // The list response is unwrapped two levels, down to the EsmaUserNotifListInfo value.
            response = element.getAsJsonObject().get("EsmaUserNotifListInfo").toString();
        }

        return response;
    }

    public void requestNotificationActivation(String notificationCategory, final ResultCallback<ResultModel> callback) {

        // Builds {"EsmaAactivateNotif":{"pSessionId":…,"pLoginType":…,"pNotifCat":category}} as
        // the request body.
        HashMap<String,HashMap<String,String>> pr = new HashMap<>();
        HashMap<String,String> p_param = sessionParams();
        p_param.put("pNotifCat",notificationCategory);

        pr.put("EsmaAactivateNotif",p_param);


        enqueueCall(client.getNotificationActivationResult(pr), callback);

    }


    public void requestNotificationDeactivation(String notificationCategory, String remarks, final ResultCallback<ResultModel> callback) {

        HashMap<String,HashMap<String,String>> pr = new HashMap<>();
        HashMap<String,String> p_param = sessionParams();
        p_param.put("pNotifCat",notificationCategory);
        p_param.put("pRemarks",remarks);

        pr.put("EsmaDeactivateNotif",p_param);

        enqueueCall(client.getNotificationDeactivationResult(pr), callback);

    }

    public void requestUserNotifications(String lang, final ResultCallback<ArrayList<NotificationListItem>> callback) {

        HashMap<String,HashMap<String,String>> pr = new HashMap<>();
        HashMap<String,String> p_param = sessionParams();
        // Here the only field added to the session values is pLang, holding the lang argument as
        // given.
        p_param.put("pLang",lang);

        pr.put("EsmaUserNotifList",p_param);

        enqueueCall(client.getEsmaUserNotiflist(pr), callback);

    }
}
