/*
 * Shows a list of address sections, each with a title, a nested vertical list of key/value detail
 * rows, and edit and delete icons. The ListAdapter methods give the host the item list, a
 * PagedListPresenter on the same Bus, the row layout, the divider and the background.
 * createViewHolder inflates and binds a row, and bindViewHolder fills it and wires both icons so
 * that a tap posts an Outcome on the Bus. The items list is the caller's own object, so
 * replaceItems changes it in place.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.AbstractAddressItemBinding;
import app.ui.binding.TitleDescBinding2;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.AddressSection;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter implements ListAdapter<AddressAdapter.AddressViewHolder, AddressSection> {
  private final Bus listener;
  private Context context;
  private Component journey;
  /**
   * This is the list object the constructor received, and replaceItems clears and appends to it,
   * so the caller sees every change.
   */
  private ArrayList<AddressSection> items;
  private PagedListPresenter helper;

  public AddressAdapter(Context context, Component journey, ArrayList<AddressSection> items, Bus listener){
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.journey = journey;
    helper = new PagedListPresenter(listener);
  }

  @Override
  public ArrayList<AddressSection> getItems() {
    return items;
  }

  @Override
  public PagedListPresenter getItemHelper() {
    return helper;
  }

  @Override
  public Class<AddressSection[]> getArrayType() {
    return AddressSection[].class;
  }

  @Override
  public int getItemLayoutId() {
    return LayoutIds.address_item_component;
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
  public ArrayList<AddressSection> filter(String str) {
    ArrayList<AddressSection> filteredItems = new ArrayList<>();
    for(AddressSection summary : items){
      // no search criteria, so nothing is ever matched
    }
    return filteredItems;
  }

  @Override
  public int getBackgroundId() {
    return ColorIds.journey_gray_bg;
  }

  @Override
  public void replaceItems(ArrayList<AddressSection> itemList, boolean replace) {
    // With replace false the new page is appended after the current items; with true the list ends
    // up holding just itemList.
    if(replace){
      items.clear();
    }
    items.addAll(itemList);
  }


  @Override
  public AddressViewHolder createViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
            .inflate(LayoutIds.address_item_component, parent, false);
    AbstractAddressItemBinding itemBinding = androidx.databinding.DataBindingUtil.bind(view);
    AddressViewHolder viewHolder = new AddressViewHolder(itemBinding);

    return viewHolder;
  }


  @Override
  public void bindViewHolder(AddressViewHolder holder, final AddressSection address) {
    if(!TextUtils.isEmpty(address.getTitle())){
      holder.binding.addressTypeView.setText(address.getTitle());
    } else {
      // The title is cleared explicitly because holders are recycled; without this, a row with no
      // title would show the previous address's title.
      holder.binding.addressTypeView.setText("");
    }
    // A fresh layout manager and AddressDetailAdapter are set on each bind, so a recycled holder's
    // nested list shows this address's details and not the last one's.
    LinearLayoutManager manager = new LinearLayoutManager(context);

    holder.binding.recyclerView.setLayoutManager(manager);
    holder.binding.recyclerView.setAdapter(new AddressDetailAdapter(address.getItems()));

    c_2.w(holder.binding.imageViewEdit, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The edit tap sends an Outcome titled with the journey name and coded with its journey
        // value, carrying one parameter: the address name mapped to its edit action.
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());
        outcome.setCode(journey.getJourney());
        RequestParams2 params = new RequestParams2();
        params.add(address.getName(), address.getEditAddressAction());
        outcome.setResult(params);
        listener.post(outcome);
      }
    });

    c_2.w(holder.binding.imageViewDelete, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This has the same Outcome shape as edit, and only the parameter value differs (the
        // delete action), so a receiver tells the two apart by that value.
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());
        outcome.setCode(journey.getJourney());
        RequestParams2 params = new RequestParams2();
        params.add(address.getName(), address.getDeleteAddressAction());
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

  class AddressViewHolder extends RecyclerView.ViewHolder {
    AbstractAddressItemBinding binding;
    AddressViewHolder(AbstractAddressItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

    }

  }


  /**
   * It is an inner class so that onCreateViewHolder can use the outer adapter's context, and it
   * renders one title_detail_newlayout row per key/value pair.
   */
  class AddressDetailAdapter extends RecyclerView.Adapter<AddressDetailAdapter.DetailViewHolder> {

    private List<KeyValueOptions> values;

    public AddressDetailAdapter(List<KeyValueOptions> values){
      this.values = values;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context)
              .inflate(LayoutIds.title_detail_newlayout, parent, false);
      TitleDescBinding2 binding = androidx.databinding.DataBindingUtil.bind(view);
      return new DetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
      // The key goes to the title view and the value to the description view of the row at this
      // position.
      holder.binding.txtViewTitle.setText(values.get(position).getKey());
      holder.binding.txtViewDesc.setText(values.get(position).getValue());
    }

    @Override
    public int getItemCount() {
      // The row count follows the address's item list directly, because the list is held and not
      // copied; a null list would throw here.
      return values.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder{
      TitleDescBinding2 binding;

      public DetailViewHolder(TitleDescBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }

}
