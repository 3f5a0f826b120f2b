/*
 * Holds the seven views of the expandable icon details layout as public final fields, filled once
 * by the constructor from DetailItemBinding's mapped array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Expandable icon details: the header row (rootLayout) with image, title, details and arrow, and the expandable layout.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    public final LinearLayout expandLayout;
    /**
     * Filled from the iconView id; imageView below is a different view, filled from the imageView
     * id.
     */
    public final ImageView iconView;
    public final ImageView imageView;
    /**
     * Filled from the mainView id at slot 4, not from the layout's root, which DetailItemBinding
     * keeps separately as rootView.
     */
    public final RelativeLayout rootLayout;
    public final TextView txtViewDetails;
    public final TextView txtViewSubDetails;
    public final TextView txtViewTitle;

    protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout expandLayout, ImageView iconView, ImageView imageView, RelativeLayout rootLayout, TextView txtViewDetails, TextView txtViewSubDetails, TextView txtViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.expandLayout = expandLayout;
        this.iconView = iconView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.txtViewDetails = txtViewDetails;
        this.txtViewSubDetails = txtViewSubDetails;
        this.txtViewTitle = txtViewTitle;
    }
}
