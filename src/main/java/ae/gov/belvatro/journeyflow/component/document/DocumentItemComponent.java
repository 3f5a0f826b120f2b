/*
 * Renders one document row from its model: title, detail and an optional icon, nested action
 * components, and, when the model carries price-quote data, a price and a checkbox. The
 * constructor binds the inflated view, fills it, then applies visibility once with no event; later
 * EventData posts on the bus re-run the same visibility check. Checking or unchecking the box
 * reports the model value through sendKeyedValues.
 */
package ae.gov.belvatro.journeyflow.component.document;

import app.resources.LayoutIds;
import app.ui.binding.BaseCheckBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.PriceQuote;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class DocumentItemComponent extends BaseComponent implements Viewable {

    private BaseCheckBinding binding;

    public DocumentItemComponent(Context context, ViewGroup parentView, Component model, Bus actionListener) {
        super(context, parentView, model, actionListener);
        bindViews(getView());
    }

    /**
     * Binding has to happen before populateViews, which reaches every view through the binding.
     * The null event then sets the initial visibility before any bus post arrives.
     */
    private void bindViews(View view) {
        binding = DataBindingUtil.bind(view);
        populateViews();
        receiveDependencyFromComponents(null);
    }

    private void populateViews() {
        // The model's title goes to the subtitle view and its detail goes to the title view.
        binding.subtitleView.setText(getModel().getTitle());
        binding.titleView.setText(getModel().getDetail());

        // The checkbox and icon start hidden, and only a parsed price quote or a resolvable icon
        // name reveals them. INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        binding.checkBox.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(getModel().getIcon())) {
            int iconId = AppUtils2.getDrawableId(getContext(), getModel().getIcon());
            // -1 means the name matched no drawable, so the icon stays invisible.
            if (iconId != -1) {
                binding.iconView.setImageResource(iconId);
                binding.iconView.setVisibility(View.VISIBLE);
            }
        }

        if (getModel().getActions() != null) {
            List<Component> actions = getModel().getActions();
            binding.container.setVisibility(View.VISIBLE);
            for (Component action : actions) {
                Viewable component = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), action, getEventBus());
                binding.container.addView(component.getView());
            }
        }

        if (getModel().getData() != null) {
            // The data must be the LinkedTreeMap that Gson produces for untyped JSON. Serialising
            // it back and parsing it as PriceQuote turns the map into typed fields.
            LinkedTreeMap treeMap = (LinkedTreeMap) getModel().getData();
            Gson gson = new Gson();
            String json = gson.toJson(treeMap);
            PriceQuote priceQuote = gson.fromJson(json, PriceQuote.class);
            if (!TextUtils.isEmpty(priceQuote.getPrice())) {
                binding.descView.setText(priceQuote.getPrice());
                binding.descView.setVisibility(View.VISIBLE);
            }

            // A null selectable flag returns early: the price may already be shown, but the
            // checkbox stays hidden and no listener is attached.
            if (priceQuote.getSelectable() == null) {
                return;
            }
            if (priceQuote.getSelectable()) {
                // Price quote selected by default
                sendKeyedValuesDelayed(true, getModel().getValue());
            }
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(priceQuote.getSelectable());

            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking sends null for both values instead of false, so the pair goes
                    // from true and the model value to null and null.
                    Boolean valid = isChecked ? true : null;
                    String priceQuoteReference = isChecked ? getModel().getValue() : null;
                    sendKeyedValues(valid, priceQuoteReference);
                }
            });
        }
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.document_item_cell;
    }
}
