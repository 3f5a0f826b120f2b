/*
 * Builds the supplier inbox requests and unwraps their responses. Each public method fills a
 * one-entry map whose key names the server operation and whose value holds that operation's
 * parameters. Those parameters are usually seeded by buildBaseParams with the session id and login
 * type. The method then passes the matching NetworkManagerInterface call and the caller's callback
 * to the inherited enqueueCall. transformBody, required by BodyTransformer, reduces a raw response
 * body to the payload inside its known envelope.
 */
package ae.gov.telvetro.smartsupplier.appbase.network

import ae.gov.telvetro.http.BodyTransformer
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig
import ae.gov.telvetro.smartsupplier.model.InboxAttachment
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData
import ae.gov.telvetro.smartsupplier.model.InboxItem
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody
import ae.gov.telvetro.smartsupplier.model.InboxNotificationCount
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails
import ae.gov.telvetro.utils.CommonUtils
import ae.gov.telvetro.utils.LocaleUtils
import app.profile.SessionUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URI
import java.util.Locale

class InboxRepository : AuthRetryRequester(), BodyTransformer {

    private val networkManager: NetworkManagerInterface

    /**
     * apiClient is inherited from AuthRetryRequester and must be assigned before create2 builds
     * the service interface from it. The base URL must already be configured, because of the
     * non-null assertion.
     */
    init {
        apiClient = AuthenticatedClient(AppConfig.getInstance().baseUrl!!)
        apiClient.setLogger(this)
        networkManager = apiClient.create2(NetworkManagerInterface::class.java)
    }

    fun getInboxNotificationTranParams(
        itemType: String,
        itemKey: String,
        notificationId: String,
        notifId: String,
        callback: ResultCallback<ArrayList<InboxNotifTranParams>>
    ) {
        // The body has the shape {EsmaGetNotifTranParams: {wsSessionInfo, pLoginType, ItemType,
        // ItemKey, pNotificationId, pNotId}}. The inner map is stored first and filled afterwards,
        // which works because the outer map holds the same instance.
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val requestParams: HashMap<String, String?> = buildBaseParams()
        allRequestParams["EsmaGetNotifTranParams"] = requestParams
        requestParams["ItemType"] = itemType
        requestParams["ItemKey"] = itemKey
        requestParams["pNotificationId"] = notificationId
        requestParams["pNotId"] = notifId

        enqueueCall(networkManager.getInboxNotificationTranParams(allRequestParams), callback)
    }

