/*
 * Talks to the happiness service for two tasks: fetching the survey questions and sending an
 * answered response. Both build a client from credentials in the app configuration and point it at
 * the production or sandbox environment according to isProd. Each then starts an asynchronous call
 * whose failure, single result and list result are all passed to the caller's CallbackHandler
 * through the base view's handlers. Submission turns a HappinessResponse into a SubmitRequest
 * carrying user, application and rating data before sending it.
 */
package ae.gov.telvetro.smartsupplier.customviews.happiness.submission;

import ae.gov.telvetro.happiness.HappinessClient;
import ae.gov.telvetro.happiness.Response2;
import ae.gov.telvetro.happiness.ResponseListener;
import ae.gov.telvetro.p.a.questions.QuestionClient;
import ae.gov.telvetro.happiness.offline.OfflineHappinessClient;
import ae.gov.telvetro.p.a.f.request.AppRequest;
import ae.gov.telvetro.p.a.f.request.UserRequest;
import ae.gov.telvetro.p.a.f.submit.SubmitRequest;
import ae.gov.telvetro.p.a.questions.params.ServiceParams;
import ae.gov.telvetro.smartsupplier.appbase.view.BaseContextView;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.customviews.happiness.model.HappinessResponse;
import ae.gov.telvetro.smartsupplier.model.SessionHolder;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;

import android.content.Context;

import app.profile.UserProfile;

public class HappinessSubmitter extends BaseContextView {

    /**
     * Read once when the class is loaded; used as the service provider code when fetching and as
     * the key of the offline client.
     */
    public static final String appKey = AppConfig.Companion.getOrgName();

    public HappinessSubmitter(Context context) {
        super(context);
    }

    public void registerApplication(final Context context, final CallbackHandler handler) {
        QuestionClient client = new QuestionClient(AppConfig.Companion.getInstance().getHappinessUsername(), AppConfig.Companion.getInstance().getHappinessPassword());
        if(AppConfig.Companion.getInstance().isProd())
            client.setEnvironment(HappinessClient.Environment2.PRODUCTION);
        else client.setEnvironment(HappinessClient.Environment2.SANDBOX);

        ServiceParams params = new ServiceParams();
        params.setServiceProviderCode(appKey);
        params.setAppName(AppConfig.Companion.getAppName());
        params.setServiceChannel("SMARTAPP_APPLICATION");
        // The call returns at once; the handler is reached only from these callbacks, each of
        // which forwards to the base view's success or error handling.
        client.fetchQuestions(context, params, new ResponseListener() {
            @Override
            public void onFailure(Throwable throwable) {
                handleErrorWithDefaultMessage(throwable, handler, false);
            }

            @Override
            public void onSuccess(Response2 response) {
                handleSuccess(response, handler);
            }

            @Override
            public void onList(Response2[] list) {
                handleSuccess(list, handler);
            }
        });
    }

    public void submitResponse(HappinessResponse happinessResponse, final CallbackHandler handler)  {
        String applicationId = AppConfig.Companion.getAppName();
        // The application id gains the question id when one is given: app name A with question id
        // 12 gives A:12, and a blank id leaves plain A.
        if(!CommonUtils.isBlank(happinessResponse.getQuestionId()))
            applicationId  = applicationId+ ":" + happinessResponse.getQuestionId();

        String appVersion = AppUtils2.getAppVersion(getContext());
        // A missing rating is sent as 0 instead of a mood value.
        AppRequest app = new AppRequest(applicationId, AppConfig.Companion.getInstance().getSmartSupplierApiUrl(), happinessResponse.getRating()!=null?happinessResponse.getRating().getValue():0);
        app.setVersion(appVersion);
        // The response's fields are copied onto the request by the mapping below, and the session
        // token and current email fill the user part.
        SubmitRequest submitRequest = new SubmitRequest();
        submitRequest.setBeatQuestions(happinessResponse.getItems());
        submitRequest.setRemarksEn(happinessResponse.getQuestionCode());
        submitRequest.setRemarksAr(happinessResponse.getRemarks());
        submitRequest.setMobileNo(happinessResponse.getAnswerText());
        submitRequest.setVersion("2");
        UserRequest userRequest = new UserRequest();
        userRequest.setUsername(SessionHolder.Companion.getInstance().getToken());
        userRequest.setEmail(UserProfile.helper.getCurrentEmail());
        submitRequest.setUser(userRequest);
        submitRequest.setApplication(app);
        // A new client is built for each submission from the configured secret, username and
        // password.
        OfflineHappinessClient client = new OfflineHappinessClient(getContext(), appKey, AppConfig.Companion.getInstance().getHappinessSecret(), AppConfig.Companion.getInstance().getHappinessUsername(), AppConfig.Companion.getInstance().getHappinessPassword());
        if(AppConfig.Companion.getInstance().isProd())
            client.setEnvironment(HappinessClient.Environment2.PRODUCTION);
        else client.setEnvironment(HappinessClient.Environment2.SANDBOX);
        client.sendBeat(submitRequest, new ResponseListener() {
            @Override
            public void onFailure(Throwable throwable) {
                handleErrorWithDefaultMessage(throwable, handler, false);
            }

            @Override
            public void onSuccess(Response2 response) {
                handleSuccess(response, handler);
            }

            @Override
            public void onList(Response2[] list) {
                handleSuccess(list, handler);
            }
        });
    }
}
