/*
 * Holds final references to the views of one selectable row, assigned once by a subclass
 * constructor from its mapped array. Nothing here writes to the views, so text, checked state and
 * visibility must be set by code holding the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Selectable implementer: radio button, title, detail, sub details, price, the first chips and the expandable rest.
 */
public abstract class RadioItemBinding2 extends ViewDataBinding {
    public final TextView detailText;
    public final LinearLayout expandableContainer;
    public final ImageView imageArrow;
    public final TextView priceText;
    public final RadioButton radioButton;
    public final TextView subDetailsText;
    public final TextView titleText;
    public final LinearLayout topContainer;

    /**
     * The parameters follow the alphabetical order of the field names, which is also the order in
     * which the subclass casts its slots 1 to 8.
     */
    protected RadioItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView detailText, LinearLayout expandableContainer, ImageView imageArrow, TextView priceText, RadioButton radioButton, TextView subDetailsText, TextView titleText, LinearLayout topContainer) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.expandableContainer = expandableContainer;
        this.imageArrow = imageArrow;
        this.priceText = priceText;
        this.radioButton = radioButton;
        this.subDetailsText = subDetailsText;
        this.titleText = titleText;
        this.topContainer = topContainer;
    }
}
