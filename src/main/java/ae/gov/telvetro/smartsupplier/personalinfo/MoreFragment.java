/*
 * Builds the More tab, a menu of rows for language, dark mode, about, account, contact, terms,
 * share, settings and login/logout, and wires each row's click behaviour once its view is created.
 * onViewCreated binds the layout, consumes a one-shot menu request from the arguments, sets icons
 * and labels from the current locale, theme preference and app version, and attaches listeners.
 * Most content rows go through bindNavigation, which logs an analytics event and pushes the target
 * fragment on the parent stack. Language and dark-mode changes persist the choice and then restart
 * the host activity with its own intent so the new setting takes effect. updateLoginState runs
 * last because it reads the view fields assigned earlier in onViewCreated.
 */
package ae.gov.telvetro.smartsupplier.personalinfo;

import ae.gov.telvetro.logging.LogApi;
import ae.gov.telvetro.smartsupplier.myaccount.MyAccountFragment;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.databinding.AbstractSettingsBinding;
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordFragment;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.MoreEventType;
import ae.gov.telvetro.utils.SessionManager;
import ae.gov.telvetro.utils.ShareUtils;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;
import app.profile.SessionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.HashMap;

public final class MoreFragment extends BaseFragment {

    /**
     * Data binding over the main_layout subtree, assigned in onViewCreated and read by every later
     * setup step there.
     */
    private AbstractSettingsBinding binding;

    /**
     * Screen name passed as the second argument of every analytics event logged from this
     * fragment.
     */
    public static final String getTitle2() {
        return title2;
    }

    /**
     * These three views are assigned in onViewCreated and read by updateLoginState, so that method
     * may only run after they are set.
     */
    private View settingsView;
    private TextView loginLogoutTextView;
    private TextView myAccountTextView;

    private static final String title2 = "More";

    private HashMap viewCache;

