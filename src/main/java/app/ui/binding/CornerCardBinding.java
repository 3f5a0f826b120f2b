/*
 * Abstract binding for a card with title, summary and description texts and four corner
 * ConstraintLayout panels, exposing those seven views as public final fields. A concrete subclass
 * finds the views in the inflated tree and passes them to the protected constructor, which runs
 * the ViewDataBinding constructor before assigning any field. Because the fields are final,
 * callers may keep references to them for as long as the binding lives.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CornerCardBinding extends ViewDataBinding {
    public final android.widget.TextView txtViewDesc;
    public final android.widget.TextView txtViewSummary;
    public final android.widget.TextView txtViewTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout viewBottomLeft;
    public final androidx.constraintlayout.widget.ConstraintLayout viewBottomRight;
    public final androidx.constraintlayout.widget.ConstraintLayout viewTopLeft;
    public final androidx.constraintlayout.widget.ConstraintLayout viewTopRight;

    /**
     * Arguments come in alphabetical order: buttons, images, texts, then corner panels. Many share
     * a type, so a subclass that swapped two of them would still compile but wire the wrong views;
     * the order here and in the subclass must change together.
     */
    protected CornerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnBottomLeft
        , android.widget.TextView btnBottomRight
        , android.widget.TextView btnTopLeft
        , android.widget.TextView btnTopRight
        , android.widget.ImageView imgBottomLeft
        , android.widget.ImageView imgBottomRight
        , android.widget.ImageView imgTopLeft
        , android.widget.ImageView imgTopRight
        , android.widget.TextView txtViewDesc
        , android.widget.TextView txtViewSummary
        , android.widget.TextView txtViewTitle
        , androidx.constraintlayout.widget.ConstraintLayout viewBottomLeft
        , androidx.constraintlayout.widget.ConstraintLayout viewBottomRight
        , androidx.constraintlayout.widget.ConstraintLayout viewTopLeft
        , androidx.constraintlayout.widget.ConstraintLayout viewTopRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtViewDesc = txtViewDesc;
        this.txtViewSummary = txtViewSummary;
        this.txtViewTitle = txtViewTitle;
        this.viewBottomLeft = viewBottomLeft;
        this.viewBottomRight = viewBottomRight;
        this.viewTopLeft = viewTopLeft;
        this.viewTopRight = viewTopRight;
    }
}
