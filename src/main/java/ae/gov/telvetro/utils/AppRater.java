/*
 * Decides when to ask the user to rate the app and opens a store page when they accept. Its state
 * lives in AppPreferences under the key constants: launch and event counters, the first-launch
 * time, the time "later" was pressed, the version code, and flags for rated or do-not-show.
 * onAppLaunched is meant for each launch and recordEvent for each counted action. Once the rated
 * flag or the do-not-show flag is set, both methods stop counting and prompting, unless the
 * test-mode resource is true. The shared INSTANCE is created in the static block.
 */
package ae.gov.telvetro.utils;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * 1. method to run when checking whether or not to prompt the user to rate the app.
 * 2. method to log any event into the event counter
 */
public final class AppRater {

    private static final String launchCountKey = "launch_count";
    private static final String eventCountKey = "event_count";
    private static final String rateClickedKey = "rateclicked";
    private static final String dontShowKey = "dontshow";
    private static final String dateReminderPressedKey = "date_reminder_pressed";
    private static final String dateFirstLaunchKey = "date_firstlaunch";
    private static final String versionCodeKey = "versioncode";
    public static final AppRater INSTANCE;

    private AppRater() {
    }

    /**
     * Static bridge that lets the anonymous "later" listener read the private key constant; the
     * parameter is not used.
     */
    public static final String access$getDateReminderPressedKey$p(AppRater $this) {
        return dateReminderPressedKey;
    }

    /**
     * Static bridge from the positive button's listener to the private rateApp.
     */
    public static final void rateFromDialog(AppRater $this, Context context, AppPreferences prefs) {
        $this.rateApp(context, prefs);
    }

    /**
     * Picks the store by Play services availability, then sets the rated flag so later launches
     * stop prompting. A null context does nothing and stores nothing.
     */
    private final void rateApp(Context context, AppPreferences prefs) {
        if (context != null) {
            if (PlayServicesUtils.isPlayServicesAvailable(context)) {
                openPlayStore(context);
            } else {
                openAppMarket(context);
            }

            if (prefs != null) {
                prefs.putBoolean(rateClickedKey, true);
            }
        }

    }

