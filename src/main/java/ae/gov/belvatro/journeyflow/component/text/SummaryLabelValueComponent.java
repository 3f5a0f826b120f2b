/*
 * Shows a clickable card with the model title, the detail and an optional icon. For action models,
 * a tap on the icon or on the area around it becomes an Outcome on the event bus. That Outcome is
 * titled with the model name and its result holds a single name/value parameter. The constructor
 * binds the inflated view with data binding, fills it, then passes a null event to applyEvent, and
 * later EventData posts go through the same handler.
 */
package ae.gov.belvatro.journeyflow.component.text;

import app.resources.LayoutIds;
import app.ui.binding.ClickableCardBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class SummaryLabelValueComponent extends BaseComponent implements Viewable {

    private ClickableCardBaseBinding binding;

    public SummaryLabelValueComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        bindLayout(getView());
    }

    private void bindLayout(View inflatedView) {
        this.binding = DataBindingUtil.bind(inflatedView);
        bindContent();
        receiveDependencyFromComponents(null);

    }

    private void bindContent() {

        binding.titleText.setText(getModel().getTitle());
        binding.descText.setText(getModel().getDetail());
        if (getModel().getProperties().getHeight() != null) {

            // setMinimumHeight takes pixels, and the model height is passed to it unconverted.
            getView().setMinimumHeight(getModel().getProperties().getHeight());
        }
        // The clickable area follows the icon, and both are visible only when an icon is set. With
        // no icon, the handlers below have nothing visible to tap.
        if (!CommonUtils.isBlank(getModel().getIcon())) {
            ImageLoader.setImage(getContext(), getModel().getIcon(), binding.imageView);
            // The tint goes onto the drawable the view holds after setImage returns.
            applyTint(binding.imageView.getDrawable());
            binding.imageView.setVisibility(View.VISIBLE);
            binding.clickableArea.setVisibility(View.VISIBLE);
        }
        else {
            binding.imageView.setVisibility(View.GONE);
            binding.clickableArea.setVisibility(View.GONE);
        }
        // Handlers are attached only for action models, so a non-action card shows the same views
        // but never posts.
        if (getModel().isAction()){

            com.appdynamics.eumagent.runtime.c_2.w(binding.clickableArea, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new parameter set is built on each tap. For example, name "status" and
                    // value "done" post an Outcome titled "status" whose result holds status=done.
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.add(getModel().getName(), getModel().getValue());
                    Outcome outcome = new Outcome();
                    outcome.setTitle(getModel().getName());
                    outcome.setResult(requestParams2);
                    getEventBus().post(outcome);
                }
            });
            // The icon gets the same handler as the area around it, so either tap posts an
            // identical Outcome.
            com.appdynamics.eumagent.runtime.c_2.w(binding.imageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.add(getModel().getName(), getModel().getValue());
                    Outcome outcome = new Outcome();
                    outcome.setTitle(getModel().getName());
                    outcome.setResult(requestParams2);
                    getEventBus().post(outcome);                }
            });
        }

    }


    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        this.applyEvent(eventData);
    }


    @Override
    public int getLayoutResId() {
        return LayoutIds.summary_label_value_component;
    }
}
