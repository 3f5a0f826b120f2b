/*
 * Base binding for the expandable line item. A subclass finds the thirteen views and hands them to
 * the constructor, which stores each in a public final field. This class sets no text and listens
 * to no input; it only holds the views.
 */
package app.ui.binding;

import ae.gov.belvatro.librarydesignelements.ui.DSGThemeEditText;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Expandable line item: the title, its more/less toggles (topDivider and bottomDivider are their clickable areas), the input with its label, maximum and error row.
 */
public abstract class AbstractFormFieldBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any view class in the layout fits; through these fields a caller can
     * set visibility or listeners but not text.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final LinearLayout fieldsetLayout;
    public final DSGThemeEditText editTextValue;
    public final LinearLayout phoneNumberLayout;
    public final TextView labelView;
    public final ConstraintLayout mainLayout;
    public final TextView titleView;
    public final TextView errorView;
    public final TextView toolTipView;
    public final TextView maxLabelView;
    public final TextView valueView;
    public final CheckedTextView checkedTextView;

    /**
     * All thirteen views are positional: six are TextViews, two are Views and two are
     * LinearLayouts, so a swapped pair still compiles and lands in the wrong field. A subclass
     * must keep exactly this order.
     */
    protected AbstractFormFieldBinding(Object bindingComponent, View root, int localFieldCount, View topDivider, View bottomDivider, LinearLayout fieldsetLayout, DSGThemeEditText editTextValue, LinearLayout phoneNumberLayout, TextView labelView, ConstraintLayout mainLayout, TextView titleView, TextView errorView, TextView toolTipView, TextView maxLabelView, TextView valueView, CheckedTextView checkedTextView) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.fieldsetLayout = fieldsetLayout;
        this.editTextValue = editTextValue;
        this.phoneNumberLayout = phoneNumberLayout;
        this.labelView = labelView;
        this.mainLayout = mainLayout;
        this.titleView = titleView;
        this.errorView = errorView;
        this.toolTipView = toolTipView;
        this.maxLabelView = maxLabelView;
        this.valueView = valueView;
        this.checkedTextView = checkedTextView;
    }
}
