package ae.gov.telvetro.smartsupplier.customviews.paint.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import ae.gov.telvetro.smartsupplier.customviews.paint.pojo.ScalablePaint;

/**
 *
 * A small collection of Utilities functions used for touch related calculations
 */
public class TouchUtils
{

    /**
     * Get spacing between two finger points
     *
     * @param event -the {@link MotionEvent} containing the event
     * @return the calculated spacing between any 2 touch points
     */
    public static float getSpacing(MotionEvent event) {
        // Indices 0 and 1 are the first two pointers, so call this only when the event has at
        // least two.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }



    /**
     * Measures with a copy of the paint, so the caller's paint keeps its settings. The copy is a
     * plain Paint, so setTextSize on it sets the real text size rather than a ScalablePaint base
     * size.
     */
    public static Rect measureText(ScalablePaint paint, String message){
        Rect textRect = new Rect();
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(paint.getScaledTextSize());
        textPaint.getTextBounds(message, 0, message.length(), textRect);
        return textRect;
    }
}
