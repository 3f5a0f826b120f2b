/*
 * Shows one tappable text row: the model's title followed by its detail in bold. A tap posts an
 * Outcome on the bus, titled with the model's name and carrying a RequestParams2 that pairs that
 * name with the model's value. Bus EventData events, plus one null event at construction, are
 * passed to the base class.
 */
package ae.gov.belvatro.journeyflow.component.sticky;

import app.resources.LayoutIds;
import app.ui.binding.TitleRowBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Outcome;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;

public class StickyHelpComponent extends BaseComponent {

    private TitleRowBinding binding;

    public StickyHelpComponent(Context context, ViewGroup root, Component model, com.squareup.otto.Bus eventBus) {
        super(context, root, model, eventBus);
        setupView();
        receiveDependencyFromComponents(null);
    }

    private void setupView() {
        binding = (TitleRowBinding) super.bindView();
        // Title and detail are inserted into the HTML as they are, so any markup in them is
        // rendered; the strong tag makes the detail bold.
        String detail = getModel().getTitle() + "<strong> "+getModel().getDetail() +"</strong>";
        String s = "<html><p>" + detail + "</p></html>";
        binding.title.setText(Html.fromHtml(s));
        c_2.w(binding.title,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh parameter set is built on each tap, holding only the name-to-value pair.
                RequestParams2 params2 = new RequestParams2();
                params2.add(getModel().getName(), getModel().getValue());
                Outcome outcome = new Outcome();
                outcome.setTitle(getModel().getName());
                outcome.setResult(params2);

                getEventBus().post(outcome);
            }
        });
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData data){
        // Every event goes to the base class directly, with no rule check first.
        super.applyEvent(data);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.sticky_help_component;
    }
}
