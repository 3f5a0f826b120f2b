/*
 * Holds the root relative layout of a recycler screen as container; the recycler view passed to
 * the constructor is kept in no field.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    protected RelativeRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, RecyclerView recyclerViewHomeScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
