/*
 * Base for a contact card that exposes four TextViews and a verified-mark ImageView as public
 * final fields. The constructor assigns each argument to the field in the same position, so which
 * view a field holds is fixed only by the order in which a subclass passes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Contact card: the name line (emailText), position (mobileText), e-mail (nameText), mobile (positionText) and verified mark.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public final TextView emailText;
    public final TextView mobileText;
    public final TextView nameText;
    public final TextView positionText;
    public final ImageView verifiedImage;

    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, TextView emailText, TextView mobileText, TextView nameText, TextView positionText, ImageView verifiedImage) {
        super(bindingComponent, root, localFieldCount);
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.verifiedImage = verifiedImage;
    }
}
