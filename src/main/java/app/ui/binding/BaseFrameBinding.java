/*
 * Abstract binding exposing a single FrameLayout as container; the constructor runs
 * ViewDataBinding setup and then stores it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
   public final FrameLayout container;

   protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
   }
}
