/*
 * Holds the app's environment settings and endpoint URLs, shared through a lazily created
 * instance. Companion.getInstance creates it on first use. configure must then run before the URL,
 * screen and credential getters return anything but null. configure records the environment and
 * reads credentials by key. It starts Auth with client data, locale and versions, then picks the
 * URL set for the environment. Last, it lets one system property move every base URL onto another
 * server.
 */
package ae.gov.telvetro.smartsupplier.appbase.common;

import ae.gov.telvetro.google.GooglePlacesService;
import ae.gov.telvetro.happiness.HappinessClient;
import ae.gov.telvetro.logging.net.LogClient;
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.JNIMapperUtil;
import ae.gov.telvetro.utils.LocaleUtils2;

import android.content.Context;

import app.auth.Auth;
import app.network.api.config.ApiConfig;
import app.net.status.Environment2;

public final class AppConfig {

    /**
     * A static getter, used by Companion.getOrgName.
     */
    public static final String getOrgName(){
        return orgName;
    }

    private static final String appName = "SmartSupplier";
    private static final String orgName = "ACME";
    private static final String playStoreUrl = "https://play.google.com/store/apps/details?id=ae.belvatro.smartsupplier";
    /**
     * Stays null until Companion.getInstance creates the first AppConfig, or until setInstance
     * assigns one.
     */
    private static AppConfig instance = null;
    /**
     * This field and the credential fields after it stay null until configure fills them.
     */
    private String basicAuthUserName;
    private String basicAuthPassword;
    private String happinessUsername;
    private String happinessPassword;
    private String happinessSecret;
    private String qaBasicAuthUserName;
    private String qaBasicAuthPassword;
    private String userScreen;
    private String guestScreen;
    private String smartSupplierApiUrl;
    private String smartSupplierHostUrl;
    private String baseUrl;
    public final String getBaseUrl(){
        return baseUrl;
    }

    public final String getSmartSupplierHostUrl(){
        return smartSupplierHostUrl;
    }
    public final ServerEnvironment getEnvironment(){
        return environment;
    }

    /**
     * Defaults to PROD, so isProd is true on an unconfigured instance.
     */
    private ServerEnvironment environment = ServerEnvironment.PROD;

    /**
     * Only PROD counts. PROD_1 returns false, even though configure sends it to the same
     * production gateway.
     */
    public final boolean isProd(){
        return environment==ServerEnvironment.PROD;
        }

    public static final Companion Companion = new Companion();


    public final String getHappinessPassword() {
        return happinessPassword;
    }

    public final String getHappinessSecret() {
        return happinessSecret;
    }

    public final String getHappinessUsername() {
        return happinessUsername;
    }
    public final String getSmartSupplierApiUrl() {
        return smartSupplierApiUrl;
    }
    public final String getGuestScreen(){
        return guestScreen;
    }

    public final String getUserScreen() {
        return userScreen;
    }
    public final String getQaBasicAuthPassword() {
        return qaBasicAuthPassword;
    }

    public final String getQaBasicAuthUserName() {
        return qaBasicAuthUserName;
    }

    public final String getBasicAuthPassword() {
        return basicAuthPassword;
    }

    public final String getBasicAuthUserName() {
        return basicAuthUserName;
    }

    public final static class Companion {
        private Companion() {
        }

        public final String getOrgName(){
            return AppConfig.getOrgName();
        }

        /**
         * Creates the instance lazily. If setInstance(null) cleared it, the next call builds a
         * fresh, unconfigured AppConfig that still needs configure.
         */
        public final AppConfig getInstance() {
            if(AppConfig.getInstance() == null)
                AppConfig.setInstance(new AppConfig());
            AppConfig appConfig = AppConfig.getInstance();
            return appConfig;
        }

        public final String getAppName(){
            return AppConfig.getAppName();
        }

        public final String getPlayStoreUrl(){
            return AppConfig.getPlayStoreUrl();
        }

    }

