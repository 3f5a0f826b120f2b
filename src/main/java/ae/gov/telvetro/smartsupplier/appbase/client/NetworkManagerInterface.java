/*
 * Declares the back-end endpoints as Retrofit service methods. Each method only builds a Call that
 * the caller must run with execute or enqueue. Relative paths resolve against the base URL of
 * whichever Retrofit instance creates this interface. Most POST bodies are a map of maps, sent as
 * a JSON object whose values are objects of string pairs, using that instance's converter. Replies
 * are decoded into the declared model types.
 */
package ae.gov.telvetro.smartsupplier.appbase.client;

import ae.gov.telvetro.smartsupplier.businesscard.UserInfoModel;
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoResponse;
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordResponse;
import ae.gov.telvetro.smartsupplier.fcm.TokenResponse;
import ae.gov.telvetro.smartsupplier.homescreen.CategoryInfo;
import ae.gov.telvetro.smartsupplier.homescreen.CategoryModel;
import ae.gov.telvetro.smartsupplier.maintenance.MaintenanceTimeResponse;
import ae.gov.telvetro.smartsupplier.marketing.MarketCampaignModel;
import ae.gov.telvetro.smartsupplier.model.AppVersionInfo;
import ae.gov.telvetro.smartsupplier.model.InboxAttachment;
import ae.gov.telvetro.smartsupplier.model.InboxAttachmentData;
import ae.gov.telvetro.smartsupplier.model.InboxItem;
import ae.gov.telvetro.smartsupplier.model.InboxNotifTranParams;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationAction;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationActions;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationBody;
import ae.gov.telvetro.smartsupplier.model.InboxNotificationCount;
import ae.gov.telvetro.smartsupplier.model.InboxSenderDetails;
import ae.gov.telvetro.smartsupplier.model.LogoInfo;
import ae.gov.telvetro.smartsupplier.model.OrgInfo;
import ae.gov.telvetro.smartsupplier.myaccount.model.NotificationListItem;
import ae.gov.telvetro.smartsupplier.myaccount.model.ResultModel;
import ae.gov.telvetro.smartsupplier.termsandconditions.TCVersionModel;
import ae.gov.telvetro.smartsupplier.termsandconditions.UpdateTermsModel;
import ae.gov.telvetro.smartsupplier.termsandconditions.ValidateTermsModel;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.upload.UploadResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetworkManagerInterface {

    /**
     * Takes no parameters, so the request has no body and no query.
     */
    @GET("misc/1.0.0/esmaappversion")
    Call<AppVersionInfo> getAppVersion();

    @POST("userlogin/1.0.0/esmagetuserfuncs")
    Call<CategoryModel> getUserCategories(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * Posts to the same path as getUserCategories but has no body parameter, and decodes the reply
     * as CategoryInfo rather than CategoryModel.
     */
    @POST("userlogin/1.0.0/esmagetuserfuncs")
    Call<CategoryInfo> getList();
    /**
     * With Streaming, Retrofit does not buffer the whole reply in memory before handing it to the
     * converter, which matters for large attachment files.
     */
    @Streaming
    @POST("attachment/1.0.0/esmagetattachment")
    Call<InboxAttachmentData> getInboxNotificationAttachmentFile(@Body HashMap<String, HashMap<String, String>> data);
    @POST("tenders/1.0.0/getorglogo")
    Call<LogoInfo> getOrgLogo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmagettcversion")
    Call<TCVersionModel> getTerms(@Body HashMap<String, HashMap<String, String>> data);
    @POST("userlogin/1.0.0/esmavalidateterms")
    Call<ValidateTermsModel> validateTerms(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmaworklistn")
    Call<ArrayList<InboxItem>> getInboxWorkList(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * Object as the result type leaves the reply untyped, so callers must inspect whatever
     * structure the converter produced.
     */
    @POST("inbox/1.0.0/esmagetsenderphoto")
    Call<Object> getInboxNotificationSenderPhoto(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * Like the sender photo call, the reply is untyped and callers read the count out of the raw
     * decoded value.
     */
    @POST("inbox/1.0.0/esmagetattachmentcnt")
    Call<Object> getInboxNotificationAttachmentCnt(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmanotifcnt")
    Call<InboxNotificationCount> getInboxNofificationCount(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmauserphoto")
    Call<UserInfoResponse> getUserLogo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmacompanylogo")
    Call<UserInfoResponse> getCompanyLogo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmagetmyinfo")
    Call<UserInfoModel> getUserInfo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmauploadcompanylogo")
    Call<ResultModel> uploadCompanyLogo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("misc/1.0.0/esmaorgupdatedlogos")
    Call<ArrayList<OrgInfo>> getOrgUpdatedLogos(@Body HashMap<String, HashMap<String, String>> data);
    @POST("userlogin/1.0.0/esmaupdateprofile")
    Call<UserInfoModel> updateUserInfo(@Body HashMap<String, HashMap<String, String>> data);
    @POST("pushnotif/1.0.0/esmaactivatenotif")
    Call<ResultModel> getNotificationActivationResult(@Body HashMap<String, HashMap<String, String>> data);
    @POST("pushnotif/1.0.0/esmadeactivatenotif")
    Call<ResultModel> getNotificationDeactivationResult(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * Uses the inbox path rather than the attachment path of the streaming call above, and decodes
     * a list of attachment descriptions instead of file data.
     */
    @POST("inbox/1.0.0/esmagetattachment")
    Call<ArrayList<InboxAttachment>> getInboxNotificationAttachment(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmasenderdetails")
    Call<InboxSenderDetails> getInboxNotificationSenderDetails(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmanotificationbody")
    Call<InboxNotificationBody> getInboxNotificationBody(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmanotifparams")
    Call<ArrayList<InboxNotifTranParams>> getInboxNotificationTranParams(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmanotifactionlist")
    Call<ArrayList<InboxNotificationActions>> getInboxActionList(@Body HashMap<String, HashMap<String, String>> data);
    @POST("inbox/1.0.0/esmatakenotificationaction")
    Call<InboxNotificationAction> getInboxNotificationAction(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * This body takes Object values, unlike the nested string maps elsewhere, so a caller may send
     * numbers, booleans or nested structures.
     */
    @POST("userlogin/1.0.0/esmainserttoken")
    Call<TokenResponse> inserToken(@Body HashMap<String, Object> data);
    @POST("userlogin/1.0.0/esmaupdateterms")
    Call<UpdateTermsModel> updateTerms(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * The path carries no service or version prefix, and the body is a flat map of strings.
     */
    @POST("reporterror")
    Call<Object> postBugReporting(@Body HashMap<String, String> data);
    @POST("pushnotif/1.0.0/esmausernotiflist")
    Call<ArrayList<NotificationListItem>> getEsmaUserNotiflist(@Body HashMap<String, HashMap<String, String>> data);
    /**
     * With no path in the annotation, the Url parameter supplies the target on each call. An
     * absolute URL replaces the base URL, and a relative one resolves against it. The body is a
     * typed request object rather than a map.
     */
    @POST
    Call<UploadResponse> postJourneyRequest(@Url String url, @Body JourneyRequest request);
    @GET("misc/1.0.0/esmamarketcampaign")
    Call<MarketCampaignModel> getMarketCampaign();
    @POST("userlogin/1.0.0/esmachangepassword")
    Call<ChangePasswordResponse> changePassword(@Body HashMap<String, HashMap<String, String>> data);
    @GET("misc/1.0.0/esmagetmainttime")
    Call<MaintenanceTimeResponse> getMaintenanceTime();

}
