/*
 * Journey-form component that shows the model's locations on an embedded MapFragment, then adds
 * any action components below it and optionally fixes its height. The constructor binds the layout
 * and then calls setupMapFragment, which gets the fragment manager through activityRef; that
 * reference is filled by the Otto subscriber getAppCompatActivity, so it must already hold an
 * activity when the constructor runs. The map fragment gets this component's bus for its
 * Directions events.
 */
package ae.gov.belvatro.journeyflow.component.map;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.ContainerBaseBinding;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.MapPickerComponent;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapLocationComponent extends MapPickerComponent {
    private WeakReference<AppCompatActivity> activityRef;
    private ContainerBaseBinding binding;

    public MapLocationComponent(@NonNull Context context, @Nullable ViewGroup parent, Component model, com.squareup.otto.Bus itemClickListener) {
        super(context, parent, model, itemClickListener);
        binding = bindView();
        setupMapFragment(getView());
    }

    private void setupMapFragment(View view) {
        /* getting data*/
        ArrayList data = (ArrayList) getModel().getData();
        Gson gson = new Gson();
        MapLocation[] items = gson.fromJson(gson.toJson(data), MapLocation[].class);
        List<MapLocation> locations = Arrays.asList(items);

        /*setting fragment*/
        MapFragment mapFragment = MapFragment.newInstance(new ArrayList<>(locations));
        attachPicker(mapFragment, activityRef.get().getSupportFragmentManager());
        mapFragment.setItemClickListener(getEventBus());
        // No permission request, so a lone location is centred by the camera instead; the info
        // panel is only enabled when there is more than one location, so with one location marker
        // taps show nothing.
        mapFragment.setZoomToSingleItem(false);
        mapFragment.setShowInfoWindow(locations.size()>1);

        // The fragment is placed in the mapViewHolder container of this component's layout.
        FragmentTransaction transaction = activityRef.get().getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.mapViewHolder, mapFragment);
        transaction.commit();

        /*Adding footer actions*/
        if (getModel().getActions() != null) {
            Component actionComponent;
            // Each action is built by ComponentFactory with the same bus and added to
            // containerLayout in model order.
            for (Component action : getModel().getActions()) {
                actionComponent = action;
                Viewable component = ComponentFactory.createComponent(getContext(), (ViewGroup) getView(), actionComponent, getEventBus());
                binding.containerLayout.addView(component.getView());
            }
        }

        /*Setting height*/
        if (getModel().getProperties()!=null && getModel().getProperties().getHeight()!=null) {
            ViewGroup.LayoutParams params = getView().getLayoutParams();
            params.height = toPixels(getModel().getProperties().getHeight());
        }
    }

    /**
     * Keeps the activity posted on the bus in a WeakReference so this component does not hold it
     * in memory.
     */
    @Override
    @com.squareup.otto.Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.map_location_component;
    }
}
