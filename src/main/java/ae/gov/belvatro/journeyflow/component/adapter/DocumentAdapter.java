/*
 * Lists documents as cards with a title, sub-detail, detail and an optional status line, and
 * routes each tap to one of three Bus events. The ListAdapter methods give the host the item list,
 * a ServiceCallLoader on the same Bus, the documents_row_cell layout, the big divider and the gray
 * background. bindViewHolder fills a recycled card and attaches a tap handler that calls
 * handleClick, which picks the event from the document's URL and sub-detail.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.VeilRecyclerBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.DocumentItem;
import ae.gov.belvatro.journeyflow.component.loader.ServiceCallLoader;
import ae.gov.belvatro.journeyflow.model.ActionTrigger;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DocumentAdapter implements ListAdapter<DocumentAdapter.DocumentViewHolder, DocumentItem> {
  private Bus listener;
  private Context context;
  private Component journey;
  /**
   * This is the caller's list; replaceItems clears and appends to this same object.
   */
  private ArrayList<DocumentItem> items;
  private ServiceCallLoader helper;

  public DocumentAdapter(Context context, Component journey, ArrayList<DocumentItem> items, Bus listener){
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.journey = journey;
    helper = new ServiceCallLoader(listener);
  }

  @Override
  public ArrayList<DocumentItem> getItems() {
    return items;
  }

  @Override
  public ServiceCallLoader getItemHelper() {
    return helper;
  }

  @Override
  public Class<DocumentItem[]> getArrayType() {
    return DocumentItem[].class;
  }

  @Override
  public int getItemLayoutId() {
    return LayoutIds.documents_row_cell;
  }

  @Override
  public int getDividerId() {
    return DrawableIds.divider_big;
  }

  @Override
  public View getEmptyView() {
    return null;
  }

  @Override
  public ArrayList<DocumentItem> filter(String str) {
    ArrayList<DocumentItem> filteredItems = new ArrayList<>();
    for(DocumentItem summary : items){
      if(summary.getTitle().toLowerCase().contains(str.toLowerCase()) || summary.getSubDetail().toLowerCase().contains(str.toLowerCase())){
        filteredItems.add(summary);
      }
    }
    return filteredItems;
  }

  @Override
  public int getBackgroundId() {
    return ColorIds.journey_gray_bg;
  }

  @Override
  public void replaceItems(ArrayList<DocumentItem> itemList, boolean replace) {
    if(replace){
      items.clear();
    }
    items.addAll(itemList);
  }


  @Override
  public DocumentViewHolder createViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
            .inflate(LayoutIds.documents_row_cell, parent, false);
    VeilRecyclerBaseBinding itemBinding = androidx.databinding.DataBindingUtil.bind(view);
    DocumentViewHolder viewHolder = new DocumentViewHolder(itemBinding);
    return viewHolder;
  }


  @Override
  public void bindViewHolder(DocumentViewHolder holder, DocumentItem document) {
    holder.binding.nameView.setText(document.getTitle());
    holder.binding.descriptionView.setText(document.getSubDetail());
    holder.binding.phoneView.setText(document.getDetail());
    // This clears any start, top, end and bottom icons the phone view's layout may carry, so the
    // detail shows as plain text.
    holder.binding.phoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);

    // Visibility is set on every bind but the text only when present, so a recycled card with no
    // description hides the previous text instead of showing it.
    holder.binding.statusTextView.setVisibility(TextUtils.isEmpty(document.getDescription())?View.GONE:View.VISIBLE);
    if(!TextUtils.isEmpty(document.getDescription())){
      holder.binding.statusTextView.setText(document.getDescription());
    }

    c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleClick(document);
      }
    });

  }

  private void handleClick(DocumentItem document) {
    // With no URL, the tap posts an Outcome titled with the journey name and carrying one
    // parameter, the document's name mapped to its value; no code is set.
    if(CommonUtils.isBlank(document.getUrl())){
      Outcome outcome = new Outcome();
      RequestParams2 params = new RequestParams2();
      params.add(document.getName(), document.getValue());
      outcome.setTitle(journey.getName());
      outcome.setResult(params);
      listener.post(outcome);
    }
    else {
      // With a URL, a sub-detail of "WEB" in any letter case posts PERFORM_ACTION carrying only
      // the title, and any other sub-detail posts DOWNLOAD_TENDER carrying the whole document.
      if (document.getSubDetail().equalsIgnoreCase("WEB")) {
        listener.post(ActionTrigger.PERFORM_ACTION.setObject(document.getTitle()));

      }
      else{
        listener.post(ActionTrigger.DOWNLOAD_TENDER.setObject(document));

      }
    }
  }

  /**
   * Column count, callback and paging state are accepted and ignored, because this adapter keeps
   * none of them.
   */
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

  class DocumentViewHolder extends RecyclerView.ViewHolder {
    VeilRecyclerBaseBinding binding;
    DocumentViewHolder(VeilRecyclerBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }

}
