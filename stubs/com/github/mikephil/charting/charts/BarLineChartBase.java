/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart with an x axis and two y axes; values are mapped into the content area. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = true;
    protected boolean mPinchZoom;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mCustomViewPortEnabled;
    /** At least this zoom on y, from setVisibleYRangeMaximum; the top of the range stays in view. */
    private float mMinScaleY = 1f;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // the value window and the content area it is drawn into
    protected float mXLow, mXHigh, mYLow, mYHigh;
    protected float mContentLeft, mContentTop, mContentWidth, mContentHeight;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /**
     * The flag is only stored. This stub handles no touch, so the chart neither pans nor zooms,
     * unlike MPAndroidChart, whose touch listener drags and pinch-zooms the chart.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Zooms so that at most maxYRange of the axis' current range shows at once. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        YAxis y = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        float range = mData == null ? 0f : y.getAxisMaximum() - y.getAxisMinimum();
        mMinScaleY = Math.max(1f, range / maxYRange);
        prepareValuePxMatrix();
        invalidate();
    }

    /** Fixed offsets of the content area; the chart no longer computes them. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    /** Extra room on each side of the x range of the data. */
    protected float getXPadding() {
        return 0f;
    }

    protected boolean isHorizontal() {
        return false;
    }

    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin() - getXPadding(), mData.getXMax() + getXPadding());
        // Both y axes get the range of all data sets in this stub. MPAndroidChart gives each axis
        // the range of only the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    public void calculateOffsets() {
        calcMinMax();
        if (!mCustomViewPortEnabled) {
            float min = dp(15f);
            float[] side = new float[4]; // left, top, right, bottom
            mAxisPaint.setTextSize(dp(mXAxis.getTextSize()));
            float textHeight = mAxisPaint.getTextSize() + dp(5f);
            if (mXAxis.isEnabled()) {
                boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
                boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                        || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
                float size = isHorizontal() ? maxLabelWidth(mXAxis) + dp(5f) : textHeight;
                side[isHorizontal() ? 0 : 3] += bottom ? size : 0f;
                side[isHorizontal() ? 2 : 1] += top ? size : 0f;
            }
            for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
                if (axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                    float size = isHorizontal() ? textHeight : maxLabelWidth(axis) + dp(5f);
                    side[isHorizontal() ? (left ? 1 : 3) : (left ? 0 : 2)] += size;
                }
            }
            mViewPortHandler.restrainViewPort(min + side[0], min + side[1], min + side[2], min + side[3]);
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    private float maxLabelWidth(AxisBase axis) {
        if (mData == null) {
            return 0f;
        }
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, mAxisPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    /** Takes the content area the values are drawn into. */
    protected void prepareOffsetMatrix() {
        RectF content = mViewPortHandler.getContentRect();
        mContentLeft = content.left;
        mContentTop = content.top;
        mContentWidth = content.width();
        mContentHeight = content.height();
    }

    /** Takes the value window: the axes' ranges, the y range narrowed by the zoom. */
    protected void prepareValuePxMatrix() {
        calcMinMax();
        mXLow = mXAxis.getAxisMinimum();
        mXHigh = mXAxis.getAxisMaximum();
        // The y window comes from the left axis alone, so values and labels of the right axis are
        // placed by the left axis' range. MPAndroidChart keeps a separate transformer for each y
        // axis.
        mYHigh = mAxisLeft.getAxisMaximum();
        mYLow = mYHigh - (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) / mMinScaleY;
        if (mXHigh <= mXLow) {
            mXHigh = mXLow + 1f;
        }
        if (mYHigh <= mYLow) {
            mYHigh = mYLow + 1f;
        }
    }

    /** Pixel position of a value; x runs to the right (upwards on a horizontal chart). */
    protected float[] toPixel(float x, float y) {
        float fx = (x - mXLow) / (mXHigh - mXLow);
        float fy = (y - mYLow) / (mYHigh - mYLow);
        if (isHorizontal()) {
            return new float[]{mContentLeft + fy * mContentWidth, mContentTop + (1f - fx) * mContentHeight};
        }
        return new float[]{mContentLeft + fx * mContentWidth, mContentTop + (1f - fy) * mContentHeight};
    }

    /** Draws the entries of the data sets into the content area. */
    protected abstract void drawSeries(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas) {
        // Only the grid background, axes and series are drawn here. The legend and description
        // that MPAndroidChart draws in its draw pass are kept but never drawn by this stub.
        prepareOffsetMatrix();
        prepareValuePxMatrix();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, mRenderPaint);
        }
        drawAxis(canvas, mXAxis, true);
        drawAxis(canvas, mAxisLeft, false);
        drawAxis(canvas, mAxisRight, false);
        canvas.save();
        canvas.clipRect(content);
        drawSeries(canvas);
        canvas.restore();
    }

    private void drawAxis(Canvas canvas, AxisBase axis, boolean isX) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        // does this axis' value run along the horizontal pixel direction?
        boolean along = isX != isHorizontal();
        boolean lowSide; // labels below / left of the content
        if (isX) {
            lowSide = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        } else {
            lowSide = ((YAxis) axis).getAxisDependency() == YAxis.AxisDependency.LEFT;
            lowSide = isHorizontal() ? !lowSide : lowSide;
        }
        mAxisPaint.setStrokeWidth(dp(1f));
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        for (float v : axis.getLabelValues()) {
            float[] p = isX ? toPixel(v, mYLow) : toPixel(mXLow, v);
            float pos = along ? p[0] : p[1];
            if (pos < (along ? c.left : c.top) - 1f || pos > (along ? c.right : c.bottom) + 1f) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(axis.getGridColor());
                if (along) {
                    canvas.drawLine(pos, c.top, pos, c.bottom, mAxisPaint);
                } else {
                    canvas.drawLine(c.left, pos, c.right, pos, mAxisPaint);
                }
            }
            String label = axis.getFormattedLabel(v);
            mAxisPaint.setColor(axis.getTextColor());
            if (along) {
                mAxisPaint.setTextAlign(Paint.Align.CENTER);
                float y = lowSide ? c.bottom + dp(5f) + mAxisPaint.getTextSize() : c.top - dp(5f);
                canvas.drawText(label, pos, y, mAxisPaint);
            } else {
                mAxisPaint.setTextAlign(lowSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = lowSide ? c.left - dp(5f) : c.right + dp(5f);
                canvas.drawText(label, x, pos + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            if (along) {
                float y = lowSide ? c.bottom : c.top;
                canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
            } else {
                float x = lowSide ? c.left : c.right;
                canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
            }
        }
    }
}
