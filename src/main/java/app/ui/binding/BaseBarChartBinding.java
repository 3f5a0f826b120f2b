/*
 * Base binding that exposes the bar chart as a final public field, set once from the view the
 * subclass constructor passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBarChartBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.BarChart chart;

    protected BaseBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }

}