    /**
     * Returns a new map on every call, so each request can add its own keys without touching
     * another request's map. A missing session id or login type is sent as an empty string rather
     * than null.
     */
    private fun buildBaseParams(): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        val sessionId = SessionUtils.Companion.getSessionId()
        params["wsSessionInfo"] = if (sessionId != null) sessionId else ""
        val loginType = SessionUtils.Companion.getLoginType()
        params["pLoginType"] = if (loginType != null) loginType else ""
        return params
    }


    fun getInboxNotificationBody(
        itemType: String,
        itemKey: String,
        notificationId: String,
        notifId: String,
        callback: ResultCallback<InboxNotificationBody>
    ) {
        val requestParams = HashMap<String, HashMap<String, String?>>()
        val SubrequestParams: HashMap<String, String?> = buildBaseParams()
        requestParams["EsmaNotificationBody"] = SubrequestParams

        // This operation reads the language from LANG, while takeInboxNotificationAction and the
        // sender-details call use pLang. Key names are sent exactly as written, so each must match
        // its operation.
        SubrequestParams["LANG"] = LocaleUtils.getCountryCode()
        SubrequestParams["ItemType"] = itemType
        SubrequestParams["ItemKey"] = itemKey
        SubrequestParams["pNotificationId"] = notificationId
        SubrequestParams["pNotId"] = notifId
        enqueueCall(networkManager.getInboxNotificationBody(requestParams), callback)
    }

    fun getInboxActionList(
        notifId: String,
        callback: ResultCallback<ArrayList<InboxNotificationActions>>
    ) {
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val allscopedParams = buildBaseParams()
        allRequestParams["EsmaNotifActionList"] = allscopedParams
        allscopedParams["LANG"] = LocaleUtils.getCountryCode()
        allscopedParams["pNotifId"] = notifId

        enqueueCall(
            networkManager
                .getInboxActionList(allRequestParams), callback
        )
    }


    fun takeInboxNotificationAction(
        notificationId: String,
        pResultValue: String,
        comments: String,
        pToUsrName: String,
        pReqInfoComments: String,
        pFwdAction: String,
        callback: ResultCallback<InboxNotificationAction>
    ) {
        // Every argument is put into the map as given, with no checks, so empty strings reach the
        // server as empty values.
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val subRequestParam = buildBaseParams()
        allRequestParams["EsmaTakeNotificationAction"] = subRequestParam
        subRequestParam["pLang"] = LocaleUtils.getCountryCode()
        subRequestParam["pNotificationId"] = notificationId
        subRequestParam["pResultValue"] = pResultValue
        subRequestParam["pComments"] = comments
        subRequestParam["pToUsrName"] = pToUsrName
        subRequestParam["pReqInfoComments"] = pReqInfoComments
        subRequestParam["pFwdAction"] = pFwdAction

        enqueueCall(
            networkManager.getInboxNotificationAction(
                allRequestParams
            ), callback
        )
    }

    fun getInboxNofificationCount(callback: ResultCallback<InboxNotificationCount>) {
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val subRequestParams = buildBaseParams()
        // The count request carries only the session id and login type supplied by
        // buildBaseParams.
        allRequestParams["EsmaNotifCnt"] = subRequestParams

        enqueueCall(networkManager.getInboxNofificationCount(allRequestParams), callback)
    }

    fun getInboxNotificationSenderDetails(
        notfificationId: String,
        callback: ResultCallback<InboxSenderDetails>
    ) {
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val allScopeParams = buildBaseParams()
        allRequestParams["getSenderDetails"] = allScopeParams
        allScopeParams["pNotificationId"] = notfificationId
        allScopeParams["pLang"] = LocaleUtils.getCountryCode()

        enqueueCall(
            networkManager.getInboxNotificationSenderDetails(
                allRequestParams
            ), callback
        )
    }


    fun getInboxAttachmentFile(fileId: String, callback: ResultCallback<InboxAttachmentData>) {
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        // This map is not built by buildBaseParams. The session id goes under pSessionId instead
        // of wsSessionInfo, and the login type is fixed to SUPP rather than read from the session.
        val allscopedParams = HashMap<String, String?>()
        // Shares the getAttachment operation key with getInboxAttachment. The two requests differ
        // in the interface method called and in the parameters sent.
        allRequestParams["getAttachment"] = allscopedParams
        allscopedParams["pFileId"] = fileId
        val sessionId = SessionUtils.Companion.getSessionId()
        allscopedParams["pSessionId"] = if (sessionId != null) sessionId else ""
        allscopedParams["pLoginType"] = "SUPP"

        enqueueCall(
            networkManager
                .getInboxNotificationAttachmentFile(
                    allRequestParams
                ), callback
        )
    }

    fun getInboxAttachment(
        notifId: String,
        itemKey: String,
        callback: ResultCallback<ArrayList<InboxAttachment>>
    ) {
        val allRequestParams =
            HashMap<String, HashMap<String, String?>>()
        val allscopedParams = buildBaseParams()
        allRequestParams["getAttachment"] = allscopedParams
        allscopedParams["p_ntf_id"] = notifId
        allscopedParams["p_item_key"] = itemKey

        enqueueCall(
            networkManager
                .getInboxNotificationAttachment(
                    allRequestParams
                ), callback
        )
    }

    fun getInboxWorkList(
        status: String,
        lowerBound: String,
        higherBound: String,
        callback: ResultCallback<ArrayList<InboxItem>>
    ) {
        val parameters =
            HashMap<String, HashMap<String, String?>>()
        val subObject = buildBaseParams()
        val pLang = LocaleUtils.getCountryCode()
        // A user name that CommonUtils.isBlank rejects is sent as an empty string. Otherwise it is
        // upper-cased with the default locale, so supplier01 becomes SUPPLIER01.
        subObject["pUser"] = if (CommonUtils.isBlank(SessionUtils.Companion.getUserName())) "" else SessionUtils.Companion.getUserName()!!
            .uppercase(Locale.getDefault())
        // The message type, sender, date and notification type filters are always sent empty. That
        // leaves status and the two bounds as the only caller-supplied values. The bounds travel
        // as strings, and their key names differ in case (HigherBound, lowerBound).
        subObject["pMessageType"] = ""
        subObject["pSenderUserName"] = ""
        subObject["pBeginDateDesc"] = ""
        subObject["pStatus"] = status
        subObject["pNotifType"] = ""
        subObject["HigherBound"] = higherBound
        subObject["lowerBound"] = lowerBound
        subObject["pLang"] = pLang
        parameters["EsmaGetWorklistN"] = subObject
        enqueueCall(networkManager.getInboxWorkList(parameters), callback)
    }

    // Unwraps the payload of the known response envelopes; unknown bodies pass through unchanged
    override fun transformBody(uri: URI, body: String): String {
        var body = body
        val jParser = JsonParser()
        // Parsing and every asJsonObject access sit inside the try. A body that is malformed, or
        // is not a JSON object (for example a top-level array), throws, and the method returns an
        // empty string instead of passing it through.
        body = try {
            val reqBodyObj: JsonElement = jParser.parse(body)
            // Keys are tested in this order, and only the first match is unwrapped. Most envelopes
            // are opened two levels: {EsmaGetWorklistNResponse: {EsmaGetWorklistNInfo: [...]}}
            // yields the [...] text. The count, take-action and sender-details envelopes are
            // opened one level, yielding their whole inner object.
            if (reqBodyObj.asJsonObject.has("EsmaGetWorklistNResponse")) {
                body = reqBodyObj.asJsonObject["EsmaGetWorklistNResponse"]
                    .asJsonObject["EsmaGetWorklistNInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("getOpenNotifCntResponse")) {
                body = reqBodyObj.asJsonObject["getOpenNotifCntResponse"].asJsonObject.toString()
            } else if (reqBodyObj.asJsonObject.has("EsmaNotificationBodyResponse")) {
                body = reqBodyObj.asJsonObject["EsmaNotificationBodyResponse"]
                    .asJsonObject["EsmaNotificationBodyInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("EsmaNotifActionListResponse")) {
                body = reqBodyObj.asJsonObject["EsmaNotifActionListResponse"]
                    .asJsonObject["EsmaNotifActionListInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("EsmaTakeNotificationActionResponse")) {
                body = reqBodyObj.asJsonObject["EsmaTakeNotificationActionResponse"].asJsonObject.toString()
            } else if (reqBodyObj.asJsonObject.has("getAttachmentResponse")) {
                body = reqBodyObj.asJsonObject["getAttachmentResponse"]
                    .asJsonObject["getAttachmentInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("getAttachmentCntResponse")) {
                body = reqBodyObj.asJsonObject["getAttachmentCntResponse"]
                    .asJsonObject["getAttachmentCntInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("getSenderDetailsResponse")) {
                body = reqBodyObj.asJsonObject["getSenderDetailsResponse"].asJsonObject.toString()
            } else if (reqBodyObj.asJsonObject.has("getSenderPhotoResponse")) {
                body = reqBodyObj.asJsonObject["getSenderPhotoResponse"]
                    .asJsonObject["getSenderPhotoInfo"].toString()
            } else if (reqBodyObj.asJsonObject.has("Entries")) {
                // A top-level Entries object is reduced to the text of its Entry member.
                body = reqBodyObj.asJsonObject["Entries"].asJsonObject["Entry"].toString()
            } else if (reqBodyObj.asJsonObject.has("EsmaGetNotifTranParamsResponse")) {
                body = reqBodyObj.asJsonObject["EsmaGetNotifTranParamsResponse"]
                    .asJsonObject["EsmaGetNotifTranParamsInfo"].toString()
            }
            // When no key matches, body still holds the original text, so it is returned as
            // received rather than re-serialized.
            body
        } catch (ioe: Exception) {
            ""
        }
        return body
    }
}
