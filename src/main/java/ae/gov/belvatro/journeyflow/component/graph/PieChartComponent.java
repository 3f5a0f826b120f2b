/*
 * Shows the model's data as a donut-style pie chart with an optional title and a tap-to-open help
 * popup. The constructor binds the layout, sets the chart's look in configurePieChart, fills
 * slices and colors in loadPieData, then applies the first visibility state. refresh repeats both
 * setup steps after the base refresh, which resets the listener and replays the animation.
 * Visibility follows Otto EventData through the same isRuleSatisfied gate as the other chart
 * components.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.AbstractPieChartBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.chart.DataPoint;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class PieChartComponent extends BaseComponent {

    private AbstractPieChartBinding binding;

    public PieChartComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);

        binding = (AbstractPieChartBinding) PieChartComponent.this.bindView();

        configurePieChart();
        loadPieData();

        // event if any dependency
        receiveDependencyFromComponents(null);
    }

    private void configurePieChart() {

        final PieChart chart = binding.chart;
        // Percent mode turns raw values into shares. Values 30 and 70 display as 30% and 70%, and
        // 1 and 3 as 25% and 75%.
        chart.setUsePercentValues(true);
        chart.setTouchEnabled(false);

        chart.getDescription().setEnabled(false);
        // A hole radius of 75 leaves a thin ring, with the space inside used for the model's
        // detail as center text.
        chart.setHoleRadius(75.f);
        chart.setCenterText(getModel().getDetail());
        chart.setCenterTextSize(18.f);
        chart.setCenterTextColor(ContextCompat.getColor(getContext(), ColorIds.journey_black));

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleAlpha(110);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(270);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(300, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false); // Hide the legend

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        chart.setDrawEntryLabels(false);



        com.appdynamics.eumagent.runtime.c_2.w(chart, new View.OnClickListener() {
            // Tapping the chart opens the help popup only when the model has a tooltip; without
            // one, the tap does nothing.
            @Override
            public void onClick(View view) {
                if (getModel().getTooltip() != null) {
                    showDetails();
                }

            }
        });
    }

    private void loadPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();

        List<DataPoint> dataPoint = ChartDataConverter.convert(getModel().getData());
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < dataPoint.size(); i++) {

            DataPoint dp = dataPoint.get(i);
            // Points with a null value are skipped silently. Unparseable values are skipped
            // through the catch below, so input "30", "abc", "70" yields two slices.
            if (dp.getValue() != null) {
                try {
                    float value = Float.parseFloat(dp.getValue());
                    int color = ColorTemplate.rgb(dp.getColor());
                    entries.add(
                            new PieEntry(value));


                    // Entries and colors are appended together only after both parses succeed.
                    // This keeps colors[i] matched to slice i, which setColors relies on.
                    colors.add(color);
                } catch (NumberFormatException nfe) {
                    // Ignore parsing errors
                }
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, getModel().getTitle());

        dataSet.setDrawIcons(false);

        // The title goes to a separate text view; an empty or null title hides that view rather
        // than showing a blank line.
        if (!TextUtils.isEmpty(getModel().getTitle())) {
            binding.titleView.setText(getModel().getTitle());
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }

        dataSet.setSliceSpace(0f);


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        // Values are not drawn on the slices, and entry labels were turned off in
        // configurePieChart, so the ring shows only colors.
        data.setDrawValues(false);


        PieChart chart = binding.chart;
        chart.setData(data);
        // invalidate redraws at once, which matters when refresh replaces existing data.
        chart.invalidate();
    }

    private void showDetails() {
        // The popup is anchored at the icon view, not the chart, so it appears next to the help
        // icon.
        HelpPopup helpPopup = new HelpPopup(getModel(), getView(), getContext());
        helpPopup.showPopup(binding.iconView);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.pie_chart_component;
    }


    @Override
    public void refresh() {
        super.refresh();
        configurePieChart();
        loadPieData();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied())
            applyVisibilityState(resolveVisibilityState(eventData));
    }
}
