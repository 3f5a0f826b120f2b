/*
 * Draws a grid of child components with an optional title above it, using a RecyclerView with a
 * grid layout. On construction it binds the inflated view and fills the grid. On refresh it fills
 * the grid again, building a new adapter, layout manager and spacing decoration. Visibility is
 * updated from EventData bus events, and also once at construction with a null event.
 */
package ae.gov.belvatro.journeyflow.component.grid2;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.GridTitleBinding;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.utils.SpacingItemDecoration;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

public class GridComponent extends BaseComponent {

    private GridTitleBinding binding;
    /**
     * Kept between fills so the previous decoration can be removed before a new one is added;
     * otherwise each refresh would stack another spacing decoration.
     */
    private SpacingItemDecoration itemDecoration;


    public GridComponent(Context context, ViewGroup root, Component model, com.squareup.otto.Bus eventBus) {
        super(context, root, model, eventBus);
        bindView(getView());
        // A null event applies the initial visibility state before any bus event arrives.
        receiveDependencyFromComponents(null);
    }

    private void bindView(View inflatedView) {
        binding = (GridTitleBinding) DataBindingUtil.bind(inflatedView);
        populateGrid();
    }

    private void populateGrid() {

        binding.recyclerView.recyclerView.setBackgroundColor(getContext().getResources().getColor(ColorIds.journey_transparent));

        // The title row is shown only for a non-empty title; otherwise it is removed from the
        // layout.
        if(!TextUtils.isEmpty(getModel().getTitle())){
            binding.txtView_grid_title.setText(getModel().getTitle());
            binding.txtView_grid_title.setVisibility(View.VISIBLE);
        } else
            binding.txtView_grid_title.setVisibility(View.GONE);

        GridAdapter gridAdapter = new GridAdapter(getModel().getComponents(), getEventBus());
        binding.recyclerView.recyclerView.setHasFixedSize(true);

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView.recyclerView, false);
        // Two columns by default; the properties' colSize overrides this when it is present.
        int spanCount = 2;
        if (getModel().hasProperties() && getModel().getProperties().getColSize() != null)
            spanCount = getModel().getProperties().getColSize();

        // Fewer items than columns shrinks the span to the item count, e.g. colSize 3 with 2
        // components gives 2 columns. A count of zero keeps the span as it is, since
        // GridLayoutManager rejects a span below 1.
        if(getModel().getComponents().size() != 0 && getModel().getComponents().size() < spanCount){
            spanCount = getModel().getComponents().size();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        // A grid that fits in one row (item count <= spanCount) gets the larger spacing_2x value;
        // more rows get spacing_1x.
        int space = getModel().getComponents().size() <= spanCount ? DimenIds.spacing_2x : DimenIds.spacing_1x;
        if (itemDecoration != null)
            binding.recyclerView.recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SpacingItemDecoration(getContext(), DimenIds.spacing_1x, DimenIds.onedp, space,space);
        binding.recyclerView.recyclerView.addItemDecoration(itemDecoration);

        binding.recyclerView.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.recyclerView.setAdapter(gridAdapter);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs first, then the grid is rebuilt from the current model.
        populateGrid();
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData data){
        // The visibility state is applied only when the component's rule is satisfied.
        if(isRuleSatisfied()) {
            super.applyVisibilityState(resolveVisibilityState(data));
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.grid_listing_component;
    }

}
