/*
 * Base for an insurance quote row that holds one included provider item, a plain header TextView
 * and two included label/value rows. The constructor stores all four but registers only the three
 * included bindings with setContainedBinding. The header is a view rather than a binding, so it is
 * only kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Insurance quote: the provider item, a header and two label/value rows.
 */
public abstract class PackageIncludesBinding extends ViewDataBinding {
    public final BaseImageTextBinding3 firstItem;
    public final TextView headerText;
    public final TwoTextBinding secondItem;
    public final TwoTextBinding thirdItem;

    protected PackageIncludesBinding(Object bindingComponent, View root, int localFieldCount, BaseImageTextBinding3 firstItem, TextView headerText, TwoTextBinding secondItem, TwoTextBinding thirdItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        setContainedBinding(firstItem);
        this.headerText = headerText;
        this.secondItem = secondItem;
        setContainedBinding(secondItem);
        this.thirdItem = thirdItem;
        setContainedBinding(thirdItem);
    }
}
