/*
 * Concrete binding for a color-picker filter layout. A static table assigns the title and the
 * palette to slots 1 and 2, mapBindings fills a three-slot array from the root, and the
 * constructor casts those slots into ColorPaletteBinding. Afterwards only a dirty flag changes,
 * since the layout has no variables and observes no fields.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.filter.colorpicker.ColorPickerPalette;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class ColorPickerFilterBinding extends ColorPaletteBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Id-to-slot table read by mapBindings; slot 0 is reserved for the root, hence the array size
    * 3.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds.put(ViewIds.textViewTitle, 1);
      sViewsWithIds.put(ViewIds.color_picker, 2);
   }

   public ColorPickerFilterBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ColorPickerFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments go by position to the superclass: slot 2 (color_picker) first, then slot 1
      // (textViewTitle).
      super(bindingComponent, root, 0, (ColorPickerPalette)bindings[2], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Leaves the flag at 1 and schedules a pass, so hasPendingBindings stays true until
      // executeBindings runs.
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
