/*
 * Draws a doughnut chart whose progress and color come from the first data point of the model's
 * data, with the title and a center caption also taken from the model. The constructor fills the
 * views and applies visibility once with no event. refresh fills the views again, and EventData
 * posts on the bus re-run the visibility check.
 */
package ae.gov.belvatro.journeyflow.component.doughnut;

import app.resources.LayoutIds;
import app.ui.binding.AbstractDoughnutChartBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.graph.ChartDataConverter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.chart.DataPoint;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

import java.util.List;

public class DoughnutComponent extends BaseComponent implements Viewable {

    private AbstractDoughnutChartBinding binding;

    public DoughnutComponent(Context context, ViewGroup parentView, Component model, Bus actionListener) {
        super(context, parentView, model, actionListener);
        binding = (AbstractDoughnutChartBinding) bindView();
        populateViews();
        receiveDependencyFromComponents(null);
    }

    private void populateViews() {
        List<DataPoint> dataPoints = ChartDataConverter.convert(getModel().getData());
        binding.doughnutTitle.setText(getModel().getTitle());
        binding.doughnutCenterText.setText(getModel().getDetail());

        // With no data points, progress and color keep whatever they had before.
        if (dataPoints.size() > 0) {
            try {
                // Only the first point counts: a value of "72.5" gives progress 72.5, while "abc"
                // throws NumberFormatException and resets progress to 0.
                float rating = Float.valueOf(dataPoints.get(0).getValue());
                binding.doughnutView.setProgress(rating);

                try {
                    // The inner catch keeps a bad color from undoing the progress that was already
                    // set.
                    binding.doughnutView.setColor(Color.parseColor(dataPoints.get(0).getColor()));
                } catch (IllegalArgumentException | NullPointerException e) {
                    // A missing or malformed color leaves the color as it was.
                }
            } catch (NumberFormatException e) {
                binding.doughnutView.setProgress(0);
            }
        }
        c_2.w(binding.rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tooltip anchor acts only when the model has a tooltip; otherwise the click
                // does nothing.
                if (getModel().getTooltip() != null) {
                    setupImageAction(binding.tooltipAnchorView);
                }
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        populateViews();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied())
            super.applyVisibilityState(resolveVisibilityState(eventData));
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.doughnut_component;
    }
}
