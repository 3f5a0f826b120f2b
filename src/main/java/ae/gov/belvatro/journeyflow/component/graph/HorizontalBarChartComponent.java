/*
 * Draws the model's data points as a horizontal bar chart whose bars all sit at the same x
 * position, each in its own colour, with its label printed in white bold as the value text.
 * setupChart fixes the styling: axes, legend and description hidden, zero view-port offsets and a
 * value scale of 0 to 100. setupData then builds the entries, adds a zero padding entry and sets
 * the data. refresh reruns both in that order, and visibility follows dependency events from the
 * bus.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import app.resources.ColorIds;
import app.resources.LayoutIds;

import app.ui.binding.BaseBarChartBinding2;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.chart.DataPoint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChartComponent extends BaseComponent {
    private BaseBarChartBinding2 binding;

    public HorizontalBarChartComponent(Context context, ViewGroup parent, Component model, Bus actionListener) {
        super(context, parent, model, actionListener);
        binding = bindView();
        setupChart();
        setupData();
        receiveDependencyFromComponents(null);
    }


    // Shows the label stored on each entry as the value text
    private class LabelFormatter implements IValueFormatter {

        private final String[] labels;

        public LabelFormatter(String[] labelArray) {
            this.labels = labelArray;

        }


        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {


            // Each bar carries its own label as entry data; the padding entry has none.
            Object data = entry.getData();
            return data != null ? data.toString() : "";
        }
    }

    private void setupChart() {
        HorizontalBarChart chart = binding.barChart;
        chart.setDrawValueAboveBar(false);
        chart.setTouchEnabled(false);

        chart.setPinchZoom(false);

        chart.setBackgroundColor(getContext().getResources().getColor(ColorIds.journey_grey_divider_list));


        chart.getDescription().setEnabled(false);

        // Zero offsets let the bars fill the whole view, and through the HorizontalBarChart
        // subclass they also stop the chart from recalculating offsets on layout.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        // Value labels are drawn only while the entry count is under this limit; with the padding
        // entry, three data points make four entries and keep their labels.
        chart.setMaxVisibleValueCount(5);


        chart.setDrawGridBackground(false);


        XAxis xaxis = chart.getXAxis();
        xaxis.setEnabled(false);
        xaxis.setDrawGridLines(false);
        xaxis.setDrawAxisLine(false);
        xaxis.setAxisMinimum(0f);
        xaxis.setGranularity(1f);
        xaxis.setGranularityEnabled(true);


        YAxis yLeft = chart.getAxisLeft();
        yLeft.setDrawGridLines(false);
        yLeft.setDrawAxisLine(false);
        yLeft.setEnabled(false);
        yLeft.setAxisMinimum(0f);
        // The value scale is fixed at 0 to 100 rather than fitted to the data, so a value of 50
        // reaches half way across.
        yLeft.setAxisMaximum(100f);


        YAxis yaxis = chart.getAxisRight();
        yaxis.setDrawGridLines(false);
        yaxis.setEnabled(false);
        yaxis.setDrawAxisLine(false);
        yaxis.setAxisMinimum(0f);
        chart.getLegend().setEnabled(false);

        // Bars grow in over 300 ms each time the chart is set up or refreshed.
        chart.animateY(300);
        yaxis.setGranularity(1f);
        yaxis.setGranularityEnabled(true);


    }


    private void setupData() {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        List<DataPoint> dataSet = ChartDataConverter.convert(getModel().getData());


        int[] colors = new int[dataSet.size()];
        String[] labels = new String[dataSet.size()];
        for (int i = 0; i < dataSet.size(); i++) {
            DataPoint dataPoint = dataSet.get(i);
            // Every point is placed at x 10 with its label as entry data, which LabelFormatter
            // reads back; a value that is not a number, or a colour that Color.parseColor rejects,
            // throws here.
            yVals1.add(new BarEntry(10, Float.parseFloat(dataPoint.getValue()), dataPoint.getLabel()));
            colors[i] = Color.parseColor(dataPoint.getColor());
            labels[i] = dataPoint.getLabel();
        }


        // The padding entry has value 0 and no entry data, so it adds no bar length and no label.
        yVals1.add(new BarEntry(20, 0));


        BarDataSet set1;


        set1 = new BarDataSet(yVals1, getModel().getTitle());
        set1.setValueFormatter(new LabelFormatter(labels));

        set1.setDrawIcons(false);
        set1.setDrawValues(true);
        set1.setValueTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        set1.setColors(colors);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        // Bar width is in x units: the bars centred at x 10 span 0 to 20, which lines up with the
        // x-axis minimum of 0.
        data.setBarWidth(20);
        data.setValueTextSize(21f);

        data.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        String[] labels2 = {"3.5"};

        binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels2));
        binding.barChart.setData(data);


        binding.barChart.invalidate();


    }

    @Override
    public void refresh() {
        super.refresh();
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
        return LayoutIds.horizontal_bar_chart_component;
    }
}
