/*
 * Declares a binding that exposes one WebView as a public final field, set by a concrete subclass
 * through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

/**
 * HTML content.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
