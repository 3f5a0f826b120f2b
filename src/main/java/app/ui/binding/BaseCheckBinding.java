/*
 * Holds typed references to the views of a checkable row: a check box, an icon, a container and
 * three text views. A subclass resolves them from the inflated layout and fixes them at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView descView;
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public final LinearLayout container;
    public final TextView subtitleView;


    /**
     * Arguments map by role, not by position: desc fills descView, and iconView takes the
     * AppCompatImageView argument.
     */
    protected BaseCheckBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox, AppCompatImageView iconView, TextView title, LinearLayout container
            , TextView desc, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.descView = desc;
        this.iconView = iconView;
        this.titleView = title;
        this.container = container;
        this.subtitleView = subtitle;
    }
}
