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
 * Base for an empty-state layout exposing the refresh button, the constraint layout and the state
 * container. EmptyStateBinding fills them from slots 4, 0 and 5.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LinearLayout stateContainer;


    protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, final LottieAnimationView anim, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = appCompatButton;
        this.layout = constraintLayout;
        this.stateContainer = linearLayout;
    }
}
