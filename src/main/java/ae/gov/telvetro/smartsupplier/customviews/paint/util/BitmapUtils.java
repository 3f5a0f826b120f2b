package ae.gov.telvetro.smartsupplier.customviews.paint.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils
{

    /**
     * Translates the matrix so that a bitmap smaller than the destination is centred along each
     * axis where it falls short. An axis where it is equal or larger gets no offset. setTranslate
     * replaces whatever the matrix held. If the bitmap is not smaller on either axis, the matrix
     * is left untouched.
     */
    public static void centerInMatrix(Bitmap srcBitmap, int desImageWidth, int desImageHeight,Matrix matrix)
    {
        float dw = desImageWidth - srcBitmap.getWidth();
        float dh = desImageHeight - srcBitmap.getHeight();

        if (srcBitmap.getWidth() < desImageWidth && srcBitmap.getHeight() < desImageHeight)
        {

            // For example, a 100x50 bitmap in a 300x150 area is translated by (100, 50).
            matrix.setTranslate(dw/2,dh/2);
        } else if (srcBitmap.getWidth() < desImageWidth)
        {
            matrix.setTranslate(dw/2, 0);
        } else if (srcBitmap.getHeight() < desImageHeight)
        {
             matrix.setTranslate(0, dh/2);
        }



    }

    /**
     * Scales by the smaller of the two ratios, so the result fits inside the destination with its
     * aspect ratio kept. This can enlarge as well as shrink. For example, 400x200 into 100x100
     * gives min(0.5, 0.25) = 0.25, so the result is 100x50.
     */
    public static Bitmap scaleToFit(Bitmap srcBitmap, int desImageWidth, int desImageHeight){

        Bitmap newBitmap = null;
        int  srcImageHeight = srcBitmap.getHeight();
        int  srcImageWidth = srcBitmap.getWidth();


        float scaleX=1,scaleY=1;


        // Aspect-ratio preserving scale factor:
        // srcImageHeight * a <= border_height && srcImageWidth * a <= border_width
        // starting from here we can derive the formula as
        //scale_factor <= border_height / img_height && scale_factor <= percentage_width   so the max value of scale_factor can be Least(border_height / img_height , border_width / img_width)
        float tryA,tryB;

        tryA = (float)((float)desImageHeight / (float)srcImageHeight);
        tryB = (float)((float)desImageWidth / (float)srcImageWidth);

        scaleX = Math.min(tryA,tryB);

        scaleY = scaleX;

       Matrix matrix = new Matrix();

       matrix.postScale(scaleX,scaleY);
        newBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcImageWidth, (int) srcImageHeight, matrix, true);

        return newBitmap;


    }
}
