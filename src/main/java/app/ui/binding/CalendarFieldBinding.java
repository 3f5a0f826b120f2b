/*
 * Holds the date field's six views as public final fields that CalendarFieldBindingImpl fills from
 * its mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Date field: label row (valueText, tooltip editIcon), the clickable field showing the date or placeholder (titleText) and its icon.
 */
public abstract class CalendarFieldBinding extends ViewDataBinding {
    public final LinearLayout clickableLayout;
    /**
     * Filled from the view with id toolTip.
     */
    public final ImageView editIcon;
    public final ImageView iconImage;
    public final ConstraintLayout labelLayout;
    /**
     * Filled from the calendarValue view, so it carries the date text even though its name says
     * title.
     */
    public final TextView titleText;
    /**
     * Filled from the textViewTitle view, the label, despite the name valueText.
     */
    public final TextView valueText;

    protected CalendarFieldBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout clickableLayout, ImageView editIcon, ImageView iconImage, ConstraintLayout labelLayout, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.clickableLayout = clickableLayout;
        this.editIcon = editIcon;
        this.iconImage = iconImage;
        this.labelLayout = labelLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
