/*
 * Shows the model's locations as a list with a pin icon; tapping an entry builds a new screen
 * holding one MAP_LOCATION component whose data is just that location and posts a JourneyFragment
 * for it on the Otto bus. Actions raised inside that screen come back through an ActionHandler
 * that tags the event with the chosen location and re-posts it on this component's bus.
 * journeyConfig arrives through the setJourneyConfig subscriber and is passed on as it stands,
 * null if it has not arrived.
 */
package ae.gov.belvatro.journeyflow.component.map;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseFrameBinding;
import app.ui.journey.JourneyFragment;

import ae.gov.telvetro.ui.form.FormMarker;
import ae.gov.telvetro.utils.PositionListener;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.listitem.LookupListComponent;
import ae.gov.belvatro.journeyflow.component.map.model.MapLocation;
import ae.gov.belvatro.journeyflow.model.ActionHandler;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.utils.ActionTags;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SingleViewComponent extends BaseComponent implements FormMarker {
    private BaseFrameBinding binding;
    private JourneyConfig journeyConfig;

    public SingleViewComponent(Context context,
                               @Nullable ViewGroup parent,
                               Component model,
                               com.squareup.otto.Bus itemClickListener) {
        super(context, parent, model, itemClickListener);
        binding = bindView();
        populateList(getView());
    }

    /**
     * Converts the untyped model data to MapLocation objects through a Gson round trip, then hands
     * them to a LookupListComponent; the click callback maps the tapped position back to its
     * MapLocation through the list component.
     */
    private void populateList(View view) {
        ArrayList data = (ArrayList) getModel().getData();
        Gson gson = new Gson();
        MapLocation[] items = gson.fromJson(gson.toJson(data), MapLocation[].class);
        ArrayList<MapLocation> locations = new ArrayList<>(Arrays.asList(items));
        ListConfig config = new ListConfig(getContext(), locations, null, null);
        config.setIcon(DrawableIds.icon_pin);
        LookupListComponent listComponent = new LookupListComponent(getContext(), binding.container, getModel(), getEventBus(), config);
        listComponent.setItemClickCallback(new PositionListener() {
            @Override
            public void onPageSelected(int position) {
                MapLocation location = (MapLocation) listComponent.getItem(position);
                openMapForItem(location);
            }
        });
        binding.container.addView(listComponent.getView());
    }

    /**
     * The new component copies title, options, name, child components and actions from this model
     * but replaces the data with a one-item list, so the map screen shows only the tapped
     * location.
     */
    private void openMapForItem(MapLocation location) {
        Screen screen = new Screen();
        screen.setTitle(getModel().getTitle());
        Component component = new Component();
        component.setTitle(getModel().getTitle());
        component.setOptions(getModel().getOptions());
        component.setName(getModel().getName());
        component.setType(ComponentType.MAP_LOCATION);
        component.setComponents(getModel().getComponents());
        component.setActions(getModel().getActions());
        ArrayList<MapLocation> item = new ArrayList<>();
        item.add(location);
        component.setData(item);
        ArrayList<Component> components = new ArrayList<>();
        components.add(component);
        screen.setName(getModel().getName());
        screen.setComponents(components);


        // When the opened screen raises an action, the handler marks the event consumed, replaces
        // its data with the location under ActionTags.itemTag, and re-posts it so receivers learn
        // which location the action refers to.
        JourneyFragment journeyFragment = JourneyFragment.newInstance(screen, journeyConfig, new ActionHandler() {
            @Override
            public void handle(EventData event) {
                event.setConsumed(true);
                event.getData().clear();
                event.put2(ActionTags.itemTag, location);
                getEventBus().post(event);
            }
        });
        // The fragment is posted on the bus rather than shown by this component.
        getEventBus().post(journeyFragment);
    }

    @com.squareup.otto.Subscribe
    public void getAppCompatActivity(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
    }

    /**
     * Stored for the next openMapForItem call; it stays null until this event is received.
     */
    @com.squareup.otto.Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.single_view_component;
    }
}
