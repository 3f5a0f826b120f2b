package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAboutBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final TextView txtviewCopyright;

  public final TextView txtviewVersion;

  public final WebView webView;

  protected AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgSsLogo, ScrollView scrollView, TextView txtviewCopyright,
      TextView txtviewVersion, WebView webView) {
    // The local field count tells ViewDataBinding how many observable fields to track; the About
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.txtviewCopyright = txtviewCopyright;
    this.txtviewVersion = txtviewVersion;
    this.webView = webView;
  }
}
