/*
 * Keeps three of the empty-state layout's seven views in public fields; the animation, image and
 * two text views are accepted by the constructor but not stored.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for an empty-state mainView exposing the refresh btnRefresh, the constraint mainView and the state
 * container. EmptyStateBinding fills them from slots 4, 0 and 5.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnRefresh;
    @NonNull
    public final ConstraintLayout mainView;
    @NonNull
    public final LinearLayout refreshing;


    /**
     * The subclass casts its slots straight into these parameters, so a view whose type changes in
     * the layout fails at that cast.
     */
    protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, final LottieAnimationView anim, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = appCompatButton;
        this.mainView = constraintLayout;
        this.refreshing = linearLayout;
    }
}
