/*
 * Shows a header with a title and detail text that can collapse and expand, with a row of info
 * items under it. When the view is inflated, onViewInflated binds the layout, wires the toggle
 * click on the root, adds one item per model info entry, and then passes a null event to
 * applyEvent. EventData bus events arrive at receiveDependencyFromComponents, which hands them to
 * applyEvent the same way.
 */
package ae.gov.belvatro.journeyflow.component.stepper.collapsible;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.binding.DetailBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class CollapsibleHeaderComponent extends ExpandableComponent implements Viewable {

    private DetailBinding binding;

    public CollapsibleHeaderComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
    }

    private void addInfoItems(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // getDimension returns pixels and the int cast drops any fraction. The same margin goes on
        // both sides of each item.
        int marginHorizontal = (int) context.getResources().getDimension(DimenIds.spacing_1x);
        for (Tooltip info : this.getModel().getInfo()) {
            View infoItemView = layoutInflater.inflate(LayoutIds.wizard_info_component, binding.secondContainer, false);
            TextView titleTextView = infoItemView.findViewById(ViewIds.infoTitle);
            TextView descTextView = infoItemView.findViewById(ViewIds.infoDescription);
            titleTextView.setText(info.getTitle());
            descTextView.setText(info.getDetail());

            // Width 0 with weight 0.3 splits the container's width by weight, so three items each
            // get a third of the space left after margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(marginHorizontal);
            layoutParams.setMarginEnd(marginHorizontal);
            layoutParams.weight = 0.3f;

            binding.secondContainer.addView(infoItemView, layoutParams);
        }
    }

    private void bindHeader() {
        bindToggleClick(binding.rootLayout);
        binding.secondaryText.setText(getModel().getTitle());
        binding.primaryText.setText(getModel().getDetail());
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        binding = (DetailBinding) bindView();
        bindHeader();

        // Items are added only when info is non-null and non-empty, because addInfoItems iterates
        // getInfo() directly.
        if (getModel().getInfo() != null && !getModel().getInfo().isEmpty()) {
            addInfoItems(getContext());
        }
        // Calls the event handler once with null so applyEvent runs at inflation, before any bus
        // event arrives.
        receiveDependencyFromComponents(null);
    }

    @Override
    protected View getCollapsedView() {
        return binding.firstContainer;
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.iconView;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        applyEvent(eventData);
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.collapsible_header_component;
    }
}
