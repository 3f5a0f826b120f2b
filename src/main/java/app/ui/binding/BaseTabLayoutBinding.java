/*
 * Holds the Material TabLayout of a tab bar layout as a final field, set once by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    protected BaseTabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
