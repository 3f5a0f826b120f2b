/*
 * Holds final references to the barcode scanning view and a second, untyped view, both set once by
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * QR scanner view and the overlay shown while a result is handled.
 */
public abstract class ScannerBaseBinding extends ViewDataBinding {
    public final DecoratedBarcodeView barcodeView;
    /**
     * Typed as a plain View, so any widget class fits in the layout, but only View methods are
     * available to callers.
     */
    public final View loaderView;

    protected ScannerBaseBinding(Object bindingComponent, View root, int localFieldCount, DecoratedBarcodeView barcodeView, View loaderView) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeView = barcodeView;
        this.loaderView = loaderView;
    }
}
