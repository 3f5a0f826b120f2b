/*
 * Base for the coach mark item binding: exposes the left and right layouts and icons, and holds
 * the bindable coachMark variable, which subclasses store and rebind through setCoachMark.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rizafu.coachmark.b_2;

public abstract class CoachMarkBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Read by the subclass's binding pass; it may be null, and then no observables are read from
     * it.
     */
    @Bindable
    protected b_2 coachMark;

    protected CoachMarkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setCoachMark(@Nullable b_2 coachMark);
}