    /**
     * For guests, hides the account and settings rows and turns the logout row into a black login
     * entry with a login icon; for a signed-in user nothing is changed, so the values from
     * onViewCreated stay.
     */
    private void updateLoginState() {
        if (SessionUtils.Companion.isGuest()) {
            myAccountTextView.setVisibility(View.GONE);
            loginLogoutTextView.setText(R.string.lbl_noraml_login);
            loginLogoutTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ss_login, 0, 0, 0);
            loginLogoutTextView.setTextColor(colorOf(R.color.black));
            settingsView.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a click handler that opens fragment class cls on the parent stack; moreEventType
     * only decides whether the account screen gets the fingerprint arguments, while the analytics
     * label comes from the clicked view's id.
     */
    private void bindNavigation(View textView, final Class<? extends BaseFragment> cls, final MoreEventType moreEventType) {
        InstrumentationCallbacks.setOnClickListenerCalled(textView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Maps the clicked id to a label, e.g. the contact row gives "Contact Us"; the
                // settings and account rows match none of the three ids and log an empty label.
                String eventLabel;
                int id = view.getId();
                if (id != R.id.textView_about_ss) {
                    if (id != R.id.textView_contact_us) {
                        eventLabel = id != R.id.textView_terms_conditions ? "" : "Terms and Conditions";
                    } else {
                        eventLabel = "Contact Us";
                    }
                } else {
                    eventLabel = "About Smart Supplier";
                }
                // Every row except the account row, and the account row when this fragment has no
                // arguments, logs the event and opens the target with no bundle; the account row
                // with arguments skips the event and forwards the two values instead.
                if (MoreEventType.EVENT_MORE_MY_ACCOUNT != moreEventType || MoreFragment.this.getArguments() == null) {
                    LogApi.logFullEvent(AnalyticsConstants.instance.getMoreTabOptionEvent(), getTitle2(),
                            AnalyticsConstants.instance.getNoneLabel(), eventLabel);
                    MoreFragment.this.getParentStack().showFragment(cls, (Bundle) null);
                    return;
                }
                // The account screen receives the stored fingerprint credentials
                Bundle bundle = new Bundle();
                Bundle arguments = MoreFragment.this.getArguments();
                if (arguments == null) {
                    throw new NullPointerException();
                }
                // A missing key yields null here, so the account screen can receive null username
                // or password values.
                bundle.putString("fingerprint_username", arguments.getString("fingerprint_username"));
                Bundle arguments2 = MoreFragment.this.getArguments();
                if (arguments2 == null) {
                    throw new NullPointerException();
                }
                bundle.putString("fingerprint_password", arguments2.getString("fingerprint_password"));
                MoreFragment.this.getParentStack().showFragment(cls, bundle);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Sets the toolbar title and hides back, since this is a top-level tab screen.
        String string = getString(R.string.more);
        setTitle(string);
        hideBackButtonAction();


        // Binds only the main_layout child, not the whole fragment view, so the binding's fields
        // are limited to that subtree.
        this.binding = (AbstractSettingsBinding) DataBindingUtil.bind(view.findViewById(R.id.main_layout));


        TextView textView = this.binding.languageText;
        String menuName = null;
        // Reads a requested sub-screen name and then removes it, so the request is handled once
        // and a later view recreation with the same arguments does not push the screen again.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                throw new NullPointerException();
            }
            menuName = arguments.getString("FRAGMENT_MENU");
            Bundle arguments2 = getArguments();
            if (arguments2 == null) {
                throw new NullPointerException();
            }
            arguments2.remove("FRAGMENT_MENU");
        }
        // Opens the change password screen when it was requested through the arguments
        if (menuName != null && menuName.hashCode() == 278659675 && menuName.equals("FRAGMENT_CHANGE_PASSWORD")) {
            ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
            getParentStack().pushFragment(changePasswordFragment);
        }
        // The language row first shows a confirmation dialog; only its OK action switches the
        // language.
        InstrumentationCallbacks.setOnClickListenerCalled(textView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = MoreFragment.this.getActivity();
                String message = MoreFragment.this.getString(R.string.msg_change_language);
                String okLabel = MoreFragment.this.getString(R.string.lbl_ok);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Toggles between Arabic and the other locale: if Arabic is active now,
                        // false is applied, otherwise true.
                        boolean switchToArabic = !LocaleUtils2.isArabic();
                        UiHelper uiHelper = UiHelper.INSTANCE;
                        FragmentActivity activity = MoreFragment.this.getActivity();
                        if (activity == null) {
                            throw new NullPointerException();
                        }
                        // Applies the locale to the activity, then stores the flag so isArabic
                        // reflects the new choice after the restart.
                        uiHelper.setLanguage(switchToArabic, activity);
                        LocaleUtils2.setArabic(switchToArabic);
                        Activity currentActivity = MoreFragment.this.getActivity();
                        if (currentActivity == null) {
                            throw new NullPointerException();
                        }
                        // Restart the activity so the new language is applied
                        Intent intent = currentActivity.getIntent();
                        MoreFragment.this.startActivity(intent);
                        // Finishing after starting the same intent replaces this activity with a
                        // fresh one built under the new locale.
                        Activity finishingActivity = MoreFragment.this.getActivity();
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        } else {
                            throw new NullPointerException();
                        }
                    }
                };
                Activity resourcesActivity = MoreFragment.this.getActivity();
                if (resourcesActivity == null) {
                    throw new NullPointerException();
                }
                // The dialog title comes from the activity's resources, while the message and
                // button text are fetched from this fragment's strings.
                DialogHelper.showAlertDialog(activity, message, okLabel, true, onClickListener, resourcesActivity.getResources().getString(R.string.lbl_alert));
            }
        });
        // The row offers the other language: in Arabic it shows the English label and icon with
        // text direction 4 (RTL), otherwise the Arabic label with direction 3 (LTR).
        if (LocaleUtils2.isArabic()) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ss_english, 0, 0, 0);
            textView.setText(R.string.lbl_language_english);
            textView.setTextDirection(4);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ss_arabic, 0, 0, 0);
            textView.setText(R.string.lbl_language_arabic);
            textView.setTextDirection(3);
        }
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        Resources resources = context.getResources();
        // Masks uiMode with 48 (the night-mode bits) and compares to 32 (night yes), giving the
        // system's dark setting as the default when no preference is stored.
        boolean systemNightMode = (resources.getConfiguration().uiMode & 48) == 32;
        Context preferencesContext = getContext();
        if (preferencesContext == null) {
            throw new NullPointerException();
        }
        // The dark-mode row icon follows the stored preference, falling back to the system night
        // setting.
        if (AppPreferences.getInstance(preferencesContext).getBoolean("IS_DARK_MODE", systemNightMode)) {
            this.binding.darkModeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ss_darkmode, 0, 0, 0);
        } else {
            this.binding.darkModeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ss_lightmode, 0, 0, 0);
        }
        // Shows the installed version name in the about label; the stored preference value is used
        // only if the package lookup fails.
        try {
            Activity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            PackageManager packageManager = activity.getPackageManager();
            Activity packageActivity = getActivity();
            if (packageActivity == null) {
                throw new NullPointerException();
            }
            String versionName = packageManager.getPackageInfo(packageActivity.getPackageName(), 0).versionName;
            TextView aboutTextView = this.binding.aboutText;
            aboutTextView.setText(getResources().getString(R.string.lbl_about, new Object[]{versionName}));
        } catch (PackageManager.NameNotFoundException e) {
            // Fall back to the stored version when the package info is unavailable
            String versionName = AppPreferences.getInstance(getActivity()).getString("UPDATE_APP_VERSION");
            TextView aboutTextView = this.binding.aboutText;
            aboutTextView.setText(getResources().getString(R.string.lbl_about, new Object[]{versionName}));
        }
        // Row icons are loaded through AppCompatResources and set at the start side, so they flip
        // position in right-to-left layouts.
        TextView aboutIconView = this.binding.aboutText;
        Activity aboutActivity = getActivity();
        if (aboutActivity == null) {
            throw new NullPointerException();
        }
        aboutIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(aboutActivity, R.drawable.ic_ss_about), null, null, null);
        TextView accountIconView = this.binding.myAccountText;
        Activity accountActivity = getActivity();
        if (accountActivity == null) {
            throw new NullPointerException();
        }
        accountIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(accountActivity, R.drawable.ic_ss_account), null, null, null);
        TextView contactIconView = this.binding.contactUsText;
        Activity contactActivity = getActivity();
        if (contactActivity == null) {
            throw new NullPointerException();
        }
        contactIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(contactActivity, R.drawable.ic_ss_contact), null, null, null);
        TextView termsIconView = this.binding.termsConditionsText;
        Activity termsActivity = getActivity();
        if (termsActivity == null) {
            throw new NullPointerException();
        }
        termsIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(termsActivity, R.drawable.ic_ss_privacy_policy), null, null, null);
        TextView shareIconView = this.binding.shareAppText;
        Activity shareActivity = getActivity();
        if (shareActivity == null) {
            throw new NullPointerException();
        }
        shareIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(shareActivity, R.drawable.ic_ss_share), null, null, null);
        TextView settingsIconView = this.binding.settingsText;
        Activity settingsActivity = getActivity();
        if (settingsActivity == null) {
            throw new NullPointerException();
        }
        settingsIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(settingsActivity, R.drawable.ic_ss_settings), null, null, null);
        TextView logoutIconView = this.binding.logoutText;
        Activity logoutActivity = getActivity();
        if (logoutActivity == null) {
            throw new NullPointerException();
        }
        logoutIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(logoutActivity, R.drawable.ic_ss_logout), null, null, null);
        TextView contactUsTextView = this.binding.contactUsText;
        bindNavigation(contactUsTextView, ContactUsFragment.class, MoreEventType.EVENT_MORE_CONTACT_US);
        // Settings is made visible here and may be hidden again by updateLoginState for guests, so
        // this line must stay before that call.
        this.settingsView = this.binding.settingsText;
        if (this.settingsView == null) {
            throw new NullPointerException();
        }
        bindNavigation(this.settingsView, SettingsFragment.class, MoreEventType.EVENT_MORE_SETTINGS);
        this.settingsView.setVisibility(View.VISIBLE);
        this.myAccountTextView = this.binding.myAccountText;
        if (this.myAccountTextView == null) {
            throw new NullPointerException();
        }
        bindNavigation(this.myAccountTextView, MyAccountFragment.class, MoreEventType.EVENT_MORE_MY_ACCOUNT);
        TextView aboutNavigationView = this.binding.aboutText;
        bindNavigation(aboutNavigationView, AboutFragment.class, MoreEventType.EVENT_MORE_ABOUT);
        TextView termsTextView = this.binding.termsConditionsText;
        bindNavigation(termsTextView, TermsConditionsFragment.class, MoreEventType.EVENT_MORE_PRIVACY);
        TextView shareTextView = this.binding.shareAppText;
        // Shares a localized message built around the store link, with the two other share
        // arguments left empty.
        InstrumentationCallbacks.setOnClickListenerCalled(shareTextView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String string = MoreFragment.this.getString(R.string.txt_share_app, "https://play.google.com/store/apps/details?id=ae.belvatro.smartsupplier");
                FragmentActivity activity = MoreFragment.this.getActivity();
                if (activity != null) {
                    ShareUtils.share(activity, "", string, "");
                } else {
                    throw new NullPointerException();
                }
            }
        });
        this.loginLogoutTextView = this.binding.logoutText;
        if (this.loginLogoutTextView == null) {
            throw new NullPointerException();
        }
        // The same row serves as logout; for guests updateLoginState relabels it as login, but
        // this handler still logs a Logout event and calls confirmLogout.
        InstrumentationCallbacks.setOnClickListenerCalled(this.loginLogoutTextView,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LogApi.logFullEvent(AnalyticsConstants.instance.getMoreTabOptionEvent(),
                                getTitle2(),
                                AnalyticsConstants.instance.getNoneLabel(),
                                "Logout");
                        SessionManager.Companion sessionManager = SessionManager.Companion;
                        FragmentActivity activity = MoreFragment.this.getActivity();
                        if (activity != null) {
                            sessionManager.confirmLogout(activity);
                            return;
                        }
                        throw new NullPointerException();
                    }
                });
        Context themeContext = getContext();
        if (themeContext == null) {
            throw new NullPointerException();
        }
        Resources themeResources = themeContext.getResources();
        // Recomputes the same system-night default as above so the switch and the row icon agree.
        boolean systemNightModeDefault = (themeResources.getConfiguration().uiMode & 48) == 32;
        Context switchContext = getContext();
        if (switchContext == null) {
            throw new NullPointerException();
        }
        // The checked state is set before the listener is attached, so this initial setting does
        // not trigger a restart.
        if (AppPreferences.getInstance(switchContext).getBoolean("IS_DARK_MODE", systemNightModeDefault)) {
            Switch darkModeSwitch = this.binding.darkModeSwitch;
            darkModeSwitch.setChecked(true);
        } else {
            Switch darkModeSwitch = this.binding.darkModeSwitch;
            darkModeSwitch.setChecked(false);
        }
        // Each toggle stores the new value, applies the night mode and restarts the activity with
        // its own intent, in that order, so the restarted activity reads the stored value.
        this.binding.darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    AppPreferences.getInstance(MoreFragment.this.getContext()).putBoolean("IS_DARK_MODE", true);
                    UiHelper.INSTANCE.setNightMode(true);
                    Activity activity = MoreFragment.this.getActivity();
                    if (activity == null) {
                        throw new NullPointerException();
                    }
                    Intent intent = activity.getIntent();
                    MoreFragment.this.startActivity(intent);
                    Activity finishingActivity = MoreFragment.this.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                        return;
                    }
                    throw new NullPointerException();
                }
                AppPreferences.getInstance(MoreFragment.this.getContext()).putBoolean("IS_DARK_MODE", false);
                UiHelper.INSTANCE.setNightMode(false);
                Activity activity = MoreFragment.this.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                Intent intent = activity.getIntent();
                MoreFragment.this.startActivity(intent);
                Activity finishingActivity = MoreFragment.this.getActivity();
                if (finishingActivity != null) {
                    finishingActivity.finish();
                } else {
                    throw new NullPointerException();
                }
            }
        });
        // Runs last because it reads settingsView, myAccountTextView and loginLogoutTextView,
        // which are assigned above.
        updateLoginState();
    }

    @Override
    public void onVisibleLate() {
        super.onVisibleLate();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Hides the back button again each time the tab becomes visible, since another screen may
        // have shown it.
        hideBackButtonAction();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.more_vc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache when the view hierarchy is destroyed so no views from that
        // hierarchy are kept.
        clearCache();
    }
}
