/*
 * Base binding that exposes the pie chart card's three views as public final fields, set once by a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart with a title and a tooltip icon.
 */
public abstract class AbstractPieChartBinding extends ViewDataBinding {
    /**
     * An MPAndroidChart PieChart, so data and styling for it go through that library's API.
     */
    public final PieChart chart;
    public final TextView titleView;
    public final ImageView iconView;

    protected AbstractPieChartBinding(Object bindingComponent, View root, int localFieldCount, PieChart chart, TextView titleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
