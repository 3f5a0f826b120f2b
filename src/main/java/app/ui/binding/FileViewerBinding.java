/*
 * Concrete binding for a file viewer card. View ids map to slots 1 to 5, mapBindings fills a
 * six-slot array from the root, and the constructor casts the button, the button row, the image
 * and two text views into ButtonCardBinding by position. The layout has no variables, so the
 * binding's only state is mDirtyFlags, raised by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class FileViewerBinding extends ButtonCardBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * No id maps to slot 0, which mapBindings fills with the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout rootLayout;

   static {
      sViewsWithIds.put(ViewIds.imageView, 1);
      sViewsWithIds.put(ViewIds.txtViewTitle, 2);
      sViewsWithIds.put(ViewIds.txtViewInfo, 3);
      sViewsWithIds.put(ViewIds.btnFileViewer, 4);
      sViewsWithIds.put(ViewIds.btns, 5);
   }

   public FileViewerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private FileViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Order passed: slot 4 (btnFileViewer), slot 5 (btns), slot 1 (imageView), slot 3
      // (txtViewInfo), slot 2 (txtViewTitle); the info view precedes the title view.
      super(bindingComponent, root, 0, (Button)bindings[4], (LinearLayout)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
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
         // The flag is set to 1 under the lock, and requestRebind is called after the lock is
         // released, so scheduling stays out of the synchronized block.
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
