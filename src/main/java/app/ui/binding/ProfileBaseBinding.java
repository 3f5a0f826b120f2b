/*
 * Base that exposes a grade TextView, a name TextView and a profile ImageView as public final
 * fields. A subclass finds them and passes them, in that order, through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Profile: picture, name and grade.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final TextView gradeText;
    public final TextView nameText;
    public final ImageView profileImage;

    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView gradeText, TextView nameText, ImageView profileImage) {
        super(bindingComponent, root, localFieldCount);
        this.gradeText = gradeText;
        this.nameText = nameText;
        this.profileImage = profileImage;
    }
}
