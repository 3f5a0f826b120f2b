/*
 * Binds a list item whose root is a veil layout that holds a top bar, orgIcon, an info view and
 * title, description and date texts. With no variables or observables, each binding pass only
 * clears the dirty flag. The constructor maps seven slots, passes them to the base class and
 * schedules a first pass.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.skydoves.androidveil.VeilLayout;

public class TopBarItemBinding extends ListItemBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray views;
    
    private long mDirtyFlags = -1L;

    public TopBarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root veil layout, and the six ids in views fill slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, views));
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

    private TopBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach parameters out of index order: 3 info view, 2 orgIcon, 6 date, 5
        // description, 4 title, 1 top bar, 0 veil layout. So textViewTitle, textViewDesc and
        // textViewDate land in titleView, descView and dateView.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[3], (AppCompatImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[1], (VeilLayout) bindings[0]);
        this.veilLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        views = new SparseIntArray();
        views.put(R.id.topBar, 1);
        views.put(R.id.orgIcon, 2);
        views.put(R.id.infoView, 3);
        views.put(R.id.textViewTitle, 4);
        views.put(R.id.textViewDesc, 5);
        views.put(R.id.textViewDate, 6);
    }
}
