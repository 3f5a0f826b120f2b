/*
 * Concrete binding for a searchable list screen. Nine view ids map to slots 1 to 9, mapBindings
 * fills a ten-slot array from the root, and the constructor casts every slot except 0 into
 * BaseSearchListBinding while keeping the root ConstraintLayout privately. With no variables and
 * no observed fields, a binding pass only clears mDirtyFlags; invalidateAll raises the flag and
 * schedules the pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import app.resources.ViewIds;

public class SearchListBinding extends BaseSearchListBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Id-to-slot table; its highest slot (9) plus one gives the array size passed to mapBindings
    * (10).
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout4;

   static {
      sViewsWithIds.put(ViewIds.emptyView, 1);
      sViewsWithIds.put(ViewIds.searchContainer, 2);
      sViewsWithIds.put(ViewIds.searchLayout, 3);
      sViewsWithIds.put(ViewIds.headerLayout, 4);
      sViewsWithIds.put(ViewIds.selectableLayout, 5);
      sViewsWithIds.put(ViewIds.checkbox_select_all, 6);
      sViewsWithIds.put(ViewIds.swipeRefreshLayout, 7);
      sViewsWithIds.put(ViewIds.recyclerView, 8);
      sViewsWithIds.put(ViewIds.container, 9);
   }

   public SearchListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Fields follow position, not id names: slot 9 (container id) becomes searchContainer, slot
      // 2 (searchContainer id) becomes rootLayout, slot 7 is refreshLayout and slot 6
      // (checkbox_select_all) is selectAllCheck; the other slots match their ids.
      super(bindingComponent, root, 0, (CheckedTextView)bindings[6], (LinearLayout)bindings[9], (View)bindings[1], (FrameLayout)bindings[4], (VeilRecyclerFrameView)bindings[8], (ConstraintLayout)bindings[2], (FrameLayout)bindings[3], (FrameLayout)bindings[5], (SwipeRefreshLayout)bindings[7]);
      this.mDirtyFlags = -1L;
      // The outer root from slot 0, separate from the base rootLayout taken from slot 2.
      this.rootLayout4 = (ConstraintLayout)bindings[0];
      this.rootLayout4.setTag((Object)null);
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
