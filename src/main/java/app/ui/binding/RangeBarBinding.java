/*
 * Base binding that stores a RangeBar and the TextView beside it. Subclasses supply both views
 * already cast, and the superclass gets only the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;

public abstract class RangeBarBinding extends ViewDataBinding {

    public final RangeBar rangeBar;
    public final TextView valueText;

    protected RangeBarBinding(Object bindingComponent, View root, int localFieldCount, RangeBar rangeBar, TextView valueText) {
        super(bindingComponent, root, localFieldCount);

        this.rangeBar = rangeBar;
        this.valueText = valueText;
    }

}
