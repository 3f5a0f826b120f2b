/*
 * Concrete binding for a radio-button row. Four ids map to slots 1 to 4, and mapBindings fills a
 * five-slot array from the root. The constructor passes slot 0, the root itself, as the base
 * class's detailContainer, and the view with id detailContainer as the inner layout. Only a dirty
 * flag changes later, since the layout declares no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class RadioRowBinding extends BaseRadioRowBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(ViewIds.txtViewTitle, 1);
      sViewsWithIds.put(ViewIds.txtViewDetail, 2);
      sViewsWithIds.put(ViewIds.detailContainer, 3);
      sViewsWithIds.put(ViewIds.radioView, 4);
   }

   public RadioRowBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Order passed: slot 3 (detailContainer id) as innerLayout, slot 0 (root) as
      // detailContainer, slot 4 (radioView), slot 2 (txtViewDetail) as detailText and slot 1
      // (txtViewTitle) as titleText.
      super(bindingComponent, root, 0, (LinearLayout)bindings[3], (LinearLayout)bindings[0], (RadioButton)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      // detailContainer is the root, so this clears the root's plain tag; there is no separate
      // root field.
      this.detailContainer.setTag((Object)null);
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
