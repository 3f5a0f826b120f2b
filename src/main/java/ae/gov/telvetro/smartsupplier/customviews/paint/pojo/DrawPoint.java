/*
 * Draws a single point with a scalable paint, supports copies at another scale, and can be written
 * to and rebuilt from a parcel. Drawing maps the point through the affine part of the given
 * matrix, stores the mapped coordinates back into x and y, and applies the paint's scale before
 * the canvas call.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class DrawPoint extends DrawShape
{

    private float x;
    private float y;
    /**
     * Nine-element buffer that each draw reuses to read the matrix without allocating.
     */
    private float[] matrixValues = new float[9];

    @Override
    public DrawShape scale(float factor) {
        ScalablePaint newPaint = new ScalablePaint(paint);
        newPaint.setScale(factor);
        return new DrawPoint(x,y,newPaint);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix)
    {
        // The point is mapped by the matrix and written back into x and y, and oldX keeps the x
        // from before the transform because x is overwritten before y is computed. With scale 2,
        // no skew and translation 10, the point (3, 4) becomes (16, 18).
        matrix.getValues(matrixValues);
        float oldX = x;
        x = x * matrixValues[Matrix.MSCALE_X] + y * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];
        y = oldX * matrixValues[Matrix.MSKEW_Y] + y * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

        ScalablePaint scalablePaint = this.paint;
        scalablePaint.applyScale();
        canvas.drawPoint(x,y, scalablePaint);

    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order, paint then x then y, must match the reads in the parcel constructor.
        parcel.writeSerializable(paint);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public DrawPoint(float x, float y, ScalablePaint paint) {
        this.x = x;
        this.y = y;
        this.paint = paint;
    }

    private DrawPoint(Parcel in){
        paint = (ScalablePaint)in.readSerializable();
        x = in.readFloat();
        y = in.readFloat();
    }

    public static final Parcelable.Creator<DrawPoint> CREATOR
            = new Parcelable.Creator<DrawPoint>()
    {
        @Override
        public DrawPoint createFromParcel(Parcel in)
        {
            return new DrawPoint(in);
        }

        @Override
        public DrawPoint[] newArray(int size)
        {
            return new DrawPoint[size];
        }
    };
}
