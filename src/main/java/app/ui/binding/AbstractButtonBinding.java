package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Map search screen: the next button, the frame that holds the map and the frame that holds the search field.
 */
public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final Button nextButton;
    public final FrameLayout mapContainer;
    public final FrameLayout searchLayout;

    protected AbstractButtonBinding(Object bindingComponent, View root, int localFieldCount, Button nextButton, FrameLayout mapContainer, FrameLayout searchLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.mapContainer = mapContainer;
        this.searchLayout = searchLayout;
    }
}
