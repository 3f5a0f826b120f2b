/*
 * Shows one vehicle fine entry: an optional caption, optional action text in the journey tint, a
 * name line and a plate. bindDetails converts the model's untyped data into a VehicleFine, fills
 * the text views and nests a PlateComponent inside plateLayout. tintColor is set by
 * getJourneyParams, so it must hold a parseable colour whenever action text is present at
 * construction. Visibility uses a rule-gated handler, called first with a null event and then for
 * each EventData on the bus.
 */
package ae.gov.belvatro.journeyflow.component.vehicle;

import app.resources.LayoutIds;
import app.ui.binding.TimeEntryBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.vehicle.VehicleFine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class VehicleItemComponent extends BaseComponent {

    private TimeEntryBinding binding;

    public VehicleItemComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        binding = (TimeEntryBinding) bindView();
        bindDetails();
        receiveDependencyFromComponents(null);
    }

    private void bindDetails() {
        // Gson returns a LinkedTreeMap for untyped JSON, so the map is written back to JSON and
        // parsed again to get a typed VehicleFine.
        LinkedTreeMap mm = ((LinkedTreeMap) getModel().getData());
        Gson gson2 = new Gson();
        VehicleFine vehicleFine = gson2.fromJson(gson2.toJson(mm), VehicleFine.class);
        // The caption starts hidden and is shown only when the detail is not blank.
        binding.captionText.setVisibility(View.GONE);
        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.captionText.setText(getModel().getDetail());
            binding.captionText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getModel().getActionText())) {
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(getModel().getActionText());
            binding.timeText.setTextColor(Color.parseColor(tintColor));
        }
        // The name comes from the model title, then from the fine's vehicle, and is hidden if both
        // are blank; for example, a blank title with vehicle "Sedan" shows "Sedan".
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.nameText.setText(getModel().getTitle());
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            if (!CommonUtils.isBlank(vehicleFine.getVehicle())) {
                binding.nameText.setText(vehicleFine.getVehicle());
                binding.nameText.setVisibility(View.VISIBLE);
            } else {
                binding.nameText.setVisibility(View.GONE);
            }
        }
        // The plate view is inflated against this component's root view and then added to
        // plateLayout.
        PlateComponent plateComponent = new PlateComponent(getContext(), (ViewGroup) getView(), vehicleFine.getPlate());
        binding.plateLayout.addView(plateComponent.getView());
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters journeyParameters) {
        tintColor = journeyParameters.getType();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.vehicle_item_component;
    }
}
