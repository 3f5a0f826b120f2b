/*
 * Shows a fine summary with subtitle, label, action and value lines, plus a nested plate view in
 * frameLayout. bindSummary converts the model's untyped data to a VehicleFine by a JSON round trip
 * through Gson. It then sets each line's text and visibility from the model title and the fine's
 * fields. Visibility uses a rule-gated handler, called once with null from the constructor and
 * again for each EventData on the bus.
 */
package ae.gov.belvatro.journeyflow.component.vehicle;

import app.resources.LayoutIds;
import app.ui.binding.FrameTextBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.vehicle.VehicleFine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.text.NumberFormat;
import java.util.Locale;

public class VehicleSummaryComponent extends BaseComponent {

    private FrameTextBinding binding;

    public VehicleSummaryComponent(Context context, ViewGroup parent, Component component, Bus eventBus) {
        super(context, parent, component, eventBus);
        binding = (FrameTextBinding) bindView();
        bindSummary();
        receiveDependencyFromComponents(null);
    }

    private void bindSummary() {
        LinkedTreeMap mm = ((LinkedTreeMap) getModel().getData());
        Gson gson2 = new Gson();
        VehicleFine vehicleFine = gson2.fromJson(gson2.toJson(mm), VehicleFine.class);
        // With a non-blank model title, the subtitle shows the fine's vehicle; otherwise it shows
        // the price, or is hidden if the price is also blank. For example, title "Fine" with
        // vehicle "Sedan" gives subtitle "Sedan" and value "Fine". A blank title with price "500"
        // and vehicle "Sedan" gives subtitle "500" and value "Sedan".
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.subtitleView.setText(vehicleFine.getVehicle());
            binding.subtitleView.setVisibility(View.VISIBLE);
        } else {
            if (!CommonUtils.isBlank(vehicleFine.getPrice())) {
                NumberFormat.getInstance(Locale.US);
                binding.subtitleView.setText(vehicleFine.getPrice());
                binding.subtitleView.setVisibility(View.VISIBLE);
            } else {
                binding.subtitleView.setVisibility(View.GONE);
            }
        }

        // The label and action lines each show their field only when it is not blank, and are set
        // to GONE otherwise.
        if (!CommonUtils.isBlank(vehicleFine.getDetail())) {
            binding.labelView.setText(vehicleFine.getDetail());
            binding.labelView.setVisibility(View.VISIBLE);
        } else {
            binding.labelView.setVisibility(View.GONE);
        }

        if (!CommonUtils.isBlank(vehicleFine.getSubDetail())) {
            binding.actionView.setText(vehicleFine.getSubDetail());
            binding.actionView.setVisibility(View.VISIBLE);
        } else {
            binding.actionView.setVisibility(View.GONE);
        }
        // The value comes from the model title, then from the vehicle, and is hidden if both are
        // blank.
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.valueView.setText(getModel().getTitle());
            binding.valueView.setVisibility(View.VISIBLE);
        } else {
            if (!CommonUtils.isBlank(vehicleFine.getVehicle())) {
                binding.valueView.setText(vehicleFine.getVehicle());
                binding.valueView.setVisibility(View.VISIBLE);
            } else {
                binding.valueView.setVisibility(View.GONE);
            }
        }

        PlateComponent plateComponent = new PlateComponent(getContext(), (ViewGroup) getView(), vehicleFine.getPlate());
        binding.frameLayout.addView(plateComponent.getView());
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.vehicle_summary_component;
    }
}
