/*
 * Sets up the whole process at launch. onCreate configures AppConfig for the production server,
 * chooses night mode, gives TextCipher its key, and starts analytics, crash handling with remote
 * logging, and AppDynamics instrumentation. It then ties a session timeout to both activity and
 * process lifecycle events. AppConfig is configured first because setUpCrashAnalytics reads its
 * environment and credentials. onConfigurationChanged applies the app language again after each
 * configuration change.
 */
package ae.gov.telvetro.smartsupplier;

import ae.gov.telvetro.LifecycleListener;
import ae.gov.telvetro.logging.LogApi;
import ae.gov.telvetro.logging.net.LogClient;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig;
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment;
import ae.gov.telvetro.smartsupplier.helpers.TextCipher;
import ae.gov.telvetro.trace.CrashHandler;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.FeatureFlags;
import ae.gov.telvetro.utils.JNIMapperUtil;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.UiHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SmartSupplierApplication extends MultiDexApplication {

    private String appDynamicKey;
    private String appDynamicUrl;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files are installed here, before onCreate runs code that may load classes
        // from them.
        MultiDex.install(SmartSupplierApplication.this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        AppConfig configInstance = AppConfig.Companion.getInstance();
        // This must come before setUpCrashAnalytics, which picks logging credentials from this
        // environment.
        configInstance.configure(this, ServerEnvironment.PROD);

        Context applicationContext = getApplicationContext();
        Resources resources = applicationContext.getResources();
        // Masking uiMode keeps only the night bits, so the comparison below is true only when the
        // system is in dark mode.
        int nightModeFlags = resources.getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isNight = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        AppPreferences preference = AppPreferences.getInstance(getApplicationContext());
        // A saved IS_DARK_MODE preference wins; the system setting is only the default when no
        // preference is stored.
        boolean isNightMode = preference.getBoolean("IS_DARK_MODE", isNight);
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        TextCipher.Companion companion = TextCipher.Companion;
        String key = JNIMapperUtil.getSecretKey(getApplicationContext());
        companion.updateKey(key);

        // Called for its side effect of storing the FirebaseAnalytics instance in the field; the
        // return value is ignored.
        getmFirebaseAnalytics();
        setUpCrashAnalytics();
        initAppDynamics();

        // The session idle timeout follows the whole process going to the background and back.
        SessionTimeoutCallback sessionTimeout = new SessionTimeoutCallback();
        registerActivityLifecycleCallbacks(sessionTimeout);
        LifecycleListener lifecycleListener = new LifecycleListener();
        // One SessionTimeoutCallback gets both activity lifecycle calls and, through
        // LifecycleListener, the process's foreground and background events.
        lifecycleListener.setCallback(sessionTimeout);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UiHelper uiHelper = UiHelper.INSTANCE;
        boolean isArabic = LocaleUtils2.isArabic();
        Context baseContext = getBaseContext();
        // The language chosen by LocaleUtils2.isArabic is reapplied to the base context on every
        // configuration change.
        uiHelper.setLanguage(isArabic, baseContext);
    }

    public final String getAppDynamicKey() {
        return this.appDynamicKey;
    }

    public final void initAppDynamics() {
        // BuildConfig.production is a Boolean unboxed here; being TRUE, it selects the production
        // key and collector.
        if (BuildConfig.production) {

            this.appDynamicKey = "APPDYNAMICS_APP_KEY_PROD";
            this.appDynamicUrl = "https://collector.example";
        } else {
            this.appDynamicKey = "APPDYNAMICS_APP_KEY_QA";
            this.appDynamicUrl = "https://collector-qa.example";
        }
        // One URL serves as both the collector and the screenshot endpoint.
        Instrumentation.start(AgentConfiguration.builder().withAppKey(this.appDynamicKey)
                .withContext(this.getApplicationContext()).withCollectorURL(this.appDynamicUrl).withScreenshotURL(this.appDynamicUrl)
                .build());
    }

    public final String getAppDynamicUrl() {
        return this.appDynamicUrl;
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Each call fetches the instance again and overwrites the field.
     */
    public final FirebaseAnalytics getmFirebaseAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        return mFirebaseAnalytics;
    }

    public final void setUpCrashAnalytics() {


        // The previous default handler is passed to CrashHandler along with the context.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext(), Thread.getDefaultUncaughtExceptionHandler()));
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // Debug logging follows the feature flag, and runs only after the package version has
            // been read.
            LogApi.setDebugMode(FeatureFlags.INSTANCE.isEnabled());
            {
                // Production logging with the production credentials is used only when the flag is
                // off and AppConfig is on PROD; any other case logs to the sandbox with the QA
                // credentials.
                if (!FeatureFlags.INSTANCE.isEnabled() && AppConfig.Companion.getInstance().getEnvironment() == ServerEnvironment.PROD) {
                    LogApi.setEnvironment(LogClient.Environment.PRODUCTION);
                    // configure logging
                    LogApi.startSession(this, "4", version, AppConfig.Companion.getInstance().getBasicAuthUserName(), AppConfig.Companion.getInstance().getBasicAuthPassword());
                } else {
                    LogApi.setEnvironment(LogClient.Environment.SANDBOX);
                    // configure logging
                    LogApi.startSession(this, "4", version, AppConfig.Companion.getInstance().getQaBasicAuthUserName(), AppConfig.Companion.getInstance().getQaBasicAuthPassword());

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, none of the LogApi setup above runs.
            String appName = AnalyticsConstants.instance.getAppName();

            String logstr = e.getMessage();

        }


        // A crash saved by an earlier run is checked at start-up; its report is sent only when the
        // feature flag is off.
        if (CrashHandler.hasPendingCrash(this)) {
            String report = CrashHandler.getCrashReport(this);

            {
                if (!FeatureFlags.INSTANCE.isEnabled())

                    LogApi.sendLog("app_crash", "Crash", AnalyticsConstants.instance.getNoneLabel(), AnalyticsConstants.instance.getNoneLabel(), report);

                // The stored crash is cleared whether or not it was sent, so the same report is
                // not handled again on the next launch.
                CrashHandler.clearCrash(this);
            }
        }
    }
}
