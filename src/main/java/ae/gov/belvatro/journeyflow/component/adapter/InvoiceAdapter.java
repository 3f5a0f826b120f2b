/*
 * Renders a list of Component models in which each row is itself a component view built by
 * ComponentFactory. rebuildPositions gives every item its own view type, numbered from 1, and
 * records which Component each number maps to. createViewHolder later turns that number back into
 * the Component to build. Because RecyclerView reuses holders only within a view type, each row
 * keeps a holder built for its own component. The constructor builds this mapping once, and
 * replaceItems rebuilds it after every change to the list.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.loader.SearchLoader;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import com.squareup.otto.Bus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceAdapter implements ListAdapter<RecyclerView.ViewHolder, Component> {

    /**
     * After a rebuild, positions.get(i) is the view type for list index i, which is i + 1.
     */
    private List<Integer> positions = new ArrayList<>();
    /**
     * Maps each view type assigned in a rebuild to the Component it stands for.
     */
    private HashMap<Integer, Component> journeysById = new HashMap<>();
    private Context context;
    private ArrayList<Component> items;
    private final Bus eventBus;
    private Component journey;


    public InvoiceAdapter(Context ctx, Component journey, ArrayList<Component> items, Bus eventBus) {
        this.context = ctx;
        this.items = items;
        this.journey = journey;
        this.eventBus = eventBus;
        rebuildPositions();
    }

    private Component getJourney(int key) {
        return journeysById.get(key);
    }

    // Each item gets its own view type, starting at 1; -1 is reserved for the empty view.
    private void rebuildPositions() {
        positions.clear();
        // Example: three items get types 1, 2 and 3. These are stored in positions at indexes 0, 1
        // and 2 and in journeysById under keys 1, 2 and 3.
        int index = 1;
        for (Component journey : items) {
            positions.add(index);
            journeysById.put(index, journey);
            index++;
        }
    }

    @Override
    public ArrayList<Component> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // Returns a new SearchLoader on each call, built from the adapter's bus and component.
        return new SearchLoader(eventBus, journey);
    }

    @Override
    public Class<Component[]> getArrayType() {
        return Component[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.invoice_item_component;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Type -1 comes from getItemViewType when the list is empty, and it gets a plainly
        // inflated empty-view layout.
        if (viewType == -1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            viewHolder = new EmptyViewHolder(inflater.inflate(LayoutIds.empty_view, parent, false));
        } else {

            // Any other type is a key into journeysById. The Component found there is built into a
            // view by ComponentFactory using the parent's context, and the holder wraps that
            // component's view.
            Component journey = getJourney(viewType);
            ComponentContract componentModule = ComponentFactory.createComponent(parent.getContext(), parent, journey, eventBus);
            viewHolder = new ComponentViewHolder(componentModule);
            String message = "formComponent" + String.valueOf(componentModule.getClass());

        }
        return viewHolder;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider;
    }

    @Override
    public ArrayList<Component> filter(String key) {
        ArrayList<Component> filteredNames = items;
        return filteredNames;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public int getItemViewType(int position) {

        // An empty list reports -1 so that createViewHolder builds the empty view. Otherwise the
        // type is read from positions; for example, position 0 yields 1.
        if (items.size() == 0) {
            return -1;
        }
        return positions.get(position);
    }

    @Override
    public void replaceItems(ArrayList<Component> items, boolean reset) {
        if (reset) {
            this.items.clear();
        }
        this.items.addAll(items);
        // The positions must be rebuilt after any change so the view types cover the new list.
        // Appending two items to three without reset makes the types run from 1 to 5.
        rebuildPositions();
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Component model) {

        String message = "model" + model.getTitle();
        if (model != null) {
            // bindModel hands the Component's data to the component wrapped by the holder, so that
            // view shows it.
            if (holder instanceof ComponentViewHolder) {
                ((ComponentViewHolder) holder).component.bindModel(model);
            }

            ((BaseComponent) ((ComponentViewHolder) holder).component).applyStyling();
        }
    }


    @Override
    public void setChecked(boolean checked, boolean notify, int position) {

    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {

    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the component built for its view type; the holder's item view is that component's
     * view.
     */
    private class ComponentViewHolder extends RecyclerView.ViewHolder {

        private ComponentContract component;

        public ComponentViewHolder(ComponentContract component) {
            super(component.getView());
            this.component = component;
        }
    }
}
