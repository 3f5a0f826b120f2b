/*
 * Wraps the user-related endpoints of NetworkManagerInterface. Each public method builds a
 * parameter map, nests it under a single operation name and passes the resulting call, with the
 * caller's ResultCallback, to enqueueCall from AuthRetryRequester. buildSessionParams adds the
 * session id and login type from SessionUtils to most requests. The constructor creates an
 * AuthenticatedClient for the configured base URL and registers this object with it through
 * setLogger. transformBody unwraps photo and logo payloads from their outer JSON object, and
 * guests receive categories from a bundled asset instead of the network.
 */
package ae.gov.telvetro.smartsupplier.appbase.network

import ae.gov.telvetro.http.BodyTransformer
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.appbase.client.AuthenticatedClient
import ae.gov.telvetro.smartsupplier.appbase.client.NetworkManagerInterface
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoModel
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoResponse
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordResponse
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.telvetro.smartsupplier.homescreen.CategoryModel
import ae.gov.telvetro.smartsupplier.maintenance.MaintenanceTimeResponse
import ae.gov.telvetro.smartsupplier.marketing.MarketCampaignModel
import ae.gov.telvetro.smartsupplier.myaccount.model.ResultModel
import ae.gov.telvetro.smartsupplier.termsandconditions.TCVersionModel
import ae.gov.telvetro.smartsupplier.termsandconditions.UpdateTermsModel
import ae.gov.telvetro.smartsupplier.termsandconditions.ValidateTermsModel
import ae.gov.telvetro.utils.LocaleUtils2
import app.profile.SessionUtils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.net.URI

class UserApi : AuthRetryRequester(), BodyTransformer {
    private val api: NetworkManagerInterface

    /**
     * Missing session values become empty strings, so the map never holds null. Each call returns
     * a fresh map that callers extend with their own keys.
     */
    private fun buildSessionParams(): HashMap<String, String> {
        val params = HashMap<String, String>();
        params.put("pSessionId", SessionUtils.Companion.getSessionId() ?:"")
        params.put("pLoginType", SessionUtils.Companion.getLoginType() ?:"")
        return params
    }

    init {
        // Throws if AppConfig has no base URL yet, so AppConfig must be set up before the first
        // UserApi is constructed.
        val url = AppConfig.getInstance().baseUrl!!
        apiClient = AuthenticatedClient(url)
        (apiClient as AuthenticatedClient).setLoggingEnabled(false)
        (apiClient as AuthenticatedClient).setLogger(this)
        // api is created once from this client, so every request method below goes through it.
        this.api = (apiClient as AuthenticatedClient).create2(NetworkManagerInterface::class.java)
    }


    /**
     * When one of three known wrapper keys is present, the body is replaced by that key's inner
     * value, e.g. {"getUserPhotoResponse":{...}} becomes {...}. Any other JSON object passes
     * through unchanged. A body that cannot be parsed, or is not a JSON object, becomes an empty
     * string.
     */
    override fun transformBody(uri: URI, response: String): String {
        var response = response
        val parser = JsonParser()
        try {
            val element = parser.parse(response)
            if (element.asJsonObject.has("getUserPhotoResponse")) {
                response = element.asJsonObject.get("getUserPhotoResponse").toString()
            } else if (element.asJsonObject.has("getCompanyLogoResponse")) {
                response = element.asJsonObject.get("getCompanyLogoResponse").toString()
            } else if (element.asJsonObject.has("EsmaUploadCompanyLogoResponse")) {
                response = element.asJsonObject.get("EsmaUploadCompanyLogoResponse").toString()
            }
        } catch (e: Exception) {
            response = ""
        }

        return response
    }

    fun changePassword(oldPass: String, newPass: String, callback: ResultCallback<ChangePasswordResponse>) {

        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        // These assignments overwrite the defaults from buildSessionParams: the session id must be
        // non-null here or the call throws, and the login type is fixed to "SUPP" instead of the
        // stored one.
        params["pSessionId"] = SessionUtils.Companion.getSessionId()!!
        params["pLoginType"] = "SUPP"
        params["pOldPassword"] = oldPass
        params["pNewPassword"] = newPass
        // The parameters are sent nested under the operation name as the single outer key, a shape
        // that every request method in this class uses.
        params2["EsmaChangePassword"] = params
        enqueueCall(api.changePassword(params2),callback)
    }


