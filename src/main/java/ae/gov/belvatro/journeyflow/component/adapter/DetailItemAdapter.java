/*
 * Turns DetailItem models into tappable rows: createViewHolder inflates and binds the row layout,
 * bindViewHolder fills the texts, hides empty ones and loads the icon, and a tap calls postOutcome
 * to send the item on the Bus. The list, bus and component given to the constructor are kept as
 * fields and shared by every row. The list stays the caller's own, so getItems, filter and
 * replaceItems all read or change that one object.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;

import app.ui.binding.BaseSummaryIconBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.DetailItem;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter for tappable DetailItem rows. A tap posts an Outcome titled with the journey name, whose
 * result holds the single pair name → value.
 */
public class DetailItemAdapter implements ListAdapter<DetailItemAdapter.LookupViewHolder, DetailItem> {

    private Context context;
    /**
     * Held by reference, so changes made here or by the caller are seen on both sides.
     */
    private ArrayList<DetailItem> items;
    private Bus tracker;
    /**
     * Only its name is read, and that happens at each tap, so the title follows the component's
     * current name rather than its name at construction.
     */
    private Component journey;

    public DetailItemAdapter(Context context, Component component, ArrayList<DetailItem> items, Bus tracker) {
        this.context = context;
        this.items = items;
        this.tracker = tracker;
        this.journey = component;
    }

    /**
     * A new Outcome and parameter set are built per tap, so one tap's outcome never carries
     * another tap's pair.
     */
    private void postOutcome(DetailItem outcomeItem) {
        Outcome outcome = new Outcome();
        RequestParams2 params2 = new RequestParams2();
        params2.add(outcomeItem.getName(), outcomeItem.getValue());
        outcome.setTitle(journey.getName());
        outcome.setResult(params2);
        tracker.post(outcome);
    }

    @Override
    public ArrayList<DetailItem> getItems() {
        return this.items;
    }

    /**
     * Returns a new presenter on each call.
     */
    @Override
    public PagedListPresenter getItemHelper() {
        return new PagedListPresenter(tracker);
    }

    @Override
    public Class<DetailItem[]> getArrayType() {
        return DetailItem[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.list_lookup_item;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_big;
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    /**
     * Returns every item whatever the text, so any search shows the full list.
     */
    @Override
    public ArrayList<DetailItem> filter(String filterText) {
        // This is the adapter's own list, not a copy, so passing it back to replaceItems with
        // clearItems true clears it first and leaves nothing to add.
        return items;
    }

    /**
     * Rows here carry no checked state, so this and setCallback do nothing.
     */
    @Override
    public void setChecked(boolean checked, boolean allChecked, int index) {

    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList<DetailItem> items, boolean clearItems) {
        // On a false flag the new items are appended after the existing ones, which is how a
        // further page is added.
        if (clearItems) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public LookupViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        BaseSummaryIconBinding b = DataBindingUtil.bind(layoutInflater.inflate(LayoutIds.list_lookup_item, parent, false));
        return new LookupViewHolder(b);
    }

    @Override
    public void bindViewHolder(LookupViewHolder viewHolder, DetailItem model) {
        // The fields do not go to same-named views: title feeds detailText, getLoanEmi feeds
        // amountText and getSubDetail feeds titleText.
        viewHolder.binding.detailText.setText(model.getTitle());
        viewHolder.binding.subtitleText.setText(model.getDetail());
        viewHolder.binding.amountText.setText(model.getLoanEmi());
        viewHolder.binding.titleText.setText(model.getSubDetail());
        // Optional texts are hidden when empty so they take no space.
        viewHolder.binding.subtitleText.setVisibility(TextUtils.isEmpty(model.getDetail()) ? View.GONE : View.VISIBLE);
        viewHolder.binding.amountText.setVisibility(TextUtils.isEmpty(model.getLoanEmi()) ? View.GONE : View.VISIBLE);
        viewHolder.binding.titleText.setVisibility(TextUtils.isEmpty(model.getSubDetail()) ? View.GONE : View.VISIBLE);
        // Glide ties the load to the row's context, and into() on a recycled view replaces that
        // view's earlier request, so an old icon does not land on a reused row.
        RequestBuilder<Drawable> requestBuilder = Glide.with(viewHolder.binding.getRoot().getContext()).load(model.getIcon());
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // Glide's override loads the icon at 300×300 pixels whatever size the view has.
        requestBuilder.apply(RequestOptions.placeholderOf(ColorIds.journey_gray_bg).override(300,300)).into(viewHolder.binding.iconImage);
        // Holders here are recycled, so the listener is set again on each bind to post the model
        // that is shown now.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // model is the parameter captured when this bind ran, which is why the listener is
                // replaced on each bind.
                postOutcome(model);
            }
        });
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int columnCount) {

    }

    @Override
    public int getItemViewType(int i) {
        // Only one view type exists, so any holder can be reused for any item.
        return 0;
    }

    /**
     * Keeps the binding so bindViewHolder reaches the row's views directly, with no lookup per
     * bind.
     */
    class LookupViewHolder extends RecyclerView.ViewHolder {
        BaseSummaryIconBinding binding;

        LookupViewHolder(BaseSummaryIconBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }
    }
}
