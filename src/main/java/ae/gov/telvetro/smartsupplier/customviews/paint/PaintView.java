/*
 * Keeps an ordered list of shapes over a picture and redraws all of them on every invalidate.
 * Touch events build one path at a time. On lift, the path becomes a DrawPath, or a DrawPoint at
 * the start if the finger never moved past the tolerance. The source bitmap is refitted into
 * fittedBitmap whenever the bitmap or the view size changes, and it is drawn through bitmapMatrix
 * under the shapes. getShapes and the listener both hand out the live list, so a caller that edits
 * it must invalidate the view itself.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint;

import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.DrawPath;
import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.DrawPoint;
import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.DrawShape;
import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.ScalablePaint;
import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.SerializablePath;
import ae.gov.telvetro.smartsupplier.customviews.paint.util.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A canvas for marking up a picture: the bitmap is fitted and centred in the view, and each
 * finger stroke (or tap) is kept as a shape drawn over it in the current colour and stroke width.
 * Shapes can be undone one at a time; the listener hears of every change to the list and of size
 * changes.
 */
public class PaintView extends View {

    public interface OnDrawListener {
        void onShapesChanged(ArrayList<DrawShape> list);

        void onSizeChanged(int w, int h);
    }

    /**
     * The distance, on either axis, that the finger must travel from its down point before the
     * stroke counts as a line and not a tap. For example, moving from (100,100) to (103,102) stays
     * a tap, since 3 and 2 are both under 4.
     */
    private static final float TOUCH_TOLERANCE = 4f;

    private final ArrayList<DrawShape> shapes = new ArrayList<>();
    /**
     * Never changed and passed to every shape's draw, because strokes are recorded in the view's
     * own touch coordinates.
     */
    private final Matrix identity = new Matrix();
    private final Matrix bitmapMatrix = new Matrix();

    private OnDrawListener onDrawListener;
    private Bitmap sourceBitmap;
    private Bitmap fittedBitmap;
    private int color = 0xFF00C853;
    private int textColor = 0xFF00C853;
    private float strokeWidth = 10f;

    private SerializablePath currentPath;
    /**
     * Built at touch-down, so a colour or width change made mid-stroke applies only from the next
     * stroke on.
     */
    private ScalablePaint currentPaint;
    private float startX;
    private float startY;
    private boolean moved;

    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawListener(OnDrawListener listener) {
        this.onDrawListener = listener;
    }

    public void setColorFromRes(int colorRes) {
        this.color = ContextCompat.getColor(getContext(), colorRes);
    }

    /** Colour for text shapes. */
    public void setTextColorFromRes(int colorRes) {
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    /** The picture to draw on; it is fitted into the view, keeping its proportions. */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Before layout, width and height are 0, so fitBitmap leaves fittedBitmap null and
        // onSizeChanged fits the picture later.
        fitBitmap(getWidth(), getHeight());
        invalidate();
    }

    /** Removes the last shape drawn, if any. */
    public void undo() {
        if (!shapes.isEmpty()) {
            shapes.remove(shapes.size() - 1);
            notifyShapesChanged();
            invalidate();
        }
    }

    public ArrayList<DrawShape> getShapes() {
        return shapes;
    }

    private void fitBitmap(int w, int h) {
        bitmapMatrix.reset();
        // The matrix was already reset, so no stale offset survives. A null bitmap or an
        // unmeasured view clears fittedBitmap, and onDraw then draws the shapes only.
        if (sourceBitmap == null || w <= 0 || h <= 0) {
            fittedBitmap = null;
            return;
        }
        fittedBitmap = BitmapUtils.scaleToFit(sourceBitmap, w, h);
        BitmapUtils.centerInMatrix(fittedBitmap, w, h, bitmapMatrix);
    }

    private ScalablePaint newPaint() {
        ScalablePaint paint = new ScalablePaint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    private void notifyShapesChanged() {
        if (onDrawListener != null) {
            onDrawListener.onShapesChanged(shapes);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBitmap(w, h);
        if (onDrawListener != null) {
            onDrawListener.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fittedBitmap != null) {
            canvas.drawBitmap(fittedBitmap, bitmapMatrix, null);
        }
        for (DrawShape shape : shapes) {
            shape.draw(canvas, identity);
        }
        if (currentPath != null && currentPaint != null) {
            // The stroke in progress is drawn live above the stored shapes, using the paint that
            // applyScale returns.
            canvas.drawPath(currentPath, currentPaint.applyScale());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new SerializablePath();
                currentPaint = newPaint();
                currentPath.moveTo(x, y);
                startX = x;
                startY = y;
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Once moved is set it stays set for the whole stroke, even if the finger
                    // returns to the start point.
                    if (Math.abs(x - startX) >= TOUCH_TOLERANCE || Math.abs(y - startY) >= TOUCH_TOLERANCE) {
                        moved = true;
                    }
                    currentPath.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    if (moved) {
                        currentPath.lineTo(x, y);
                        // The last lineTo adds the lift point. A stroke that never left the
                        // tolerance box is stored as a DrawPoint at the down point, with the same
                        // paint.
                        shapes.add(new DrawPath(currentPath, currentPaint));
                    } else {
                        shapes.add(new DrawPoint(startX, startY, currentPaint));
                    }
                    currentPath = null;
                    currentPaint = null;
                    notifyShapesChanged();
                    invalidate();
                }
                // Runs on every lift, tap or stroke, so click listeners and accessibility see the
                // gesture; the override below only calls super.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the stroke without adding a shape or telling the
                // listener.
                currentPath = null;
                currentPaint = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
