/*
 * Abstract binding for a detail card that exposes fifteen of its views as public final fields.
 * They are the title, type, number and number-label texts, an organisation text, two detail rows
 * each with an icon, a layout and a text, a small image, an info icon, and a favourite frame with
 * its icon. A subclass resolves the views from the inflated tree and hands them to the protected
 * constructor. That constructor runs the ViewDataBinding constructor before assigning any field,
 * and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout favoriteFrame;
    public final androidx.appcompat.widget.AppCompatImageView infoIcon;
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    public final android.widget.ImageView detailIcon1;
    public final android.widget.ImageView detailIcon2;
    public final android.widget.LinearLayout detailLayout1;
    public final android.widget.LinearLayout detailLayout2;
    public final androidx.appcompat.widget.AppCompatImageView smallImage;
    public final android.widget.TextView detailText1;
    public final android.widget.TextView detailText2;
    public final android.widget.TextView numberLabel;
    public final android.widget.TextView number;
    public final android.widget.TextView title;
    public final android.widget.TextView type;
    public final android.widget.TextView orgName;

    /**
     * Eighteen views arrive here. Four are AppCompatImageViews spread through the list and the
     * last seven are TextViews, so a subclass that reorders arguments of the same type still
     * compiles but wires the wrong views. The order here and in the subclass must therefore change
     * together.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowView
        , android.widget.FrameLayout favoriteFrame
        , androidx.appcompat.widget.AppCompatImageView infoIcon
        , androidx.appcompat.widget.AppCompatImageView favoriteIcon
        , android.widget.ImageView detailIcon1
        , android.widget.ImageView detailIcon2
        , android.widget.LinearLayout infoView
        , android.widget.LinearLayout detailLayout1
        , android.widget.LinearLayout detailLayout2
        , android.widget.LinearLayout llForDetail1
        , androidx.appcompat.widget.AppCompatImageView smallImage
        , android.widget.TextView detailText1
        , android.widget.TextView detailText2
        , android.widget.TextView numberLabel
        , android.widget.TextView number
        , android.widget.TextView title
        , android.widget.TextView type
        , android.widget.TextView orgName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteFrame = favoriteFrame;
        this.infoIcon = infoIcon;
        this.favoriteIcon = favoriteIcon;
        this.detailIcon1 = detailIcon1;
        this.detailIcon2 = detailIcon2;
        this.detailLayout1 = detailLayout1;
        this.detailLayout2 = detailLayout2;
        this.smallImage = smallImage;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.numberLabel = numberLabel;
        this.number = number;
        this.title = title;
        this.type = type;
        this.orgName = orgName;
    }
}
