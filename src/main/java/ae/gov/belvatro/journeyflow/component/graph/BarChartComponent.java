package ae.gov.belvatro.journeyflow.component.graph;

import app.resources.LayoutIds;

import app.ui.binding.BaseBarChartBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.chart.DataPoint;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the model's DataPoints: one bar per point in its colour, labelled on the x axis. The
 * model title is the data set label.
 */
public class BarChartComponent extends BaseComponent  {
    private BaseBarChartBinding binding;

    public BarChartComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {
        super(context, parent, model, actionListener);
        binding = bindView();
        setupChart();
        setupData();
        receiveDependencyFromComponents(null);
    }


    private void setupChart() {
        BarChart chart = binding.chart;
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setTouchEnabled(false);
        chart.getDescription().setEnabled(false);
        // if more than 20 entries are displayed in the barchart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(20);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        XAxis xaxis = chart.getXAxis();
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xaxis.setDrawGridLines(false);
        // A granularity of 1 keeps the x labels on whole numbers, matching the bar positions 0, 1, 2...
        xaxis.setGranularity(1f);
        xaxis.setLabelCount(5);

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setLabelCount(4, false);
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setSpaceTop(15f);
        // With a minimum of 0 and 15% top space, the tallest bar leaves room above it.
        yLeft.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);
        // The legend is disabled, so the styling below shows only if it is enabled again.
        chart.getLegend().setEnabled(false);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    // Fills the chart with one bar per data point of the model, at x 0, 1, 2...
    private void setupData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        List<DataPoint> dataPoints = ChartDataConverter.convert(getModel().getData());
        int[] colors = new int[dataPoints.size()];
        String[] labels = new String[dataPoints.size()];
        for (int i = 0; i < dataPoints.size(); i++) {
            DataPoint dataPoint = dataPoints.get(i);
            yVals1.add(new BarEntry(i, Float.parseFloat(dataPoint.getValue())));
            colors[i] = Color.parseColor(dataPoint.getColor());
            labels[i] = dataPoint.getLabel();
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, getModel().getTitle());
        set1.setDrawIcons(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // A width of 0.5 with bars one unit apart leaves a half-unit gap between neighbours.
        data.setBarWidth(0.5f);
        binding.chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.chart.setData(data);

    }

    @Override
    public void refresh() {
        super.refresh();
        // Reapplies the styling and rebuilds the chart data from the model.
        setupChart();
        setupData();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        if (isRuleSatisfied()) {
            applyVisibilityState(resolveVisibilityState(event));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.bar_chart_component;
    }
}
