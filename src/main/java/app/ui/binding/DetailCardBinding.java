package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the card's images, detail rows, favourite frame and text views. All are
 * final and set once by the constructor.
 */
public abstract class DetailCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameFavorite;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatImageView imageViewFavorite;
    public final android.widget.ImageView imgViewDetail1;
    public final android.widget.ImageView imgViewDetail2;
    public final android.widget.LinearLayout layoutForDetail1;
    public final android.widget.LinearLayout layoutForDetail2;
    public final androidx.appcompat.widget.AppCompatImageView smallImageView;
    public final android.widget.TextView textViewDetail1;
    public final android.widget.TextView textViewDetail2;
    public final android.widget.TextView textViewNumLabel;
    public final android.widget.TextView textViewNumber;
    public final android.widget.TextView textViewTitle;
    public final android.widget.TextView textViewType;
    public final android.widget.TextView textviewOrgname;

    /**
     * The parameters follow name order, not the slot order used in DetailCardBindingImpl. For
     * example, arrowView comes first here but is filled from slot 16 there. Callers must match
     * each view by name, never by position.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowView
        , android.widget.FrameLayout frameFavorite
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatImageView imageViewFavorite
        , android.widget.ImageView imgViewDetail1
        , android.widget.ImageView imgViewDetail2
        , android.widget.LinearLayout infoView
        , android.widget.LinearLayout layoutForDetail1
        , android.widget.LinearLayout layoutForDetail2
        , android.widget.LinearLayout llForDetail1
        , androidx.appcompat.widget.AppCompatImageView smallImageView
        , android.widget.TextView textViewDetail1
        , android.widget.TextView textViewDetail2
        , android.widget.TextView textViewNumLabel
        , android.widget.TextView textViewNumber
        , android.widget.TextView textViewTitle
        , android.widget.TextView textViewType
        , android.widget.TextView textviewOrgname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameFavorite = frameFavorite;
        this.imageView = imageView;
        this.imageViewFavorite = imageViewFavorite;
        this.imgViewDetail1 = imgViewDetail1;
        this.imgViewDetail2 = imgViewDetail2;
        this.layoutForDetail1 = layoutForDetail1;
        this.layoutForDetail2 = layoutForDetail2;
        this.smallImageView = smallImageView;
        this.textViewDetail1 = textViewDetail1;
        this.textViewDetail2 = textViewDetail2;
        this.textViewNumLabel = textViewNumLabel;
        this.textViewNumber = textViewNumber;
        this.textViewTitle = textViewTitle;
        this.textViewType = textViewType;
        this.textviewOrgname = textviewOrgname;
    }
}
