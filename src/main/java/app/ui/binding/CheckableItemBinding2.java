/*
 * Concrete binding for a checkable row layout. A static table gives each view id a slot, the
 * public constructor has mapBindings fill an eight-slot array from the root (slot 0 is the root),
 * and the private constructor casts the slots into BaseCheckBinding2. With no variables or
 * observed fields, the only state is a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class CheckableItemBinding2 extends BaseCheckBinding2 {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps view id to array slot for mapBindings. The size passed below (8) must be one more than
    * the highest slot (7), since slot 0 holds the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout rootLayout;

   static {
      sViewsWithIds.put(ViewIds.checkBox, 1);
      sViewsWithIds.put(ViewIds.textViewTitle, 2);
      sViewsWithIds.put(ViewIds.textViewAmount, 3);
      sViewsWithIds.put(ViewIds.viewDoc, 4);
      sViewsWithIds.put(ViewIds.textViewTag, 5);
      sViewsWithIds.put(ViewIds.textViewInfo, 6);
      sViewsWithIds.put(ViewIds.divider, 7);
   }

   public CheckableItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private CheckableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are matched by position, not by id name: slot 3 (textViewAmount) becomes titleText,
      // slot 6 (textViewInfo) amountText, slot 5 tagText, slot 2 (textViewTitle) infoText and slot
      // 4 (viewDoc) docText.
      super(bindingComponent, root, 0, (CheckBox)bindings[1], (View)bindings[7], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[4]);
      // All bits set marks everything dirty until invalidateAll below narrows the flag to 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      // Clears the plain tag on the root after mapping; setRootTag then attaches this binding to
      // the root view so it can be looked up from it.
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

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
