/*
 * Shows two texts side by side: the model title in the detail view and the model detail in the
 * title view. The constructor binds the layout, fills the texts through refresh, then passes a
 * null event to applyEvent. Later EventData posts on the bus, and later calls to refresh, repeat
 * those steps against the current model.
 */
package ae.gov.belvatro.journeyflow.component.text;

import app.resources.LayoutIds;
import app.ui.binding.BaseTwoTextBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class TextAsideComponent extends BaseComponent {


    private BaseTwoTextBinding binding;

    public TextAsideComponent(Context context, ViewGroup container, Component component, Bus eventBus) {
        super(context, container, component, eventBus);
        binding = (BaseTwoTextBinding) bindView();
        initEmpty();
        refresh();
        receiveDependencyFromComponents(null);
    }

    @Override
    public void refresh() {
        // The base refresh runs before the two texts are set again.
        super.refresh();
        binding.detailText.setText(getModel().getTitle());
        binding.titleText.setText(getModel().getDetail());
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // Runs once with null from the constructor, and again for each EventData posted on the
        // bus.
        this.applyEvent(eventData);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.textaside_component;
    }

    private void initEmpty() {

    }
}
