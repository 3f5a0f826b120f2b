/*
 * Base binding for a two-column layout: it stores a title text, left and right column layouts and
 * a RelativeLayout root, each supplied already cast by a subclass. The superclass receives only
 * the component, root view and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ColumnsBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    protected ColumnsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout leftLayout, LinearLayout rightLayout, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rootLayout = rootLayout;
    }

}
