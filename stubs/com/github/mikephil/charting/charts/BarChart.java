/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar from 0 to its value, in its set's colour. */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float getXPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mYLow, Math.min(0f, mYHigh));
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (mDrawBarShadow) {
                    // The shadow always takes this fixed grey in this stub. MPAndroidChart takes
                    // each set's bar shadow colour, which is this grey by default.
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar(e.getX() - half, e.getX() + half, mYLow, mYHigh), mRenderPaint);
                }
                // Each entry draws a single bar from the base to its y value here. MPAndroidChart
                // splits the stacked values of an entry into segments, which this stub does not.
                RectF r = bar(e.getX() - half, e.getX() + half, base, e.getY() * mPhaseY);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(r, mRenderPaint);
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed()) {
                    drawValue(canvas, set, e, s, r);
                }
            }
        }
    }

    private RectF bar(float x1, float x2, float y1, float y2) {
        float[] a = toPixel(x1, y1);
        float[] b = toPixel(x2, y2);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    /** The value at the bar's end: beyond it, or inside it when not drawn above the bar. */
    private void drawValue(Canvas canvas, IBarDataSet set, BarEntry e, int setIndex, RectF r) {
        Paint paint = valuePaint(set);
        String text = formatValue(set, e, e.getY(), setIndex);
        float gap = dp(4.5f);
        boolean negative = e.getY() < 0f;
        if (isHorizontal()) {
            float width = paint.measureText(text);
            float end = negative ? r.left : r.right;
            float x = mDrawValueAboveBar == !negative ? end + gap : end - gap - width;
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, x, r.centerY() + paint.getTextSize() / 3f, paint);
        } else {
            float end = negative ? r.bottom : r.top;
            float height = paint.getTextSize();
            float y = mDrawValueAboveBar == !negative ? end - gap : end + gap + height;
            canvas.drawText(text, r.centerX(), y, paint);
        }
    }
}
