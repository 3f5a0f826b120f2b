/*
 * Holds the card's CardView and the nested ScoreCardBinding toolbar, and registers the toolbar as
 * a contained binding so its rebind requests are routed through this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ScoreCardBinding toolbar;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ScoreCardBinding toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

}
