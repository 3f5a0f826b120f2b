/*
 * Holds fixed analytics event names and labels. They are reachable only through instance getters
 * on one shared instance.
 */
package ae.gov.telvetro.smartsupplier.appbase.common;

public final class AnalyticsConstants {

    private static final String appName = "SmartSupply";
    private static final String clickTabEvent = "click_tab";
    private static final String moreTabOptionEvent = "more_tab_option";
    private static final String languageSelectedEvent = "language_selected";
    private static final String launchChangeProfilePhotoEvent = "launch_change_profile_photo";
    private static final String englishLabel = "English";
    private static final String arabicLabel = "Arabic";
    private static final String noneLabel = "None";
    private static final String errorEvent = "error";
    /**
     * The getters are instance methods, so callers reach the values through this field, for
     * example instance.getClickTabEvent() returns "click_tab".
     */
    public static final AnalyticsConstants instance = new AnalyticsConstants();

    /**
     * The private constructor keeps the shared field as the way in from outside the class.
     */
    private AnalyticsConstants(){
    }

    public final String getClickTabEvent(){
        return clickTabEvent;
    }

    public final String getLanguageSelectedEvent(){
        return languageSelectedEvent;
    }
    public final String getArabicLabel(){
        return arabicLabel;
    }
    public final String getEnglishLabel(){
        return englishLabel;
    }

    public final String getLaunchChangeProfilePhotoEvent(){
        return launchChangeProfilePhotoEvent;
    }
    public final String getMoreTabOptionEvent(){
        return moreTabOptionEvent;
    }

    public final String getNoneLabel(){
        return noneLabel;
    }

    public final String getAppName(){
        return appName;
    }

    /** The event name recorded when an operation fails. */
    public final String onError(){
        return errorEvent;
    }


}