    /**
     * The positive button opens a store through rateFromDialog. The "later" button stores the
     * current time under the reminder key, and onAppLaunched then waits the reminding interval
     * from that time before showing the dialog again.
     */
    private final void showRatingDialog(Context context, AppPreferences prefs) {
        DialogHelper.showDialog(context, false, null, context.getString(R.string.rate_message), context.getString(R.string.rate_title), context.getString(R.string.rate),
                context.getString(R.string.rate_later), null, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        AppRater.rateFromDialog(INSTANCE, context, prefs);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (prefs != null) {
                            prefs.putLong(access$getDateReminderPressedKey$p(INSTANCE), System.currentTimeMillis());
                        }
                        dialog.dismiss();
                    }
                }, null);
    }

    private final void openPlayStore(Context context) {
        // Starts only the matching activity that belongs to the Play Store package. If none is
        // found, the https store page opens instead, and startActivity throws
        // ActivityNotFoundException if nothing can handle that either.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        boolean storeFound = false;

        for (ResolveInfo info : resolveInfos) {
            if (!info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                continue;
            }

            ActivityInfo activityInfo = info.activityInfo;
            ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            intent.addFlags(337641472);
            intent.setComponent(comp);
            context.startActivity(intent);
            storeFound = true;
            break;
        }

        if (!storeFound) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

    }

    private final void openAppMarket(Context context) {
        // Same approach with a different URI scheme and store package, but with no fallback: if no
        // matching activity exists nothing opens, yet rateApp still sets the rated flag.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + context.getPackageName()));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : resolveInfos) {
            if (!"com.huawei.appmarket".equals(info.activityInfo.applicationInfo.packageName)) {
                continue;
            }

            ActivityInfo activityInfo = info.activityInfo;
            ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            intent.addFlags(337641472);
            intent.setComponent(comp);
            context.startActivity(intent);
            break;
        }
    }

    public final void onAppLaunched(Context mContext) {
        boolean testMode = mContext.getResources().getBoolean(R.bool.apprator_test_mode);
        AppPreferences prefs = AppPreferences.getInstance(mContext);
        // In test mode the dialog shows at once and no counter is read or written. Otherwise
        // counting goes on only while neither the do-not-show flag nor the rated flag is set.
        if (testMode || !prefs.getBoolean(dontShowKey, false) && !prefs.getBoolean(rateClickedKey, false)) {
            if (testMode) {
                showRatingDialog(mContext, prefs);
            } else {
                long launch_count = prefs.getLong(launchCountKey, 0L);
                long event_count = prefs.getLong(eventCountKey, 0L);
                long date_firstLaunch = prefs.getLong(dateFirstLaunchKey, 0L);
                long date_reminder_pressed = prefs.getLong(dateReminderPressedKey, 0L);

                try {
                    int version_code = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    // On a version change the launch count is reset only in the local variable and
                    // is then stored as 1 by the increment below. The first-launch time and the
                    // reminder time are kept.
                    if (prefs.getInt(versionCodeKey, 0) != version_code) {
                        // counters start over after an app update
                        event_count = 0L;
                        launch_count = 0L;
                        prefs.putLong(eventCountKey, 0L);
                    }
                    prefs.putInt(versionCodeKey, version_code);
                } catch (Exception e) {
                    // version code unavailable, keep the stored counters
                }

                // The count includes this launch; with a threshold of 3 launches, the third launch
                // is the first one that can prompt.
                ++launch_count;
                prefs.putLong(launchCountKey, launch_count);
                if (date_firstLaunch == 0L) {
                    date_firstLaunch = System.currentTimeMillis();
                    prefs.putLong(dateFirstLaunchKey, date_firstLaunch);
                }

                // A prompt needs enough launches and, in addition, either enough days since the
                // first launch or enough recorded events.
                if (launch_count >= (long) mContext.getResources().getInteger(R.integer.apprator_launches_until_prompt)) {
                    // Example: 7 days adds 7 * 86,400,000 = 604,800,000 ms. Only the local copy is
                    // shifted; the stored first-launch time is unchanged.
                    date_firstLaunch += (long) mContext.getResources().getInteger(R.integer.apprator_days_until_prompt) * 24L * 60L * 60L * 1000L;
                    if (System.currentTimeMillis() >= date_firstLaunch || event_count >= (long) mContext.getResources().getInteger(R.integer.apprator_events_until_prompt)) {
                        long remindInterval = mContext.getResources().getInteger(R.integer.apprator_days_before_reminding) * 24L * 60L * 60L * 1000L;
                        // With no "later" press stored, the dialog shows on every launch that
                        // meets the thresholds until the user rates. After a press it waits the
                        // reminding interval counted from that press.
                        if (date_reminder_pressed == 0L) {
                            showRatingDialog(mContext, prefs);
                        } else if (System.currentTimeMillis() >= date_reminder_pressed + remindInterval) {
                            showRatingDialog(mContext, prefs);
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds one to the stored event counter under the same gating as onAppLaunched, test mode
     * included. onAppLaunched clears this counter when the version code changes.
     */
    public final void recordEvent(Context mContext) {
        boolean testMode = mContext.getResources().getBoolean(R.bool.apprator_test_mode);
        AppPreferences prefs = AppPreferences.getInstance(mContext);
        if (testMode || !prefs.getBoolean(dontShowKey, false) && !prefs.getBoolean(rateClickedKey, false)) {
            long event_count = prefs.getLong(eventCountKey, 0L);
            ++event_count;
            prefs.putLong(eventCountKey, event_count);
        }

    }

    static {
        INSTANCE = new AppRater();
    }
}
