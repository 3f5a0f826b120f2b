/*
 * Base for a listing row built from two included layouts. It keeps their bindings as fields and
 * registers each with setContainedBinding, so this binding becomes their container.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Listing row: the included lookup item and paragraph.
 */
public abstract class LookupBaseBinding extends ViewDataBinding {
    public final BaseSummaryIconBinding lookupItem;
    public final BaseRelativeBinding paragraphComponent;

    protected LookupBaseBinding(Object bindingComponent, View root, int localFieldCount, BaseSummaryIconBinding lookupItem, BaseRelativeBinding paragraphComponent) {
        super(bindingComponent, root, localFieldCount);
        this.lookupItem = lookupItem;
        setContainedBinding(lookupItem);
        this.paragraphComponent = paragraphComponent;
        setContainedBinding(paragraphComponent);
    }
}
