/*
 * Horizontal bar chart that, once setViewPortOffsets has been called, stops recomputing its
 * content offsets on each layout and only rebuilds the offset and value-to-pixel matrices from the
 * offsets already set. Until that call it behaves like the library chart.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal bar chart that keeps the offsets set through
 * {@link #setViewPortOffsets(float, float, float, float)} instead of recalculating them.
 */

public class HorizontalBarChart extends com.github.mikephil.charting.charts.HorizontalBarChart {

    public HorizontalBarChart(Context context) {
        super(context);


    }

    /**
     * Switches on at the first setViewPortOffsets call and never switches back.
     */
    private boolean mCustomViewPortEnabled = false;


    @Override
    public void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            super.calculateOffsets();
            return;
        }

        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    @Override
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortEnabled = true;
        super.setViewPortOffsets(left, top, right, bottom);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
