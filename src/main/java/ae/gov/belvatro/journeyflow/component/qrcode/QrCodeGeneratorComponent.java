/*
 * Draws the component's value as a QR code image. The constructor binds the layout, renders the
 * code when the value is not blank, and runs applyEvent once with null event data. refresh renders
 * again from the current value. A blank value skips rendering, so the image keeps whatever it
 * showed before.
 */
package ae.gov.belvatro.journeyflow.component.qrcode;

import app.resources.LayoutIds;
import app.ui.binding.QrCodeBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.ref.WeakReference;

public class QrCodeGeneratorComponent extends BaseComponent implements Viewable {

    private QrCodeBaseBinding binding;

    public QrCodeGeneratorComponent(Context context, ViewGroup contentRoot,
                                    Component model, Bus listener) {
        super(context, contentRoot, model, listener);
        bindView(getView());
    }

    /**
     * ZXing encodes the text into a matrix sized from the requested 512 by 512, and width and
     * height are read back from the matrix rather than assumed. Each cell becomes one black or
     * white pixel in an RGB_565 bitmap, one setPixel call per cell, so a 512 by 512 matrix means
     * 262,144 calls.
     */
    private void renderQrCode(String data) {

        String qrCodeData = data;
        QRCodeWriter qrCodeWriter = new QRCodeWriter();

        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(qrCodeData, BarcodeFormat.QR_CODE, 512, 512);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            binding.imageViewQRC.setImageBitmap(bmp);


        } catch (WriterException e) {
            // An encoding failure is only logged, and the image stays unchanged.
            e.printStackTrace();
        }

    }


    private void bindView(View view) {
        // binding must be assigned before generateQrCode runs, since renderQrCode writes into its
        // image view.
        binding = (QrCodeBaseBinding) DataBindingUtil.bind(view);
        generateQrCode();
        receiveDependencyFromComponents(null);
    }

    private void generateQrCode() {
        if (!CommonUtils.isBlank(getModel().getValue())) {
            renderQrCode(getModel().getValue());
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        generateQrCode();
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.qrcode_generator_component;
    }

}
