/*
 * Exposes two AppCompatImageView references and five numbered text views for a layout with several
 * text lines. A subclass supplies the views once through the constructor, and the fields stay
 * fixed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMultiTextBinding extends ViewDataBinding {

    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * The text views map one to one: textView1 through textView5 fill the fields of the same
     * number.
     */
    protected BaseMultiTextBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView image1, AppCompatImageView image2, LinearLayout linearLayout1,
                                   LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatImageView image3,
                                   LinearLayout linearLayout4, TextView textView1, TextView textView2, TextView textView3,
                                   TextView textView4, TextView textView5) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = image2;
        this.imageView2 = image3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
