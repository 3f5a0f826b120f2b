/*
 * Static entry point that turns action strings into usage events and hands them to one shared
 * LogClient. startSession checks its arguments, stores the context, app id and app name, and
 * builds the client, applying any environment and debug settings chosen earlier. logMessage,
 * logEvent, logDetailedEvent and logFullEvent each fill the next omitted field with "None" and
 * pass on, ending in sendLog, which stamps time and device data on the event and posts it. A send
 * made before startSession has succeeded throws.
 */
package ae.gov.telvetro.logging;

import ae.gov.telvetro.logging.net.LogClient;
import ae.gov.telvetro.usage.model.UsageEvent;
import ae.gov.telvetro.usage.request.UsageRequest;
import ae.gov.telvetro.net.util.LogUtils;
import ae.gov.telvetro.net.util.NetworkUtils;

import android.content.Context;

public class LogApi
{
    /**
     * Set only by startSession; used to build each event and to read the network type and name.
     */
    private static Context context;

    private static LogClient client;

    private static String appId;
    private static String appName;
    /**
     * Stamped on every event; nothing shown assigns it, and the user name given to startSession
     * goes only to the client's basic auth.
     */
    private static String userName = "Anonymous";
    /**
     * Kept here, like environment, so a value set before startSession is applied to the client it
     * creates.
     */
    private static boolean debugMode;

    private static LogClient.Environment environment = LogClient.Environment.PRODUCTION;

    public static boolean isDebugMode()
    {
        return debugMode;
    }

    public static void logMessage(String action)
    {
        logEvent(action, "None");
    }

    public static void logEvent(String action, String category)
    {
        logDetailedEvent(action, category, "None");
    }

    public static void logDetailedEvent(String action, String category, String microApp)
    {
        logFullEvent(action, category, microApp, "None");
    }

    public static void logFullEvent(String action, String category, String microApp, String subComponent)
    {
        sendLog(action, category, microApp, subComponent, "None");
    }

    public static void sendLog(String arg_action, String arg_Category, String arg_MicroApp, String arg_SubComponent,
                               String arg_otherInfo)
    {
        // appId is assigned only after every startSession check passes, so an empty appId means
        // there is no session and client is still null.
        if (LogUtils.isEmpty(appId))
        {
            throw new IllegalArgumentException(
                "DSGLogAPI appId parameter Can not be null, have you called startSession method?");
        }

        UsageEvent usageEvent = new UsageEvent(context);

        usageEvent.setAppId(appId);

        // The app name fills the event's app version field, which LogClient requires to be
        // non-empty.
        usageEvent.setAppVersion(appName);

        usageEvent.setAction(arg_action);

        usageEvent.setCategory(arg_Category);

        usageEvent.setMicroApp(arg_MicroApp);

        usageEvent.setSubComponent(arg_SubComponent);

        usageEvent.setOtherInfo(arg_otherInfo);

        usageEvent.setCreatedDate(LogUtils.getCreatedDate());

        usageEvent.setUserName(userName);

        usageEvent.setTimeStamp(String.valueOf(System.currentTimeMillis()));

        usageEvent.setLocation("");

        usageEvent.setDeviceFreeSpace(String.valueOf(LogUtils.getFreeSpace()));

        usageEvent.setDeviceNetworkType(NetworkUtils.getNetworkTypeName(context));

        usageEvent.setDeviceNetworkName(NetworkUtils.getNetworkName(context));

        UsageRequest usageRequest = new UsageRequest(usageEvent);

        // No callback is given, so the outcome only drives the client's offline queue, where a
        // failed send is kept for a later replay.
        client.sendLogRequest(usageRequest, null);
    }

    public static void setDebugMode(boolean arg_debugMode)
    {
        // Before startSession there is no client, so the value is only remembered for startSession
        // to apply.
        if (null != client)
        {
            client.setDebugEnabled(arg_debugMode);
        }
        LogApi.debugMode = arg_debugMode;
    }

    public static void setEnvironment(LogClient.Environment arg_environment)
    {
        if (null != client)
        {
            client.setEnvironment(arg_environment);
        }
        LogApi.environment = arg_environment;
    }

    public static void startSession(Context arg_context, String arg_appId, String arg_appName, String arg_userName,
                                    String arg_Password)
    {
        if (arg_context == null)
        {
            throw new IllegalArgumentException("DSGLogAPI context parameter Can not be null");
        }

        if (LogUtils.isEmpty(arg_appId))
        {
            throw new IllegalArgumentException("DSGLogAPI appId parameter Can not be null");
        }
        if (LogUtils.isEmpty(arg_appName))
        {
            throw new IllegalArgumentException("DSGLogAPI appID parameter Can not be null");
        }
        if (LogUtils.isEmpty(arg_userName))
        {
            throw new IllegalArgumentException("DSGLogAPI userName parameter Can not be null");
        }
        if (LogUtils.isEmpty(arg_Password))
        {
            throw new IllegalArgumentException("DSGLogAPI Password parameter Can not be null");
        }
        // Fields are assigned only after all five checks pass, so a call that throws leaves any
        // earlier session unchanged.
        context = arg_context;

        appId = arg_appId;

        appName = arg_appName;

        // A new client replaces any earlier one; the password is used only for its basic auth.
        client = new LogClient(arg_context, arg_userName, arg_Password);

        client.setEnvironment(environment);

        client.setDebugEnabled(debugMode);
    }
}
