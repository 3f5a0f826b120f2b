/*
 * Draws a string at a point with a scalable paint, and supports copies at another scale and a
 * parcel creator. Drawing maps the point through the affine values of the given matrix, stores the
 * result back into x and y, and applies the paint's scale to its stroke width and text size before
 * drawing the text at that point.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class DrawText extends DrawShape {

    private float x = 0;
    private float y = 0;
    private String text = "";
    private Rect rect;
    private float offsetX = 0;
    private float offsetY = 0;
    /**
     * Nine-element buffer that each draw reuses to read the matrix without allocating.
     */
    private float[] matrixValues = new float[9];

    /**
     * Builds a new instance whose paint is a copy carrying the new factor. The paint-only
     * constructor computes offsets from that paint, but they are then overwritten with this
     * shape's offsets, together with its position and text.
     */
    @Override
    public DrawShape scale(float factor) {
        ScalablePaint newPaint  = new ScalablePaint(paint);
        newPaint.setScale(factor);
        DrawText newText = new DrawText(newPaint);
        newText.x = x;
        newText.y = y;
        newText.text = text;
        newText.offsetX = this.offsetX;
        newText.offsetY = this.offsetY;
        return newText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void draw(Canvas canvas, Matrix matrix)
    {
        matrix.getValues(matrixValues);
        // oldX keeps the x from before the transform because x is overwritten before y is
        // computed.
        float oldX = x;
        x = x * matrixValues[Matrix.MSCALE_X] + y * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];
        y = oldX * matrixValues[Matrix.MSKEW_Y] + y * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

        ScalablePaint scaledPaint = this.paint;
        // Pushes base values times scale into the paint so that the text is drawn at the scaled
        // size.
        scaledPaint.applyScale();
        canvas.drawText(text, x, y, scaledPaint);

    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Offsets come from the paint's current scale and text size: with scale 2 and base text size
     * 28, offsetX is 30 and offsetY is 28. The position stays at the default origin.
     */
    public DrawText(ScalablePaint paint) {
        this.rect = new Rect();
        this.offsetX = 0;
        this.offsetY = 0;
        this.paint = paint;
        offsetX = paint.getScale() * 15f;
        offsetY = paint.getScaledTextSize()/2;
    }

    private DrawText(Parcel in){
        this.rect = new Rect();
        this.offsetX = 0;
        this.offsetY = 0;
        paint = (ScalablePaint)in.readSerializable();


    }

    public static final Parcelable.Creator<DrawText> CREATOR
            = new Parcelable.Creator<DrawText>()
    {
        @Override
        public DrawText createFromParcel(Parcel in)
        {
            return new DrawText(in);
        }

        @Override
        public DrawText[] newArray(int size)
        {
            return new DrawText[size];
        }
    };

    /**
     * Sets position and paint; the offsets stay zero here, unlike in the paint-only constructor.
     */
    public DrawText(float x, float y, ScalablePaint paint) {
        this.rect = new Rect();
        this.offsetX = 0;
        this.offsetY = 0;
        this.paint = paint;
        this.x = x;
        this.y = y;

    }
}
