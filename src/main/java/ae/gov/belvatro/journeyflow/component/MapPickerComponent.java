/*
 * Lets a component open a map picker as a separate journey screen. launchMapPicker copies the
 * model into a one-component Screen of type MAP_PICKER. It then posts a JourneyFragment built with
 * the JourneyConfig last received on the bus and with a listener that forwards results to
 * onJourneyUpdate. attachPicker stores the shown fragment and its manager; after that, onStart and
 * onStop pass visibility to the fragment, and closeView removes it.
 */
package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.model.ActionHandler;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Screen;

import app.ui.journey.JourneyFragment;

import com.squareup.otto.Subscribe;

import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public abstract class MapPickerComponent extends LocationComponent {

    private BaseFragment pickerFragment;
    private JourneyConfig journeyConfig;
    private androidx.fragment.app.FragmentManager fragmentManager;



    /**
     * Results from the picker journey come back through this handler; subclasses react to them by
     * overriding onJourneyUpdate.
     */
    private ActionHandler journeyListener = new ActionHandler() {
        @Override
        public void handle(EventData eventData) {
            onJourneyUpdate(eventData);

        }
    };


    public MapPickerComponent(Context context, ViewGroup viewGroup, Component model, com.squareup.otto.Bus bus) {
        super(context, viewGroup, model, bus);
    }

    @Override
    public void onStart() {
        if(pickerFragment != null){
            pickerFragment.onVisible();
        }
    }

    @Override
    public void onStop() {
        if(pickerFragment != null){
            pickerFragment.onInvisible();
        }
    }

    @Override
    protected void onLocationReceived(Location location) {

    }

    protected void onJourneyUpdate(EventData eventData) {

    }

    protected void launchMapPicker() {

        // Title, options, name, child components, actions and data are copied from this
        // component's model, so the picker sees the same configuration.
        Screen screen = new Screen();
        screen.setTitle(getModel().getTitle());
        Component component = new Component();
        component.setTitle(getModel().getTitle());
        component.setOptions(getModel().getOptions());
        component.setName(getModel().getName());
        component.setType(ComponentType.MAP_PICKER);
        component.setComponents(getModel().getComponents());
        component.setActions(getModel().getActions());
        component.setData(getModel().getData());

        ArrayList<Component> components = new ArrayList<>();
        components.add(component);

        screen.setComponents(components);
        screen.setName(getModel().getName());

        // The fragment is posted on the bus rather than added here. journeyConfig is null until
        // setJourneyConfig has received a post.
        getEventBus().post(JourneyFragment.newInstance(screen, journeyConfig, journeyListener));

    }

    protected void attachPicker(BaseFragment baseFragment, androidx.fragment.app.FragmentManager fragmentManager) {
        this.pickerFragment = baseFragment;
        this.fragmentManager = fragmentManager;
    }

    @Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    @Override
    public void closeView() {
        Fragment fragment = pickerFragment;
        // Skips a fragment that is already being removed, so it is not removed twice.
        // fragmentManager must have arrived with the fragment through attachPicker.
        if (fragment != null && !fragment.isRemoving()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(pickerFragment);
            ft.commit();
        }
    }
}
