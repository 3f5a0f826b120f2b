/*
 * Represents a freehand stroke as a serializable path paired with its own scalable paint, so it
 * can be drawn onto a canvas, copied at another scale, and written to a parcel. Drawing applies
 * the given matrix to the stored path, then pushes the paint's scale into its stroke width and
 * text size before the canvas call.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class DrawPath extends DrawShape {

    private SerializablePath path;

    /**
     * Returns a new shape with a copied path and a copied paint carrying the new factor, leaving
     * this shape's path and paint unchanged.
     */
    @Override
    public DrawShape scale(float factor) {
        ScalablePaint newPaint = new ScalablePaint(paint);
        newPaint.setScale(factor);
        return new DrawPath(new SerializablePath(path), newPaint);
    }


    @Override
    public void draw(Canvas canvas, Matrix matrix)
    {
        // The matrix is applied to the stored path itself, so its coordinates are changed by each
        // draw.
        path.transform(matrix);
        SerializablePath invPath = path;
        ScalablePaint rpaint = this.paint;
        // Must run before drawing so that the canvas uses the scaled stroke width.
        rpaint.applyScale();

        canvas.drawPath(invPath, rpaint);

    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order, paint then path, must match the reads in the parcel constructor.
        parcel.writeSerializable(paint);
        parcel.writeSerializable(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public DrawPath(SerializablePath path, ScalablePaint paint) {
        this.path = path;
        this.paint = paint;
    }

    private DrawPath(Parcel in){
        paint = (ScalablePaint)in.readSerializable();
        path = (SerializablePath) in.readSerializable();

    }

    public static final Parcelable.Creator<DrawPath> CREATOR
            = new Parcelable.Creator<DrawPath>()
    {
        @Override
        public DrawPath createFromParcel(Parcel in)
        {
            return new DrawPath(in);
        }

        @Override
        public DrawPath[] newArray(int size)
        {
            return new DrawPath[size];
        }
    };
}
