package ae.gov.belvatro.journeyflow.component.graph;

import app.resources.LayoutIds;

import app.ui.binding.BaseBarChartBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

/**
 * Bar chart filled with random sample values. Of the model, only the title is used, as the data
 * set label.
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
        // A granularity of 1 keeps the x labels on whole numbers, matching bar positions 10 to 14.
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

    // Fills the chart with five random sample bars
    private void setupData() {
        float start = 10f;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // i runs from 10 to 14, giving five bars at x 10, 11, 12, 13 and 14.
        for (int i = (int) start; i < start + 5; i++) {
            float mult = 1000;
            // val lies in [0, 1001). New values are drawn on every call, so each refresh shows
            // different bars.
            float val = (float) (Math.random() * (mult + 1));
            yVals1.add(new BarEntry(i, val));
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, getModel().getTitle());
        set1.setDrawIcons(false);
        // The five colors apply to the five bars in order. With more entries the colors would
        // cycle.
        set1.setColors(ContextCompat.getColor(getContext(), android.R.color.holo_orange_light), ContextCompat.getColor(getContext(), android.R.color.holo_blue_light), ContextCompat.getColor(getContext(), android.R.color.holo_orange_light), ContextCompat.getColor(getContext(), android.R.color.holo_green_light), ContextCompat.getColor(getContext(), android.R.color.holo_red_light));

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // A width of 0.5 with bars one unit apart leaves a half-unit gap between neighbours.
        data.setBarWidth(0.5f);
        binding.chart.setData(data);

    }

    @Override
    public void refresh() {
        super.refresh();
        // Reapplies the styling and replaces the chart data with fresh random values.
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