    public final void configure(Context context, ServerEnvironment environment){
        this.environment = environment;
        // The environment value goes to JNIMapperUtil before any key is read below, so those reads
        // run with it already set.
        JNIMapperUtil.setEnvironment(environment.getVal());

        basicAuthUserName = JNIMapperUtil.getStringForKey(context,"kBasicAuthUserName");
        basicAuthPassword = JNIMapperUtil.getStringForKey(context,"kBasicAuthPassword");
        happinessUsername = JNIMapperUtil.getStringForKey(context,"HAPPINESS_USERNAME");
        happinessPassword = JNIMapperUtil.getStringForKey(context,"HAPPINESS_PASSWORD");
        happinessSecret = JNIMapperUtil.getStringForKey(context,"HAPPINESS_SECRET");
        qaBasicAuthUserName = JNIMapperUtil.getStringForKey(context,"QA_BASIC_AUTH_USER_NAME");
        qaBasicAuthPassword = JNIMapperUtil.getStringForKey(context,"QA_BASIC_AUTH_PASSWORD");

        String clientId = JNIMapperUtil.getStringForKey(context, "CLIENT_ID");
        String clientSecret = JNIMapperUtil.getStringForKey(context, "CLIENT_SECRET");

        Auth.Companion companion = Auth.Companion;
        String lang = LocaleUtils2.getCountryCode();
        String appVersion = AppUtils2.getAppVersion(context);
        String osVersion = AppUtils2.getAndroidVersion(context);
        // Auth is started here, before the environment branch, with the client id and secret read
        // just above.
        companion.init(clientId, clientSecret , lang , appVersion, osVersion);

        // PROD and PROD_1 share a base URL and Environment2.PROD and differ only in the API
        // version path. DEV and LOCAL share Environment2.DEV. LOCAL alone prefixes the screen
        // names with list/ and uses different hosts for the API and host URLs. QA_1 and the final
        // else both use Environment2.QA and differ in version path. The final else covers any
        // environment not named.
        if(this.environment==ServerEnvironment.PROD) {
            baseUrl = "https://api.gateway.example/secure/acme/grp/supplier/esma/";
            ApiConfig.configure(context, Environment2.PROD);
            smartSupplierApiUrl = "https://api.gateway.example/secure/smartsupplier/2.0.0/";
            userScreen = "userscreen";
            guestScreen = "guestscreen";
            smartSupplierHostUrl = "https://api.gateway.example/secure/smartsupplier/2.0.0/";
        } else if(this.environment==ServerEnvironment.DEV){
            baseUrl = "https://api.qa.gateway.example/secure/acme/grp/supplier/esma/dev/";
            ApiConfig.configure(context, Environment2.DEV);
            smartSupplierApiUrl = "https://api.qa.gateway.example/secure/smartsupplier/dev/2.0.0/";
            userScreen = "userscreen";
            guestScreen = "guestscreen";
            smartSupplierHostUrl = "https://api.qa.gateway.example/secure/smartsupplier/dev/2.0.0/";
        }else if(this.environment==ServerEnvironment.PROD_1){
            baseUrl = "https://api.gateway.example/secure/acme/grp/supplier/esma/";
            ApiConfig.configure(context, Environment2.PROD);
            smartSupplierApiUrl = "https://api.gateway.example/secure/smartsupplier/1.0.0/";
            userScreen = "userscreen";
            guestScreen = "guestscreen";
            smartSupplierHostUrl = "https://api.gateway.example/secure/smartsupplier/1.0.0/";
        }
        else if(this.environment==ServerEnvironment.QA_1){
            baseUrl = "https://api.qa.gateway.example/secure/acme/grp/supplier/esma/";
            ApiConfig.configure(context, Environment2.QA);
            smartSupplierApiUrl = "https://api.qa.gateway.example/secure/smartsupplier/1.0.0/";
            userScreen = "userscreen";
            guestScreen = "guestscreen";
            smartSupplierHostUrl = "https://api.qa.gateway.example/secure/smartsupplier/1.0.0/";
        }
        else if(this.environment==ServerEnvironment.LOCAL){
            baseUrl = "https://api.qa.gateway.example/secure/acme/grp/supplier/esma/dev/";
            ApiConfig.configure(context, Environment2.DEV);
            smartSupplierApiUrl = "http://10.100.134.218:8080/supplier/api/1.0.0/";
            userScreen = "list/userscreen";
            guestScreen = "list/guestscreen";
            smartSupplierHostUrl = "http://10.100.135.37:8080/supplier/api/1.0.0/";
        }
        else{
            baseUrl = "https://api.qa.gateway.example/secure/acme/grp/supplier/esma/";
            ApiConfig.configure(context, Environment2.QA);
            smartSupplierApiUrl = "https://api.qa.gateway.example/secure/smartsupplier/2.0.0/";
            userScreen = "userscreen";
            guestScreen = "guestscreen";
            smartSupplierHostUrl = "https://api.qa.gateway.example/secure/smartsupplier/2.0.0/";
        }

        // The one setting that points every base URL at another server (the local stub server under
        // test): its scheme, host and port replace theirs, the paths stay.
        String server = System.getProperty(SERVER_SETTING);
        // This block runs after the branch, so none of the branch's assignments or ApiConfig calls
        // run after it to overwrite the rewritten URLs.
        if (server != null) {
            baseUrl = onServer(server, baseUrl);
            smartSupplierApiUrl = onServer(server, smartSupplierApiUrl);
            smartSupplierHostUrl = onServer(server, smartSupplierHostUrl);
            ApiConfig.baseUrl = onServer(server, ApiConfig.baseUrl);
            ApiConfig.authUrl = onServer(server, ApiConfig.authUrl);
        }
        // These three fields are set even when the property is absent, so they become null on a
        // configure without the setting.
        LogClient.server = server;
        HappinessClient.server = server;
        GooglePlacesService.server = server;
    }

    /** The system property of the server setting that configure reads. */
    public static final String SERVER_SETTING = "smartsupplier.server";

    private static String onServer(String server, String url) {
        return url == null ? null : url.replaceFirst("^[a-z]+://[^/]+", server);
    }


    public static final AppConfig getInstance() {
        return AppConfig.instance;
    }

    /**
     * Replaces the shared instance. Passing null makes the next Companion.getInstance create a new
     * one.
     */
    public static final void setInstance(final AppConfig config){
        AppConfig.instance = config;
    }

    public static final String getAppName() {
        return appName;
    }

    public static final String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
