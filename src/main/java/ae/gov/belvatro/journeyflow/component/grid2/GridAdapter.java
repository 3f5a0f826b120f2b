/*
 * Turns a list of component models into RecyclerView rows, one row per model. The constructor
 * gives each distinct component type a view-type number and records that number for every
 * position. When the RecyclerView needs a new holder for a view type, the adapter looks up a model
 * of that type and asks the component factory to build its view. Binding then feeds the model at
 * the actual position into that view. Rows whose models share a type can therefore reuse each
 * other's holders.
 */
package ae.gov.belvatro.journeyflow.component.grid2;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder>{

    private List<Component> items;
    private com.squareup.otto.Bus listener;
    /**
     * Component type mapped to the view-type number it was given; for types A, B, A in the list
     * this holds A=1, B=2.
     */
    private HashMap<ComponentType, Integer> positionMap = new HashMap<>();
    /**
     * View-type number for each list position, in list order; for types A, B, A it holds [1, 2,
     * 1].
     */
    private List<Integer> positions = new ArrayList<>();

    public GridAdapter(List<Component> list, com.squareup.otto.Bus eventBus) {
        this.items = list;
        this.listener = eventBus;

        int counter = 1;

        // each distinct component type gets its own view type, numbered from 1
        for (Component item: list) {

            if(positionMap.containsKey(item.getType())){
                int value = positionMap.get(item.getType());
                positions.add(value);
            } else {
                positionMap.put(item.getType(), counter);
                positions.add(counter);
                counter++;
            }
        }
    }

    /**
     * Scans the items in order and returns the first one whose type maps to the given view type,
     * or null if none does. That item is only a template for building the holder; the row's real
     * data comes later in onBindViewHolder.
     */
    private Component findItemByPosition(int position) {
        for (Component item: items) {
            Integer pos = positionMap.get(item.getType());
            if(pos != null && pos == position) {
                return item;
            }
        }
        return null;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Component item = findItemByPosition(viewType);
        ComponentContract contract =  ComponentFactory.createComponent(parent.getContext(), parent,item, listener);
        if(contract instanceof ButtonComponent)
            ((ButtonComponent)contract).applyDefaultLayout();
        return new GridViewHolder(contract);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // The holder may have been built from a different item of the same type, so the model for
        // this position must be bound here every time.
        holder.component.bindModel(items.get(position));
        ((BaseComponent)holder.component).applyStyling();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the number worked out in the constructor, so no lookup by type is needed per
        // position.
        return positions.get(position);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        private ComponentContract component;

        public GridViewHolder(ComponentContract component) {
            super(component.getView());
            this.component = component;
        }

    }
}
