/*
 * Concrete binding for a list panel. Its id table assigns six views to slots 1 to 6, mapBindings
 * fills a seven-slot array, and the constructor casts the slots into BaseListPanelBinding while
 * keeping the root LinearLayout from slot 0 privately. The binding has no variables and observes
 * nothing, so each pass only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class ListPanelBinding extends BaseListPanelBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   /**
    * The outer LinearLayout root; the base class's rootLayout is the inner contentPanel, not this
    * view.
    */
   private final LinearLayout rootLayout5;

   static {
      sViewsWithIds.put(ViewIds.contentPanel, 1);
      sViewsWithIds.put(ViewIds.title, 2);
      sViewsWithIds.put(ViewIds.detail, 3);
      sViewsWithIds.put(ViewIds.textViewSubDetail, 4);
      sViewsWithIds.put(ViewIds.iconView, 5);
      sViewsWithIds.put(ViewIds.recyclerView, 6);
   }

   public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Position decides the fields: slot 1 (contentPanel) is rootLayout, slot 3 (detail)
      // titleText, slot 5 iconImage, slot 6 itemList, slot 4 (textViewSubDetail) detailText and
      // slot 2 (title) labelText.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (TextView)bindings[3], (AppCompatImageView)bindings[5], (RecyclerView)bindings[6], (TextView)bindings[4], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout5 = (LinearLayout)bindings[0];
      this.rootLayout5.setTag((Object)null);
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
         // Nothing is written to views; clearing the flag makes hasPendingBindings return false.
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
