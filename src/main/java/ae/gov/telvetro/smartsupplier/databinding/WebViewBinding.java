/*
 * Binds a veil layout that contains a text view and a web view. With no variables or observables,
 * each binding pass only clears the dirty flag. Three slots are mapped, and the constructor
 * schedules a first pass.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skydoves.androidveil.VeilLayout;

public class WebViewBinding extends WebViewBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    
    private long mDirtyFlags = -1L;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root veil layout; the static map puts dummyText in slot 1 and webView in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, views));
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the text from slot 1, the veil layout from slot 0 and the web view from
        // slot 2, and keeps only the veil layout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (VeilLayout) bindings[0], (WebView) bindings[2]);
        // Only the root has its tag cleared; the two children are located by id.
        this.veilLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        views = new SparseIntArray();
        views.put(R.id.dummyText, 1);
        views.put(R.id.webView, 2);
    }
}
