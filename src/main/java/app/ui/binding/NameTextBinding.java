/*
 * Base for an info row that exposes an arrow icon, the LinearLayout holding the texts and two text
 * views as public final fields. A subclass sets them once through the protected constructor. Which
 * view lands in firstText and which in secondText depends only on the order of the arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Info row: title (secondText), description (firstText) and an arrow.
 */
public abstract class NameTextBinding extends ViewDataBinding {
    public final AppCompatImageView arrowView;
    public final LinearLayout infoLayout;
    public final TextView firstText;
    public final TextView secondText;

    protected NameTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowView, LinearLayout infoLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.infoLayout = infoLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
