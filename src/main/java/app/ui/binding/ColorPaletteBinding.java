/*
 * Abstract binding base for a layout with a color picker palette and a title text view, each
 * exposed as a public final field set once by the constructor.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.filter.colorpicker.ColorPickerPalette;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPaletteBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerPalette colorPalette;

  @NonNull
  public final TextView titleText;

  /**
   * A subclass finds the two views and passes them here, while ViewDataBinding keeps the
   * component, root and local field count.
   */
  protected ColorPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerPalette colorPalette, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPalette = colorPalette;
    this.titleText = titleText;
  }
}
