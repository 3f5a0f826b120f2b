/*
 * Abstract binding base for a layout pairing an EditText with a TextView. Its constructor passes
 * the binding component, root and local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleEditBinding extends ViewDataBinding {
  protected TitleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText detail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
