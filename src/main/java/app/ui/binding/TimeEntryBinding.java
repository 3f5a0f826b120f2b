/*
 * Declares a binding that exposes four views of a row as public final fields, set once by the
 * constructor from views a concrete subclass has mapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Vehicle item: plate, name, caption and time.
 */
public abstract class TimeEntryBinding extends ViewDataBinding {
    public final TextView captionText;
    public final TextView nameText;
    public final LinearLayout plateLayout;
    public final TextView timeText;

    /**
     * A subclass must pass the views in this order: caption, name, plate layout, time.
     */
    protected TimeEntryBinding(Object bindingComponent, View root, int localFieldCount, TextView captionText, TextView nameText, LinearLayout plateLayout, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
        this.nameText = nameText;
        this.plateLayout = plateLayout;
        this.timeText = timeText;
    }
}
