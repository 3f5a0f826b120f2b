/*
 * Base type for drawable, parcelable shapes; each one shares a package-visible scalable paint and
 * must implement draw and scale.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcelable;

public abstract class DrawShape implements Parcelable {
    ScalablePaint paint;

    abstract public void draw(Canvas canvas, Matrix matrix);
    abstract public DrawShape scale(float factor);
 }
