/*
 * Base binding for the news row, holding its two icons and five texts in public final fields that
 * a subclass sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * News row: picture, hashtag icon and five texts (detail, header, sub detail, sub title, title).
 */
public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * The fields are numbered rather than named after what they show, so which text holds the
     * title depends only on the order the subclass passes them in. All five are TextViews and both
     * icons are AppCompatImageViews, so a swap still compiles.
     */
    protected AbstractIconTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
