/*
 * Base binding for the timer, exposing its action row and three texts as public final fields;
 * ActionsItemBindingImpl finds the views and passes them in this constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Timer: title, time, date and a row of action buttons.
 */
public abstract class ActionsItemBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * dateText, timeText and titleText are all TextViews, so only the argument order keeps each in
     * its field.
     */
    protected ActionsItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout actionsLayout, TextView dateText, TextView timeText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
