/*
 * Holds the five views of the subscription card as public final fields, set once by the
 * constructor from whatever a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Subscription card: title, detail, info, status badge and action buttons.
 */
public abstract class ButtonsBaseBinding extends ViewDataBinding {
    public final LinearLayout buttons;
    public final TextView detail;
    public final TextView info;
    public final TextView status;
    public final TextView title;

    /**
     * Arguments are stored as given with no null check, so a missing view shows up later as a null
     * field.
     */
    protected ButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttons, TextView detail, TextView info, TextView status, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.buttons = buttons;
        this.detail = detail;
        this.info = info;
        this.status = status;
        this.title = title;
    }
}
