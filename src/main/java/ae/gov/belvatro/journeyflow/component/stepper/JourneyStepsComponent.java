/*
 * Shows a journey's child components as a vertical list of accordion rows. The constructor finds
 * the RecyclerView inside getView() and gives it a StepsAdapter over the model and the event bus.
 * The adapter creates one AccordionComponent per row. It binds each child Component to that row
 * along with its place in the list, so the row can hide its connector lines at the ends.
 */
package ae.gov.belvatro.journeyflow.component.stepper;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.ui.form.Viewable;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.stepper.accordion.AccordionComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Bus;

public class JourneyStepsComponent extends BaseComponent implements Viewable {

    public JourneyStepsComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = getView().findViewById(ViewIds.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling leaves scrolling to an enclosing scroll container, so this
        // list does not scroll on its own inside it.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new StepsAdapter(getModel(), getEventBus()));
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.journey_steps_component;
    }


    public static class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.StepsViewHolder> {
        Component journey;
        private final Bus listener;

        StepsAdapter(Component journey, Bus listener) {
            this.journey = journey;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull StepsViewHolder holder, int position) {
            // Each element of getComponents() is cast to Component, so the list must hold
            // Component objects at every bound position.
            Component component = (Component) journey.getComponents().get(position);

            // Only the ends get a position and middle rows get null. With three children, 0 is
            // FIRST, 1 is null and 2 is LAST. A single child sits at 0 and so is FIRST, never
            // LAST.
            ComponentFactory.IndexPosition indexPosition = null;
            if (position == 0) indexPosition = ComponentFactory.IndexPosition.FIRST;
            else if (position == getItemCount() - 1)
                indexPosition = ComponentFactory.IndexPosition.LAST;
            holder.component.bind(component, indexPosition);
        }

        @NonNull
        @Override
        public JourneyStepsComponent.StepsAdapter.StepsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row shares the adapter's bus and has no model until onBindViewHolder calls bind
            // on it.
            AccordionComponent viewComponent = new AccordionComponent(parent.getContext(), parent, listener);
            StepsViewHolder viewHolder = new StepsViewHolder(viewComponent);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return journey.getComponents().size();
        }

        public class StepsViewHolder extends RecyclerView.ViewHolder {
            AccordionComponent component;

            StepsViewHolder(AccordionComponent component) {
                super(component.getView());
                this.component = component;
            }
        }
    }
}
