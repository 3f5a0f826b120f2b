/*
 * Displays one vehicle plate: it inflates the plate layout into the given parent and shows the
 * plate code as the title and the plate number as the detail. Unlike the other components, it has
 * no model, bus or visibility rules. Its view is fixed at construction and exposed through
 * getView.
 */
package ae.gov.belvatro.journeyflow.component.vehicle;

import app.resources.LayoutIds;
import app.ui.binding.BaseImageTextBinding2;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.model.vehicle.VehicleFine.Plate;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class PlateComponent implements Viewable {
    private View view;
    private Plate item;
    private BaseImageTextBinding2 binding;

    public PlateComponent(Context context, ViewGroup parent, Plate plate) {
        item = plate;
        setView(UiUtils.inflateLayout(context, LayoutIds.plate_component, parent));
        binding = (BaseImageTextBinding2) DataBindingUtil.bind(getView());
        bindData();
    }

    private void bindData() {
        binding.titleText.setText(item.getCode());
        binding.detailText.setText(item.getNumber());
    }

    private void setView(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }
}
