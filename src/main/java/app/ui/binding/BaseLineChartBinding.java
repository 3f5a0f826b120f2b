/*
 * Base binding that exposes the line chart as a final public field, set once from the view the
 * subclass constructor passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLineChartBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.LineChart chart;

    protected BaseLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }

}
