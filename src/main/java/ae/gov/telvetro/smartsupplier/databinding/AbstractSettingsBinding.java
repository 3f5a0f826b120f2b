package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the settings layout. enableDarkmodeView is taken by the constructor but not
 * stored, so it cannot be reached through this binding.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final Switch switchDarkmode;

  public final TextView textViewAboutSs;

  public final TextView textViewContactUs;

  public final TextView textViewEnableDarkmode;

  public final TextView textViewLangauge;

  public final TextView textViewLogout;

  public final TextView textViewMyAccount;

  public final TextView textViewSettings;

  public final TextView textViewShareApp;

  public final TextView textViewTermsConditions;

  /**
   * All arguments are positional. Most are TextViews, so swapping two of them here or in
   * SettingsBindingImpl still compiles but wires the wrong views.
   */
  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout enableDarkmodeView, ScrollView scrollView, Switch switchDarkmode,
      TextView textViewAboutSs, TextView textViewContactUs, TextView textViewEnableDarkmode,
      TextView textViewLangauge, TextView textViewLogout, TextView textViewMyAccount,
      TextView textViewSettings, TextView textViewShareApp, TextView textViewTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.switchDarkmode = switchDarkmode;
    this.textViewAboutSs = textViewAboutSs;
    this.textViewContactUs = textViewContactUs;
    this.textViewEnableDarkmode = textViewEnableDarkmode;
    this.textViewLangauge = textViewLangauge;
    this.textViewLogout = textViewLogout;
    this.textViewMyAccount = textViewMyAccount;
    this.textViewSettings = textViewSettings;
    this.textViewShareApp = textViewShareApp;
    this.textViewTermsConditions = textViewTermsConditions;
  }
}
