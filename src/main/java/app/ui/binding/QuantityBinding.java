/*
 * Holds typed references to a quantity stepper's views: a title, minus and plus TextViews, an
 * EditText value field and the LinearLayout root. The constructor stores each one in a public
 * final field, mapping btnMinus to minusButton, btnPlus to plusButton, editTextValue to
 * valueField, parentPanel to rootLayout and textViewTitle to titleView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuantityBinding extends ViewDataBinding {
    public final TextView minusButton;

    public final TextView plusButton;

    public final EditText valueField;

    public final LinearLayout rootLayout;

    public final TextView titleView;

    protected QuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnMinus
        , TextView btnPlus
        , EditText editTextValue
        , LinearLayout parentPanel
        , TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minusButton = btnMinus;
        this.plusButton = btnPlus;
        this.valueField = editTextValue;
        this.rootLayout = parentPanel;
        this.titleView = textViewTitle;
    }

}
