/*
 * Abstract binding for a list item with a thumbnail image and title and detail texts. The
 * constructor stores its imageViewThumb, txtViewDetail and txtViewTitle arguments under the
 * shorter field names thumbnail, detail and title.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailItemBinding extends ViewDataBinding {
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView detail;
    public final android.widget.TextView title;

    protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewThumb
        , android.widget.TextView txtViewDetail
        , android.widget.TextView txtViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = imageViewThumb;
        this.detail = txtViewDetail;
        this.title = txtViewTitle;
    }
}
