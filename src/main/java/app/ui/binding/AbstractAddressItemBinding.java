/*
 * Base of the address card binding. AddressListItemBinding finds the four views and hands them to
 * this constructor, and callers then use the public final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Address card: address type, edit and delete icons and the list of address details.
 */
public abstract class AbstractAddressItemBinding extends ViewDataBinding {
    public final TextView addressTypeView;
    public final ImageView imageViewDelete;
    public final ImageView imageViewEdit;
    public final RecyclerView recyclerView;

    /**
     * Each view is stored in parameter order with no check, so a null argument stays null in its
     * field; localFieldCount is the number of observed fields, and AddressListItemBinding passes
     * 0.
     */
    protected AbstractAddressItemBinding(Object bindingComponent, View root, int localFieldCount, TextView addressTypeView, ImageView imageViewDelete, ImageView imageViewEdit, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addressTypeView = addressTypeView;
        this.imageViewDelete = imageViewDelete;
        this.imageViewEdit = imageViewEdit;
        this.recyclerView = recyclerView;
    }
}
