/*
 * Exposes the pager, tab layout, root container and an included attachment item binding; the
 * option buttons layout and the shadow view reach the constructor but are not kept.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayoutCompat container;
    @Nullable
    public final ListItemBaseBinding attachmentItem;
    @NonNull
    public final TabLayout tabLayout;

    protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat layoutOptionButtons, ViewPager pager, LinearLayoutCompat container, View shadow, TabLayout tabLayout, ListItemBaseBinding attachmentItem) {
        super(_bindingComponent, _root, _localFieldCount);

        this.pager = pager;
        this.container = container;
        this.tabLayout = tabLayout;
        this.attachmentItem = attachmentItem;
        // Marks this binding as the container of the attachment binding, so rebinds requested by
        // the child are handled through this binding.
        setContainedBinding(this.attachmentItem);
    }
}
