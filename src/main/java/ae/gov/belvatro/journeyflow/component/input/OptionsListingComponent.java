/*
 * Shows the model's actions as a horizontal strip of child components inside a collapsible panel
 * with a title, detail text and sub-detail text. The base constructor's inflation hook stores the
 * binding. init then attaches the expand/collapse toggle to the header row, fills the texts,
 * builds the list, and applies the initial visibility through the null event. A tap on an item
 * either submits that item's value at once (for action models) or toggles it as the single
 * selection and dispatches the selected value. Taps are not wired at all when the model's url
 * starts with "#local".
 */
package ae.gov.belvatro.journeyflow.component.input;

import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseListPanelBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.belvatro.journeyflow.component.actionbuttons.ButtonComponent;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;
import ae.gov.belvatro.journeyflow.utils.SpacingItemDecoration;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionsListingComponent extends ExpandableComponent {

    /**
     * Holds -1 when nothing is selected. Only the click listener reads and writes it; the adapter
     * does not use it for drawing.
     */
    private int selectedIndex = -1;
    /**
     * This is the same list the adapter is given. The click handler indexes into it by adapter
     * position, so the two stay in sync.
     */
    private List<Component> options;

    /**
     * init dereferences this field, so onViewInflated must already have run during the super
     * constructor.
     */
    private BaseListPanelBinding binding;

    public OptionsListingComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model,eventBus);
        init();
    }

    private void init() {
        bindToggleClick(binding.rootLayout);
        setupHeader();
        receiveDependencyFromComponents(null);
    }

    private void setupItemClicks() {
        binding.itemList.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Action models submit the tapped value right away and leave the selection
                        // unchanged. Otherwise, tapping the selected item clears the selection and
                        // sends null under the model's name. For example, with index 2 selected,
                        // tapping 2 sets -1 and sends null; tapping 0 then selects 0 and sends
                        // that option's value.
                        if(getModel().isAction()) {
                            RequestParams2 request = new RequestParams2();
                            request.add(getModel().getName(), options.get(position).getValue());
                            submitRequest(request);
                        } else {
                            selectedIndex = selectedIndex == position ? -1 : position;
                            RequestParams2 request = new RequestParams2();
                            request.add(getModel().getName(), selectedIndex != -1 ? options.get(position).getValue() : null);
                            dispatchData(request);
                            // Rebinds every item so their styling is applied again after the
                            // change.
                            binding.itemList.getAdapter().notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    /**
     * The whole header row, which is also the toggle target, is hidden when there is no title. The
     * detail and sub-detail views are hidden first and shown again only when they have text, and
     * both are parsed as HTML.
     */
    private void setupHeader() {
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.labelText.setText(getModel().getTitle());
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

        binding.titleText.setVisibility(View.GONE);
        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(Html.fromHtml(getModel().getDetail()));
        }

        binding.detailText.setVisibility(View.GONE);
        if (!CommonUtils.isBlank(getModel().getSubDetail())) {
            binding.detailText.setVisibility(View.VISIBLE);
            binding.detailText.setText(Html.fromHtml(getModel().getSubDetail()));
        }

        setupRecycler();
    }


    private void setupRecycler() {
        binding.itemList.setHasFixedSize(true);
        // Turning off nested scrolling keeps this horizontal list from taking part in the parent's
        // vertical scroll.
        ViewCompat.setNestedScrollingEnabled(binding.itemList, false);

        Context context = getContext();
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.itemList.setLayoutManager(lManager);

        options = getModel().getActions();
        RecyclerView.ItemDecoration startAtMargin = new SpacingItemDecoration(getContext(),
                DimenIds.spacing_2x, DimenIds.onedp, DimenIds.spacing_1x, DimenIds.spacing_1x);
        binding.itemList.addItemDecoration(startAtMargin);


        RecyclerView.Adapter adapter = new OptionsAdapter(options, getEventBus());
        binding.itemList.setAdapter(adapter);

        // clicks are handled here unless the url points to a local target
        boolean enableClicks = TextUtils.isEmpty(getModel().getUrl()) ? true : getModel().getUrl().startsWith("#local") ? false : true;

        if (enableClicks) setupItemClicks();
    }

    @Override
    protected void onViewInflated(View mView) {
        super.onViewInflated(mView);
        binding = (BaseListPanelBinding) bindView();
    }

    @Override
    public void applyStyling() {
        super.applyStyling();

        // Color.parseColor throws IllegalArgumentException for strings it does not recognise, so
        // the property must be a valid colour string.
        if(!TextUtils.isEmpty(getModel().getProperties().getBackgroundColor()))
            binding.itemList.setBackgroundColor(Color.parseColor(getModel().getProperties().getBackgroundColor()));
    }

    @Override
    protected View getCollapsedView() {
        return binding.itemList;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.iconImage;
    }

    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

        private Bus callback;
        private List<Component> models;
        private int itemWidth;

        /**
         * Gives each distinct ComponentType a view-type number, starting at 1 in order of first
         * appearance. The positions list holds that number for each item. For example, types A, B,
         * A give positions [1, 2, 1] and the map {A:1, B:2}.
         */
        private HashMap<ComponentType, Integer> positionByModel = new HashMap<>();
        private List<Integer> positions = new ArrayList<>();

        public OptionsAdapter(List<Component> models, Bus callback) {
            this.models = models;
            this.callback = callback;

            int startingPosition = 1;
            // build the positions
            for(Component model : models){
                if(positionByModel.containsKey(model.getType())){
                    positions.add(positionByModel.get(model.getType()));
                } else {
                    positionByModel.put(model.getType(), startingPosition);
                    positions.add(startingPosition);
                    startingPosition++;
                }
            }

            // compute item width
            if(models != null && models.size() > 0)
                itemWidth = (getContext().getResources().getDisplayMetrics().widthPixels - (getContext().getResources().getDimensionPixelSize(DimenIds.spacing_4x) * 2)) / models.size();
        }

        /**
         * The position argument is really the view type from getItemViewType. The first model with
         * that type is used only to create a component of the right kind, and the item's own model
         * is bound later in onBindViewHolder.
         */
        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int position) {

            Component model = findModelByPosition(position);
            ComponentContract comp = ComponentFactory.createComponent(parent.getContext(), parent, model, callback);
            if(comp instanceof ButtonComponent){
                ((ButtonComponent) comp).applyDefaultLayout();
            }

            // The even width is applied only for three or fewer items. Longer lists keep the width
            // given by the child's layout.
            if(models.size() <= 3)
                comp.getView().getLayoutParams().width = itemWidth;

            return new OptionViewHolder(comp);
        }

        /**
         * Returns null if no model's type maps to the given view-type number.
         */
        private Component findModelByPosition(int position) {
            Integer componentPosition;
            for(Component model : models){
                componentPosition = positionByModel.get(model.getType());
                if(componentPosition != null && componentPosition == position) return model;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            // The holder's component is rebound to this position's model, and styling is then
            // reapplied for it.
            holder.component.bindModel(models.get(position));
            ((BaseComponent)holder.component).applyStyling();
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Items with the same ComponentType report the same number, so they share recycled
            // holders.
            return positions.get(position);
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            private ComponentContract component;

            public OptionViewHolder(ComponentContract component) {
                super(component.getView());
                this.component = component;
            }
        }

    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected boolean isInitiallyExpanded() {
        // Starting expanded means the list is visible when the panel is first shown.
        return true;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData eventData) {
        // When the rule is not satisfied, the event leaves visibility unchanged.
        if (isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(eventData));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.optionsgroup_listing_component;
    }
}
