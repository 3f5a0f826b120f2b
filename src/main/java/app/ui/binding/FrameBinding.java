/*
 * Concrete binding for a layout that is only a FrameLayout. With no id table and no includes,
 * mapBindings returns a one-slot array holding just the root, which becomes the base class
 * container. A dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBinding extends BaseFrameBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Null because no child view needs a slot; the root alone fills slot 0.
    */
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public FrameBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FrameLayout)bindings[0]);
      this.mDirtyFlags = -1L;
      // container is the root here, so its plain tag is cleared before setRootTag attaches this
      // binding to the same view.
      this.container.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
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
}
