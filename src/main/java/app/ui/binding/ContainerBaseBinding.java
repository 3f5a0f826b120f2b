package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Map location: the frame that holds the map and the layout that holds the child components.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final FrameLayout mapContainer;

    protected ContainerBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, FrameLayout mapContainer) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.mapContainer = mapContainer;
    }
}
