/*
 * Holds the collapsible header's six views as public final fields, set once by the constructor
 * from whatever a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Collapsible header: title (secondaryText), description (primaryText), the expandable layout (firstContainer) and the info layout (secondContainer).
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final LinearLayout firstContainer;
    public final ImageView iconView;
    public final LinearLayout secondContainer;
    /**
     * This is a separate argument from the root handed to ViewDataBinding, so it need not be the
     * layout's top view.
     */
    public final RelativeLayout rootLayout;
    public final TextView secondaryText;

    /**
     * Arguments are matched by position and primaryText comes first, so a caller that swaps the
     * two TextViews swaps the description and the title.
     */
    protected DetailBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, LinearLayout firstContainer, ImageView iconView, LinearLayout secondContainer, RelativeLayout rootLayout, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.firstContainer = firstContainer;
        this.iconView = iconView;
        this.secondContainer = secondContainer;
        this.rootLayout = rootLayout;
        this.secondaryText = secondaryText;
    }
}
