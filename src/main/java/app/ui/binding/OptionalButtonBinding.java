/*
 * Concrete binding for a titled row with an optional-label text and a button. Four ids map to
 * slots 1 to 4, mapBindings fills a five-slot array, and the constructor passes the button, the
 * container and both text views to BaseButtonRowBinding. A dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state the binding keeps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class OptionalButtonBinding extends BaseButtonRowBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds.put(ViewIds.container, 1);
      sViewsWithIds.put(ViewIds.textViewTitle, 2);
      sViewsWithIds.put(ViewIds.textOptional, 3);
      sViewsWithIds.put(ViewIds.button, 4);
   }

   public OptionalButtonBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private OptionalButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Order passed: slot 4 (button), slot 1 (container), slot 3 (textOptional), slot 2
      // (textViewTitle).
      super(bindingComponent, root, 0, (Button)bindings[4], (RelativeLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      // Starts with every bit set so the binding counts as pending even before invalidateAll.
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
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

   /**
    * Returns false because the constructor registers zero observed fields, so no field change can
    * require a rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
