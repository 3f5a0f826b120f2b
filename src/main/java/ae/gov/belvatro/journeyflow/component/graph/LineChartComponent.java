/*
 * Draws a non-interactive, filled line chart from the model's data and shows or hides itself from
 * visibility rules. The constructor binds the layout, builds the whole chart once in
 * configureChart, then calls the event handler with null to apply the initial visibility. Later
 * EventData posted on the Otto bus reaches the same handler. The visibility is set only when
 * isRuleSatisfied allows it.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseLineChartBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.chart.DataPoint;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartComponent extends BaseComponent {

    private BaseLineChartBinding binding;

    public LineChartComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);

        binding = (BaseLineChartBinding) LineChartComponent.this.bindView();
        configureChart();

        // event if any dependency
        receiveDependencyFromComponents(null);

    }

    private void configureChart() {

        final LineChart chart = binding.chart;

        // With touch off, the chart cannot be panned, zoomed or tapped.
        chart.setTouchEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        List<DataPoint> dataPoint = ChartDataConverter.convert(getModel().getData());
        int[] colors = new int[dataPoint.size()];
        String[] labels = new String[dataPoint.size()];
        // Each point's x value is its position in the list rather than a value from the data. For
        // example, points A=5 and B=8 become entries (0,5) and (1,8), and labels[0]="A" and
        // labels[1]="B" name them on the x axis. A value that is not numeric makes Float.valueOf
        // throw, and a bad color string makes parseColor throw, so one malformed point stops the
        // whole chart.
        for (int i = 0; i < dataPoint.size(); i++) {
            DataPoint dp = dataPoint.get(i);
            values.add(new Entry(i, Float.valueOf(dp.getValue())));
            colors[i] = Color.parseColor(dp.getColor());
            labels[i] = dp.getLabel();
        }

        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColor(getContext().getResources().getColor(ColorIds.blue_line_graph));
        set1.setCircleColor(getContext().getResources().getColor(ColorIds.blue_line_graph));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(true);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        // A value text size of 0 keeps numbers from being drawn above each point.
        set1.setValueTextSize(0f);

        set1.setDrawFilled(true);

        // The area under the line is filled down to the left axis minimum, so the shading always
        // reaches the bottom of the visible axis even when it does not start at zero.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        // The formatter turns x index i into labels[i], which works because x values were assigned
        // as list indices above.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        chart.getAxisLeft().setTextColor(getContext().getResources().getColor(ColorIds.sd_gray9));
        chart.getXAxis().setTextColor(getContext().getResources().getColor(ColorIds.sd_gray9));


        chart.setGridBackgroundColor(getContext().getResources().getColor(ColorIds.lighter_grey));
        chart.getAxisLeft().setAxisLineColor(getContext().getResources().getColor(ColorIds.lighter_grey));
        // Caps the visible y span at 3 units on the left axis.
        chart.setVisibleYRangeMaximum(3f, YAxis.AxisDependency.LEFT);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        set1.setFillColor(getContext().getResources().getColor(ColorIds.blue_line_graph_fill));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        chart.setData(data);
    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.linear_chart_component;
    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied())
            applyVisibilityState(resolveVisibilityState(eventData));
    }


}
