/*
 * Runs a camera barcode scanner and submits the first decoded text as a request. Construction
 * binds the layout, configures the scan view with a single-decode callback, applies events and
 * then asks for camera permission. A grant calls refresh, which configures the view again and
 * re-arms decoding. startScanner, onStart, onDestroy2 and requestCameraPermission all read
 * activityRef, which only getAppCompatActivity assigns when the bus delivers an activity. Decoded
 * text goes to handleScanResult, which shows the loader and calls submitRequest.
 */
package ae.gov.belvatro.journeyflow.component.qrcode;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.ScannerBaseBinding;

import ae.gov.telvetro.permissions.PermissionCallback;
import ae.gov.telvetro.permissions.PermissionHelper;
import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.lang.ref.WeakReference;
import java.util.List;

public class QrCodeScannerComponent extends BaseComponent
        implements Viewable {

    private ScannerBaseBinding binding;

    private boolean permissionGranted;
    /**
     * Held weakly, so this component does not keep the activity alive after it is destroyed.
     */
    private WeakReference<AppCompatActivity> activityRef;

    public QrCodeScannerComponent(Context context, ViewGroup contentRoot,
                                  Component model, Bus listener) {
        super(context, contentRoot, model, listener);
        bindView(getView());
    }

    private void bindView(View view) {
        binding = (ScannerBaseBinding) DataBindingUtil.bind(view);
        startScanner();
        receiveDependencyFromComponents(null);
        requestCameraPermission();
    }

    private void startScanner() {

        // The preview is shown and resumed only when camera permission is held. Otherwise it is
        // hidden, but the status text, padding and decode callback are still set.
        if (!PermissionHelper.hasPermissions(activityRef.get(), Manifest.permission.CAMERA)) {
            binding.barcodeView.setVisibility(View.GONE);
        } else {
            binding.barcodeView.setVisibility(View.VISIBLE);
            binding.barcodeView.resume();
        }

        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.barcodeView.setStatusText(getModel().getTitle());
        }

        // Adds 10 dp of bottom padding under the status text, converted to pixels.
        binding.barcodeView.getStatusView().setPaddingRelative(0, 0, 0,
                CommonUtils.dpToPixels(10.0));
        // decodeSingle delivers one result and then stops decoding, so another scan needs
        // startScanner again, as refresh does. Results with null text are ignored.
        binding.barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) {
                    handleScanResult(result.getText());
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();

        // Same permission check as onStart: with the camera allowed, the preview is resumed and
        // the loader shown by an earlier scan is hidden.
        if (!PermissionHelper.hasPermissions(activityRef.get(), Manifest.permission.CAMERA)) {
            binding.barcodeView.setVisibility(View.GONE);
        } else {
            binding.barcodeView.setVisibility(View.VISIBLE);
            binding.barcodeView.resume();
            binding.loaderView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!PermissionHelper.hasPermissions(activityRef.get(), Manifest.permission.CAMERA)) {
            binding.barcodeView.setVisibility(View.GONE);
        } else {
            binding.barcodeView.setVisibility(View.VISIBLE);
            binding.barcodeView.resume();
            binding.loaderView.setVisibility(View.GONE);
        }
    }

    void requestCameraPermission() {
        // Permission results arrive later through the callback. A denial only hides the preview,
        // while a grant runs startScanner again through refresh before showing and resuming the
        // preview.
        PermissionHelper.requestPermissions(activityRef.get(),
                getContext().getString(StringResources.permission_message_camera),
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        permissionGranted = true;
                        refresh();
                        binding.barcodeView.setVisibility(View.VISIBLE);
                        binding.barcodeView.resume();
                    }

                    @Override
                    public void onDenied(String... permissions) {
                        binding.barcodeView.setVisibility(View.GONE);
                    }
                }, Manifest.permission.CAMERA);

    }


    @Override
    public void refresh() {
        super.refresh();
        startScanner();

    }

    void handleScanResult(String data) {

        // The loader is shown with the viewfinder mask colour and the status text switches to the
        // success string before the request is submitted.
        binding.loaderView
                .setBackgroundColor(
                        getContext().getResources().getColor(ColorIds.viewfinder_mask));
        binding.loaderView.setVisibility(View.VISIBLE);
        binding.barcodeView.setStatusText(
                getContext().getResources().getString(StringResources.lbl_success));

        // The params map the model's name to the scanned text, so name "code" and text "ABC" give
        // code=ABC. A UserAction entry is added only when the model's value is non-null.
        RequestParams2 params = new RequestParams2();
        params.add(getModel().getName(), data);

        if (getModel().getValue() != null) {
            params.add("UserAction", getModel().getValue());
        }
        submitRequest(params);
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.qrcode_scan_component;
    }

}
