/*
 * Base for check-box rows. It holds a check box, an image, a detail text and a title, all supplied
 * already cast by subclasses. For example, CheckBoxItemBinding2 passes its slots 4, 2, 3 and 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView icon;
    public final TextView detail;
    public final TextView title;

    protected ItemCheckBaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ImageView icon, TextView detail, TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;
        this.icon = icon;
        this.detail = detail;
        this.title = title;
    }

}
