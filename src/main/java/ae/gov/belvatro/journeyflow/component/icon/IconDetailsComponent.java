/*
 * Displays a title, a detail, an optional line from the first tooltip and an icon inside an
 * expandable container that starts expanded. Rows marked as actions post an Outcome with the
 * model's name/value pair when tapped. Binding runs from onViewInflated, after the base class has
 * inflated the view, and the binding field is first assigned there, so getCollapsedView depends on
 * that having run. Afterwards, receiveDependencyFromComponents(null) evaluates the visibility rule
 * once.
 */
package ae.gov.belvatro.journeyflow.component.icon;

import app.ui.binding.DetailBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.resources.LayoutIds;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class IconDetailsComponent extends ExpandableComponent implements Viewable {

    DetailBaseBinding binding;

    public IconDetailsComponent(Context context, ViewGroup parent, Component mModel, Bus mEventListener) {
        super(context, parent, mModel, mEventListener);

    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }

    @Override
    protected ImageView getIndicatorView() {
        // Returns a new ImageView that is not part of the inflated layout.
        return new ImageView(getContext());
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected View getCollapsedView() {
        return binding.expandLayout;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.icon_details_component;
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        bindContent();
        receiveDependencyFromComponents(null);
    }

    private void bindContent() {

        binding = bindView();

        bindToggleClick(binding.rootLayout);

        binding.txtViewTitle.setText(getModel().getTitle());

        binding.txtViewDetails.setText(  getModel().getDetail());

        // The icon view serves as an action marker and is shown only when the row is an action.
        binding.iconView.setVisibility(getModel().isAction() ? View.VISIBLE : View.GONE);

        // Only the first tooltip's title is shown. A null or empty info list hides the sub-details
        // line.
        if(getModel().getInfo() != null && getModel().getInfo().size() > 0) {

            Tooltip tooltip = getModel().getInfo().get(0);
            binding.txtViewSubDetails.setText(tooltip.getTitle());

        } else {

            binding.txtViewSubDetails.setVisibility(View.GONE);
        }

        if(!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(),getModel().getIcon(),binding.imageView);
        }


        // The tap posts an Outcome on the bus, titled with the model name. Its result is a single
        // name/value pair built from the model.
        if(getModel().isAction()) {
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.add(getModel().getName(),getModel().getValue());

                    Outcome outcome = new Outcome();
                    outcome.setTitle(getModel().getName());
                    outcome.setResult(requestParams);

                    getEventBus().post(outcome);
                }
            });
        }
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        // Visibility is changed only while isRuleSatisfied holds, including for the null event
        // sent from onViewInflated.
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }

    }


}
