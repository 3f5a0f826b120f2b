/*
 * Holds the final reference to the one image view of the QR code layout, set once by the subclass
 * constructor; no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * QR code image.
 */
public abstract class QrCodeBaseBinding extends ViewDataBinding {
    public final ImageView imageViewQRC;

    protected QrCodeBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageViewQRC) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewQRC = imageViewQRC;
    }
}
