/*
 * Lists vehicles with a title, model, formatted price and a photo loaded by Glide, and posts the
 * vehicle's reference number on the Bus when a row is tapped. The constructor copies the incoming
 * list, so replaceItems changes only the adapter's own list and leaves the caller's untouched.
 * getItemHelper exposes a VehicleFilterPresenter through its PagedListPresenter type, and the
 * remaining hooks are either fixed resource ids or ignored.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseSummaryIconBinding;

import ae.gov.telvetro.utils.NumberFormatter;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.loader.VehicleFilterPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.VehicleSummary;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class VehicleSummaryAdapter implements ListAdapter<VehicleSummaryAdapter.LookupViewHolder, VehicleSummary> {
  private final Bus listener;
  private Context context;
  private Component journey;
  /**
   * The constructor replaces this initial empty list with a copy of its argument.
   */
  private ArrayList<VehicleSummary> items= new ArrayList<>();
  private DecimalFormat priceFormat;

  private VehicleFilterPresenter helper;
  public VehicleSummaryAdapter(Context context, Component journey, ArrayList<VehicleSummary> items, Bus listener){
    this.listener = listener;
    // Because of the copy, later changes to the caller's list don't reach the adapter. A null
    // argument throws NullPointerException here.
    this.items = new ArrayList<>(items);
    this.context = context;
    this.journey = journey;
    // The format is built once and reused for every row's price.
    priceFormat = NumberFormatter.getFormat(NumberFormatter.NumberFormatType.TWO_DECIMALS);
    helper = new VehicleFilterPresenter(listener);

  }

  @Override
  public ArrayList<VehicleSummary> getItems() {
    return items;
  }

  @Override
  public PagedListPresenter getItemHelper() {
    return helper;
  }

  @Override
  public Class<VehicleSummary[]> getArrayType() {
    return VehicleSummary[].class;
  }

  @Override
  public int getItemLayoutId() {
    return LayoutIds.list_lookup_item;
  }

  @Override
  public int getDividerId() {
    return DrawableIds.divider_normal;
  }

  @Override
  public View getEmptyView() {
    return null;
  }

  @Override
  public ArrayList<VehicleSummary> filter(String str) {
    ArrayList<VehicleSummary> filteredItems = new ArrayList<>();
    for(VehicleSummary summary : items){
      // The title is compared ignoring case but the make is compared exactly as given, so "bmw"
      // fails to match a make of "BMW" unless the title contains it.
      if(summary.getTitle().toLowerCase().contains(str.toLowerCase()) || summary.getMake().contains(str)){
        filteredItems.add(summary);
      }
    }
    return filteredItems;
  }

  @Override
  public int getBackgroundId() {
    return ColorIds.journey_white;
  }

  @Override
  public void replaceItems(ArrayList<VehicleSummary> itemList, boolean replace) {
    if(replace){
      items.clear();
    }
    items.addAll(itemList);
  }

  @Override
  public LookupViewHolder createViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
            .inflate(LayoutIds.list_lookup_item, parent, false);
    BaseSummaryIconBinding itemBinding = androidx.databinding.DataBindingUtil.bind(view);
    LookupViewHolder viewHolder = new LookupViewHolder(itemBinding);

    return viewHolder;
  }


  @Override
  public void bindViewHolder(LookupViewHolder holder, final VehicleSummary vehicle) {
    holder.binding.detailText.setText(vehicle.getTitle());

    holder.binding.subtitleText.setText(vehicle.getModel());
    // The price arrives as a string and is parsed as a float before formatting. For example,
    // currency "AED" and price "1500" give "AED " followed by 1500 in the two-decimal format. A
    // price that isn't a number throws NumberFormatException during bind.
    holder.binding.amountText.setText(vehicle.getPriceCurrency() + " " +priceFormat.format(Float.parseFloat(vehicle.getPrice())));
    RequestBuilder<Drawable> requestBuilder_thumbnail = Glide.with(holder.binding.getRoot().getContext())
            .load(vehicle.getPhoto());
    requestBuilder_thumbnail.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());

    // Until the photo loads, the view shows the gray background colour as a placeholder, and the
    // image is decoded at 300 by 300 pixels, which limits the memory each row uses. The crossfade
    // set above animates the swap.
    requestBuilder_thumbnail.apply(
            com.bumptech.glide.request.RequestOptions.placeholderOf(ColorIds.journey_gray_bg)
                    .override(300,300))
            .into(holder.binding.iconImage);

    c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());

        RequestParams2 params = new RequestParams2();
        // The parameter key here is the journey's own name rather than an item name, and the value
        // is the vehicle's reference number.
        params.add(journey.getName(), vehicle.getReferenceNumber());
        outcome.setResult(params);
        listener.post(outcome);
      }
    });
  }

  @Override
  public void setColumnCount(int columnCount) {

  }

  @Override
  public void setCallback(Handler.Callback callback) {

  }

  @Override
  public void setPagingState(boolean loading, boolean hasMore, int page) {

  }

  @Override
  public int getSpanSize(int position) {
    return 0;
  }

  class LookupViewHolder extends RecyclerView.ViewHolder {
    BaseSummaryIconBinding binding;
    LookupViewHolder(BaseSummaryIconBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

    }

  }

}
