/*
 * Holds typed references to the views of a card layout so callers can reach them without lookups;
 * the constructor stores each passed view in a public final field and passes the binding
 * component, root and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final LinearLayout buttons;

    public final LinearLayout buttonsLeft;

    public final Group background;

    public final AppCompatImageView iconView;

    public final Group labelContainer;

    public final RecyclerView recyclerView;

    public final TextView optionalText;

    public final TextView labelText;

    public final TextView numberText;

    public final TextView titleText;

    /**
     * Parameter names differ from field names: container goes to background, labelContanier to
     * labelContainer, recyclerView2 to recyclerView, btns and btnsLeft to buttons and buttonsLeft,
     * and the text views to their shorter names.
     */
    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , View background1
        , LinearLayout btns
        , LinearLayout btnsLeft
        , Group container
        , AppCompatImageView iconView
        , Group labelContanier
        , RecyclerView recyclerView2
        , TextView textOptional
        , TextView textViewLabel
        , TextView textViewNumber
        , TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = btns;
        this.buttonsLeft = btnsLeft;
        this.background = container;
        this.iconView = iconView;
        this.labelContainer = labelContanier;
        this.recyclerView = recyclerView2;
        this.optionalText = textOptional;
        this.labelText = textViewLabel;
        this.numberText = textViewNumber;
        this.titleText = textViewTitle;
    }

}
