/*
 * Base for a spinner form layout. It keeps the header, body and footer layouts, an icon, a label
 * and the Spinner as public final fields, each assigned once from views a subclass has already
 * located and cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public final LinearLayout bodyLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final TextView labelView;
    public final Spinner spinner;

    /**
     * Views are passed by position, and several parameters share a type (ImageView, LinearLayout,
     * TextView). Swapping two of the same type still compiles but stores the wrong view.
     */
    protected SpinnerFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, EditText inputText, LinearLayout headerLayout, RelativeLayout spacerLayout, LinearLayout bodyLayout, Spinner spinner, LinearLayout footerLayout, TextView detailView, TextView labelView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);

        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.spinner = spinner;
    }

}
