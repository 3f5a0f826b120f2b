/*
 * Holds three text views and two included ProfileImageBaseBinding children, and ties each child to
 * this binding when it is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNestedBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final ProfileImageBaseBinding itemOne;

    public final ProfileImageBaseBinding itemTwo;

    protected BaseNestedBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle
            , TextView detail, ProfileImageBaseBinding item1, ProfileImageBaseBinding item2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.detailView = detail;
        this.itemOne = item1;
        // setContainedBinding registers the included binding as a child of this one, so the data
        // binding library can route the child's rebinds through this binding.
        this.setContainedBinding(item1);
        this.itemTwo = item2;
        this.setContainedBinding(item2);
    }
}
