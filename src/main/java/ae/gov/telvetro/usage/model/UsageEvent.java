/*
 * A plain serializable bean. The constructor stamps the platform, OS release, model, manufacturer
 * and language of the running device; every other field stays null until its setter is called. The
 * five device fields set there have no setters, so they keep their constructor values. Because the
 * class is Serializable, its field names and types make up its serialized form, so changing them
 * changes what a stored copy turns back into.
 */
package ae.gov.telvetro.usage.model;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

/** One usage log entry: what the user did, in which app, and on what device. */
public class UsageEvent implements Serializable {

    /**
     * Every field is a string, including dates, time stamp and free space, so callers format
     * numbers and times before setting them.
     */
    private String appId;
    private String appVersion;
    private String action;
    private String category;
    private String microApp;
    private String subComponent;
    private String otherInfo;
    private String createdDate;
    private String userName;
    private String timeStamp;
    private String location;
    private String deviceFreeSpace;
    private String deviceNetworkType;
    private String deviceNetworkName;
    private String devicePlatform;
    private String deviceOsVersion;
    private String deviceModel;
    private String deviceManufacturer;
    private String deviceLanguage;

    /** Fills the device fields from the device the app runs on. */
    public UsageEvent(Context context) {
        // The device values are read once here, so an event keeps the device and language it was
        // created under.
        devicePlatform = "Android";
        deviceOsVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        deviceManufacturer = Build.MANUFACTURER;
        // A null context falls back to the JVM default locale; otherwise the language of the
        // resources' configuration is used. For example, a locale of en_US gives "en".
        deviceLanguage = context != null
                ? context.getResources().getConfiguration().locale.getLanguage()
                : Locale.getDefault().getLanguage();
    }

    /**
     * The accessors hold no logic: they check nothing, and a null passed in comes back as null.
     */
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getMicroApp() { return microApp; }
    public void setMicroApp(String microApp) { this.microApp = microApp; }
    public String getSubComponent() { return subComponent; }
    public void setSubComponent(String subComponent) { this.subComponent = subComponent; }
    public String getOtherInfo() { return otherInfo; }
    public void setOtherInfo(String otherInfo) { this.otherInfo = otherInfo; }
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getDeviceFreeSpace() { return deviceFreeSpace; }
    public void setDeviceFreeSpace(String deviceFreeSpace) { this.deviceFreeSpace = deviceFreeSpace; }
    public String getDeviceNetworkType() { return deviceNetworkType; }
    public void setDeviceNetworkType(String deviceNetworkType) { this.deviceNetworkType = deviceNetworkType; }
    public String getDeviceNetworkName() { return deviceNetworkName; }
    public void setDeviceNetworkName(String deviceNetworkName) { this.deviceNetworkName = deviceNetworkName; }
}
