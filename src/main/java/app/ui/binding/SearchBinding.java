/*
 * Base binding that exposes one SearchView, supplied already cast by a subclass, as a public final
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {

    public final SearchView searchView;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, SearchView searchView) {
        super(bindingComponent, root, localFieldCount);

        this.searchView = searchView;
    }

}