    fun getCategories(context: Context, callback: ResultCallback<CategoryModel>) {
        // For guests no request is made: the guest_categories asset is parsed with Gson and handed
        // to the callback through deliverValue.
        if (SessionUtils.Companion.isGuest()) {
            val jsonStr = AppHelper.readJsonAsset(context, "guest_categories")
            val gson = Gson()
            deliverValue(gson.fromJson(jsonStr, CategoryModel::class.java), callback)
        }
        else {
            val params = buildSessionParams()
            val params2 = HashMap<String, HashMap<String, String>>()
            params2["EsmaGetUserFuncs"] = params
            enqueueCall(api.getUserCategories(params2), callback)
        }

    }

    

    fun getCompanyLogo(callback: ResultCallback<UserInfoResponse>) {
        val params = buildSessionParams()
        val params2 = HashMap<String, HashMap<String, String>>()
        params2["getCompanyLogo"] = params
        enqueueCall(api.getCompanyLogo(params2),callback)
    }

    /**
     * This request and getMarketCampaign are sent without session parameters.
     */
    fun getMaintenanceTime(callback: ResultCallback<MaintenanceTimeResponse>) {
        enqueueCall(api.getMaintenanceTime(), callback)
    }


    fun getMarketCampaign(callback: ResultCallback<MarketCampaignModel>) {
        enqueueCall(api.getMarketCampaign(), callback)
    }

    fun getTerms(callback: ResultCallback<TCVersionModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        // Adds the country code as pLang next to the session fields.
        params["pLang"] = LocaleUtils2.getCountryCode()
        params2["EsmaGetTcVersion"] = params
        enqueueCall(api.getTerms(params2), callback)
    }

    fun getUserLogo(callback: ResultCallback<UserInfoResponse>) {
        val params = buildSessionParams()
        val params2 = HashMap<String, HashMap<String, String>>()
        params2["getUserPhoto"] = params
        enqueueCall(api.getUserLogo(params2), callback)
    }

    fun getUserInfo(callback: ResultCallback<UserInfoModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        // The country code, not the language, is what goes out as pLang here.
        params["pLang"] = LocaleUtils2.getCountryCode()
        // the upper-cased language is computed but not sent
        LocaleUtils2.getLanguage().uppercase()
        params2["EsmaGetMyInfo"] = params
        enqueueCall(api.getUserInfo(params2),callback)
    }


    fun updateTerms(approval: String, version: String, callback: ResultCallback<UpdateTermsModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        // Both values are sent as given, with no check on their format.
        params["pTCApproval"] = approval
        params["pTCVer"] = version

        params2["EsmaUpdateTerms"] = params
        enqueueCall(api!!.updateTerms(params2),callback)
    }

    fun updateUserInfo(fullname: String, mobile: String, gender: String, birthdate: String, complete: String, userpic: String, callback: ResultCallback<UserInfoModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        params["pFullname"] = fullname
        params["pMobile"] = mobile
        params["pGender"] = gender
        params["pBirthdate"] = birthdate
        params["pComplete"] = complete
        params["pUserPic"] = userpic
        // Always sent empty, because no parameter supplies it.
        params["pEmiratesid"] = ""

        params2["EsmaUpdateProfile"] = params
        enqueueCall(api.updateUserInfo(params2),callback)
    }

    /**
     * The logo arrives as a string and is sent unchanged as pLogo; the response's wrapper key is
     * one of those that transformBody unwraps.
     */
    fun uploadCompanyLogo(bytes: String, callback: ResultCallback<ResultModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        val params = buildSessionParams()
        params["pLogo"] = bytes
        params2["EsmaUploadCompanyLogo"] = params
        enqueueCall(api.uploadCompanyLogo(params2),callback)
    }

    /**
     * Sends only the session fields under its operation name.
     */
    fun validateTerms(callback: ResultCallback<ValidateTermsModel>) {
        val params2 = HashMap<String, HashMap<String, String>>()
        params2["EsmaValidateTerms"] = buildSessionParams()
        enqueueCall(api!!.validateTerms(params2),callback)
    }
}
