/*
 * Holds the terms screen's app bar, included header binding, root layout and web view as public
 * final fields; the loaderview and view2 arguments are not stored.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TermsConditionBaseBinding extends ViewDataBinding {
  public final View appBar;

  public final AppVersionBaseBinding header;

  public final RelativeLayout rootLayout;

  public final WebView tcWebview;

  protected TermsConditionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, AppVersionBaseBinding header, View loaderview, RelativeLayout rootLayout,
      WebView tcWebview, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.header = header;
    // Marks the header as contained, so its rebind requests go through this binding.
    setContainedBinding(this.header);
    this.rootLayout = rootLayout;
    this.tcWebview = tcWebview;
  }
}
