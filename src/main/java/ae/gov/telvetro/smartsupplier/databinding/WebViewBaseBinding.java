/*
 * Keeps only the veil layout of a web view screen in a public field; the dummy text and the web
 * view are passed to the constructor but stored nowhere.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.skydoves.androidveil.VeilLayout;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final VeilLayout veilLayout;
   

    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dummyText, VeilLayout veilLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.veilLayout = veilLayout;
    }
}
