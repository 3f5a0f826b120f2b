/*
 * Holds final references to the settings screen's scroll container, dark-mode switch and one text
 * row per option. They are assigned once when the concrete binding constructs it.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final Switch darkModeSwitch;

  public final TextView aboutText;

  public final TextView contactUsText;

  public final TextView darkModeText;

  public final TextView languageText;

  public final TextView logoutText;

  public final TextView myAccountText;

  public final TextView settingsText;

  public final TextView shareAppText;

  public final TextView termsConditionsText;

  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout enableDarkmodeView, ScrollView scrollView, Switch darkModeSwitch,
      TextView aboutText, TextView contactUsText, TextView darkModeText,
      TextView languageText, TextView logoutText, TextView myAccountText,
      TextView settingsText, TextView shareAppText, TextView termsConditionsText) {
    // The parameter order differs from the slot order: logoutText receives slot 11, while
    // myAccountText receives slot 2. Nine arguments are TextViews, so a swapped pair compiles and
    // wires the wrong row.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.darkModeSwitch = darkModeSwitch;
    this.aboutText = aboutText;
    this.contactUsText = contactUsText;
    this.darkModeText = darkModeText;
    this.languageText = languageText;
    this.logoutText = logoutText;
    this.myAccountText = myAccountText;
    this.settingsText = settingsText;
    this.shareAppText = shareAppText;
    this.termsConditionsText = termsConditionsText;
  }
}
