/*
 * Shows the model title and detail one above the other, and for action models reacts to a tap
 * anywhere on the root view. When the model has a tooltip, the tap goes to setupImageAction with
 * the icon view. Without one, the tap submits a request holding the model's single name/value
 * pair. The constructor binds and fills once, then passes a null event to applyEvent, and refresh
 * fills the views again.
 */
package ae.gov.belvatro.journeyflow.component.text;

import app.resources.LayoutIds;
import app.ui.binding.AbstractCheckedContainerBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class TextTopBottomComponent extends BaseComponent {


    private AbstractCheckedContainerBinding binding;


    public TextTopBottomComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        binding = (AbstractCheckedContainerBinding) bindView();
        bindContent();
        receiveDependencyFromComponents(null);
    }

    private void bindContent() {


        // The title goes into the detail view and the detail into the title view.
        binding.detailView.setText(getModel().getTitle());
        binding.titleView.setText(getModel().getDetail());
        if (getModel().isAction()){
            com.appdynamics.eumagent.runtime.c_2.w(binding.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tooltip is checked at tap time, so the model's state when the tap
                    // happens decides which path runs.
                    if (getModel().getTooltip()!= null){
                        setupImageAction(binding.iconView);
                    }
                    else{
                    // The form has a single entry keyed by the model name; for example, name "id"
                    // and value "7" submit id=7.
                    RequestParams2 form = new RequestParams2();
                    form.add(getModel().getName(), getModel().getValue());
                    submitRequest(form);
                }
                }
            });
        }

    }

    @Override
    public void refresh() {
        super.refresh();
        // bindContent runs again, so the texts follow the current model.
        bindContent();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {

        this.applyEvent(eventData);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.text_top_bottom_component;
    }
}
