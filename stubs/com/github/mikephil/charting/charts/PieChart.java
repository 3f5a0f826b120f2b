/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** Draws the entries as slices of a circle, with an optional hole and a text in its centre. */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are written as percent of the sum. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Angle in degrees where the first slice starts; 270 is the top. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    /**
     * mRotateEnabled is private and read nowhere in this class, so this setting does nothing here;
     * in the library it turns rotation by touch on or off.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /**
     * The entry-label fields set here and by the two setters below are read nowhere in this class,
     * so no slice labels are drawn, unlike the library.
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    public void calculateOffsets() {
        float min = dp(5f);
        mViewPortHandler.restrainViewPort(min, min, min, min);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        float radius = Math.min(c.width(), c.height()) / 2f;
        float cx = c.centerX();
        float cy = c.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set != null && sum > 0f) {
            float angle = mRotationAngle;
            float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(radius, 1f));
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getValue()) / sum * 360f * mPhaseY;
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(circle, angle + space / 2f, Math.max(0f, sweep - space), true, mRenderPaint);
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed()) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float r = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
                    float value = mUsePercentValues ? e.getValue() / sum * 100f : e.getValue();
                    canvas.drawText(formatValue(set, e, value, 0), cx + (float) Math.cos(mid) * r,
                            cy + (float) Math.sin(mid) * r, valuePaint(set));
                }
                angle += sweep;
            }
        }
        if (mDrawHole) {
            // The translucent ring takes the hole colour; the library gives it a colour of its
            // own, white by default.
            mRenderPaint.setColor(mHoleColor);
            mRenderPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mValuePaint.setColor(mCenterTextColor);
            mValuePaint.setTextSize(dp(mCenterTextSize));
            mValuePaint.setTypeface(null);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            // Lines break only at newline characters; the library also wraps the centre text to
            // fit inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mValuePaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f + mValuePaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mValuePaint);
                y += lineHeight;
            }
        }
    }
}
