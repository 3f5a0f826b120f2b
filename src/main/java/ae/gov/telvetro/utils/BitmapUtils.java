/*
 * Loads images from content URIs at reduced size, corrects their rotation from EXIF data, and
 * converts bitmaps to and from Base64, raw bytes and PNG bytes. loadScaledBitmap reads only the
 * image bounds first, passes them to calculateInSampleSize to choose a power-of-two downsampling
 * factor, decodes with that factor and then hands the result to rotateByExif. rotateByExif reopens
 * the same URI to read the orientation tag and can finish with cropToSquare. All methods are
 * static and stateless.
 */
package ae.gov.telvetro.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Selects which target side calculateInSampleSize fixes at maxSize when it chooses a sampling
     * factor.
     */
    public enum ScaleMode {
        SCALE_TO_RATIO_WITH_FIXED_WIDTH, SCALE_TO_RATIO_WITH_FIXED_HEIGHT, EQUAL_WIDTH_AND_HEIGHT;
    }

    public static Bitmap loadScaledBitmap(final Context context, final int maxSize, final Uri uri, final ScaleMode scaleMode) {
        Bitmap b = null;
        AssetFileDescriptor mAssetFileDescriptor = null;
        try {
            mAssetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            b = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFileDescriptor(mAssetFileDescriptor.getFileDescriptor(), null, options);
            // The factor must be chosen before the second pass, because inSampleSize applies while
            // pixels are decoded.
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxSize, scaleMode);
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeFileDescriptor(mAssetFileDescriptor.getFileDescriptor(), null, options);
            // cropToSquare is false here, so the result is only rotated, never cropped.
            b = rotateByExif(context, b, uri, false);
            return b;
        } catch (Exception e) {
            // Any failure, including an unreadable URI or a rotation error, ends in a null return.
            String err = "Failed to compress bitmap! URI: " + uri;
            e.getMessage();
            b = null;
        } finally {
            try {
                // The descriptor is closed on both the success and the failure paths.
                if (mAssetFileDescriptor != null) {
                    mAssetFileDescriptor.close();
                }
            } catch (IOException closeError) {
                closeError.getMessage();
            }

        }
        return b;
    }

    public static Bitmap rotateByExif(Context context, Bitmap bitmap, Uri imageUri, boolean cropToSquare) {
        InputStream input = null;
        ExifInterface ei = null;
        try {
            // A second stream is opened because the descriptor used for decoding belongs to the
            // caller.
            input = context.getContentResolver().openInputStream(imageUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ei = new ExifInterface(input);
            } else {
                // Before API 24 the EXIF data is read from a file path, which is only meaningful
                // for URIs that carry one.
                ei = new ExifInterface(imageUri.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try { input.close(); } catch (IOException ignored) {}
            }
        }
        int orientation = 0;
        // Without readable EXIF data the bitmap is left unrotated
        if (ei != null) {
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        }

        Matrix matrix = new Matrix();
        // Only the three rotation tags are handled; mirrored orientations and tag value 0 leave
        // the matrix as identity.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        // The filter flag smooths pixels when the matrix rotates.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
        // The flag is passed on as the center argument, so cropping is always centred.
        bitmap2 = cropToSquare ? cropToSquare(bitmap2, cropToSquare) : bitmap2;
        return bitmap2;
    }

    public static Bitmap cropToSquare(Bitmap bitmap, boolean center) {
        // The side of the square is the shorter dimension; a square bitmap is returned as is.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // For a 400x300 bitmap with center true the crop starts at x = 200 - 150 = 50 and
            // keeps 300x300; with center false it starts at the left edge.
            bitmap = Bitmap.createBitmap(bitmap, center ? bitmap.getWidth() / 2 - bitmap.getHeight() / 2 : 0, 0, bitmap.getHeight(), bitmap.getHeight());
        } else if (bitmap.getHeight() > bitmap.getWidth()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, center ? bitmap.getHeight() / 2 - bitmap.getWidth() / 2 : 0, bitmap.getWidth(), bitmap.getWidth());
        }
        return bitmap;
    }

    public static int calculateInSampleSize(final int width, final int height, final int maxSize, final ScaleMode mode) {
        int ratio = 1;
        float maxSide;
        float minSide;
        if (width > height) {
            maxSide = width;
            minSide = height;
        } else {
            maxSide = height;
            minSide = width;
        }
        // ratioWh is at most 1, the short side divided by the long side.
        float ratioWh = minSide / maxSide;
        float newWidth = 0;
        float newHeight = 0;
        switch (mode) {
            case SCALE_TO_RATIO_WITH_FIXED_WIDTH:
                newWidth = maxSize;
                // For a 4000x3000 image and maxSize 1000 the targets are 1000 by 750.
                newHeight = newWidth * ratioWh;
                break;
            case EQUAL_WIDTH_AND_HEIGHT:
                newHeight = newWidth = maxSize;
                break;
            case SCALE_TO_RATIO_WITH_FIXED_HEIGHT:
                newHeight = maxSize;
                newWidth = newHeight * ratioWh;
                break;
            default:
                throw new ExceptionInInitializerError();
        }

        // Calculate ratios of height and width to requested height and width
        float halfHeight = (float) height / 2;
        float halfWidth = (float) width / 2;

        // The factor doubles while both halved dimensions still exceed their targets, e.g.
        // 4000x3000 with 1000x1000 targets: ratio 1 passes (2000 > 1000 and 1500 > 1000), ratio 2
        // fails (1000 is not > 1000), so 2 is returned and the image decodes at 2000x1500.
        // Non-positive sizes, as from a failed bounds pass, make the loop skip and return 1.
        while ((halfHeight / ratio) > newHeight && (halfWidth / ratio) > newWidth) {
            ratio *= 2;
        }

        return ratio;
    }

    public static Bitmap decodeBase64(String input) {
        try {
            // Bad Base64 or a null input throws inside the try, and the method then returns null.
            byte[] decodedBytes = Base64.decode(input.getBytes(), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image.
            Bitmap b = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Transforms and compresses a bitmap to a PNG.
     */
    public static byte[] toPngBytes(final Bitmap bitmap) {
        ByteArrayOutputStream _stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, _stream);
        byte[] avatarRaw = _stream.toByteArray();
        return avatarRaw;
    }

    /**
     * Decodes the given bytes into an Android {@link Bitmap}.
     */
    public static Bitmap decodeBytes(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

}
