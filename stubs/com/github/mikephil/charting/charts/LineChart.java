/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its entries, optionally filled and with circles. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
                if (i == 0) {
                    line.moveTo(p[0], p[1]);
                } else {
                    line.lineTo(p[0], p[1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this)
                        : Math.max(mYLow, Math.min(0f, mYHigh));
                Path fill = new Path(line);
                float[] last = toPixel(set.getEntryForIndex(n - 1).getX(), fillY);
                float[] first = toPixel(set.getEntryForIndex(0).getX(), fillY);
                fill.lineTo(last[0], last[1]);
                fill.lineTo(first[0], first[1]);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            // The whole line takes the set's first colour only; the library strokes each segment
            // in its own colour when a set has more than one.
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            // Circles are drawn at every entry without checking the set's circle switch, which the
            // library honours.
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(e.getX(), e.getY() * mPhaseY);
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white here; the library uses the set's hole colour, which
                    // is white by default.
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()) / 2f, mRenderPaint);
                }
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed() && set.getValueTextSize() > 0f) {
                    canvas.drawText(formatValue(set, e, e.getY(), s), p[0],
                            p[1] - dp(set.getCircleRadius()) - dp(3f), valuePaint(set));
                }
            }
        }
    }
}
