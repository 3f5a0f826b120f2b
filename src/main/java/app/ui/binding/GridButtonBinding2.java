/*
 * Concrete binding for a grid button layout. Five view ids map to slots 1 to 5, mapBindings fills
 * a six-slot array with the root at slot 0, and the constructor casts the slots into
 * BaseTitleIconBinding. No variables or observed fields exist, so the binding keeps only a dirty
 * flag that invalidateAll raises and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class GridButtonBinding2 extends BaseTitleIconBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds.put(ViewIds.titleView, 1);
      sViewsWithIds.put(ViewIds.grid_button_title, 2);
      sViewsWithIds.put(ViewIds.grid_button_detail, 3);
      sViewsWithIds.put(ViewIds.smallIcon, 4);
      sViewsWithIds.put(ViewIds.grid_button_subdetail, 5);
   }

   public GridButtonBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private GridButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Matched by position, not by name: slot 3 (grid_button_detail) becomes titleText, slot 5
      // (grid_button_subdetail) subtitleText, slot 2 (grid_button_title) detailText, slot 4
      // (smallIcon) iconImage and slot 1 (titleView) the title layout.
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[2], (ImageView)bindings[4], (LinearLayout)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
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
