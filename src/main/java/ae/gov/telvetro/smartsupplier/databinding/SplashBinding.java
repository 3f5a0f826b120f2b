/*
 * Binds the splash layout, which declares no variables, to the views of AbstractSplashBinding.
 * mapBindings fills six slots: the ConstraintLayout root in slot 0, then the animation view, logo,
 * button row and the English and Arabic buttons in slots 1 to 5. The private constructor passes
 * them in the superclass's order. dirtyBits starts at -1, and each binding pass only resets it to
 * zero.
 */
package ae.gov.telvetro.smartsupplier.databinding;

import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class SplashBinding extends AbstractSplashBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.splash_anim, 1);
        viewIdMap.put(R.id.smartdubai_logo, 2);
        viewIdMap.put(R.id.lay_buttons, 3);
        viewIdMap.put(R.id.btn_english, 4);
        viewIdMap.put(R.id.btn_arabic, 5);
    }
    // status bits
    private long dirtyBits = -1;
    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, made of the root plus the five ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, the argument order is 5, 4, 3, 0, 2, 1, so the Arabic button comes first and
        // the root fourth; adding a view means matching the superclass's parameter position, not
        // its slot number.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4],
                (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (LottieAnimationView) bindings[1]);

        // The root's tag is cleared before setRootTag stores this binding on it.
        this.splashLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
