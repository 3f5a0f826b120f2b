/*
 * The constructor sets up two stroke paints of equal width: a light grey track and a round-capped
 * progress paint. setProgress and setColor store their value and call invalidate, so the next
 * onDraw reads them. onDraw fits the largest square inside the padding, centres it, and draws the
 * full track ring first and then the progress arc over it.
 */
package ae.gov.belvatro.journeyflow.component.doughnut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Doughnut chart of one value: a grey ring with an arc in the value's colour, starting at the top
 * and running clockwise over progress out of 100 (clamped to 0..100).
 */
public class DoughnutView extends View {
    private static final float MAX_PROGRESS = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public DoughnutView(Context context) {
        this(context, null);
    }

    public DoughnutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoughnutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 10 dp, converted to pixels with the screen density, so a density of 2
        // gives 20 px.
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped rather than rejected: 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return progressPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are pulled in by half the stroke width, because a stroke is centred on the
        // oval's edge and would otherwise be clipped at the view's edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        // The smaller inner dimension is used, so a 200×100 view with no padding gets a 100 px
        // square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The spare space on the longer side is split evenly: in that 200×100 example, left is
        // (200 − 100) / 2 = 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(arcBounds, trackPaint);
        // -90° starts the arc at the top, and the sweep grows clockwise with progress. For
        // example, progress 25 sweeps 360 × 25 / 100 = 90°.
        canvas.drawArc(arcBounds, -90f, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
