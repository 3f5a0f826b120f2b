/*
 * Base binding for a radio item whose only public field is the container layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioItemBinding extends ViewDataBinding {
    
    public final android.widget.LinearLayout container;

    /**
     * Subclasses pass nine views in a fixed order, with the container as the fifth argument.
     * RadioItemBinding passes its root view in that position.
     */
    protected BaseRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton btnRadio, android.widget.LinearLayout detailWrapper
        , android.widget.LinearLayout iconWrapper, android.widget.ImageView imageView2
        , android.widget.LinearLayout container, android.widget.TextView txtViewDetails
        , android.widget.TextView txtViewSubDetails, android.widget.TextView txtViewSubTitle
        , android.widget.TextView txtViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
