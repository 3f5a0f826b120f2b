/*
 * Renders tender cards showing the title, type, number, organisation and icon, plus an optional
 * tinted RFQ badge and a remaining-time line, and turns a tap into an Outcome on the Bus. The
 * ListAdapter methods give the host the item list, an OpenItemsLoader built from the Bus and the
 * journey, the invoice_item_component layout, the divider and the gray background.
 * createViewHolder inflates the card, and InvoiceViewHolder makes the icon background transparent
 * once; bindViewHolder then sets the fields and visibilities on each bind. filter searches eight
 * text fields of each card.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.DetailCardBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.OpenItemsLoader;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.tender.TenderCard;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TenderCardAdapter implements ListAdapter<TenderCardAdapter.InvoiceViewHolder, TenderCard> {
  private final Bus listener;
  private Context context;
  private Component journey;
  /**
   * This is the caller's list; replaceItems clears and appends to this same object.
   */
  private ArrayList<TenderCard> items;
  private OpenItemsLoader controller;

  public TenderCardAdapter(Context context, Component journey, ArrayList<TenderCard> items, Bus listener){
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.journey = journey;
    // The loader is given the journey component as well as the Bus.
    controller = new OpenItemsLoader(listener, journey);
  }

  @Override
  public ArrayList<TenderCard> getItems() {
    return items;
  }

  @Override
  public OpenItemsLoader getItemHelper() {
    return controller;
  }

  @Override
  public Class<TenderCard[]> getArrayType() {
    return TenderCard[].class;
  }

  @Override
  public int getItemLayoutId() {
    return LayoutIds.invoice_item_component;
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
  public ArrayList<TenderCard> filter(String str) {
    ArrayList<TenderCard> filteredItems = new ArrayList<>();
    // A card is kept when any of its type, title, tender type, RFQ info, remaining time, name,
    // organisation name or tender number contains the query, ignoring case. For example, "supply"
    // matches the title "Office Supplies". A null field reached during the checks throws
    // NullPointerException.
    for(TenderCard tender : items){
      if(tender.getType().toLowerCase().contains(str.toLowerCase()) ||
              tender.getTitle().toLowerCase().contains(str.toLowerCase()) ||
              tender.getTenderType().toLowerCase().contains(str.toLowerCase()) ||
              tender.getRfqInfo().toLowerCase().contains(str.toLowerCase()) ||
              tender.getRemainingTime().toLowerCase().contains(str.toLowerCase()) ||
              tender.getName().toLowerCase().contains(str.toLowerCase()) ||
              tender.getOrgName().toLowerCase().contains(str.toLowerCase()) ||
              tender.getTenderNumber().toLowerCase().contains(str.toLowerCase())
          ){
        filteredItems.add(tender);
      }
    }
    return filteredItems;
  }

  @Override
  public int getBackgroundId() {
    return ColorIds.journey_gray_bg;
  }

  @Override
  public void replaceItems(ArrayList<TenderCard> itemList, boolean replace) {
    if(replace){
      items.clear();
    }
    items.addAll(itemList);
  }


  @Override
  public InvoiceViewHolder createViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
            .inflate(LayoutIds.invoice_item_component, parent, false);
    DetailCardBinding itemBinding = androidx.databinding.DataBindingUtil.bind(view);
    InvoiceViewHolder viewHolder = new InvoiceViewHolder(itemBinding);

    return viewHolder;
  }


  @Override
  public void bindViewHolder(InvoiceViewHolder holder, final TenderCard tender) {

    holder.binding.title.setText(tender.getTitle());
    holder.binding.type.setText(tender.getTenderType());
    holder.binding.number.setText(tender.getTenderNumber());
    holder.binding.orgName.setText(tender.getOrgName());

    // unknown icon names fall back to the default organisation icon
    if (AppUtils2.getDrawableId(context, tender.getIcon()) == 0) {
      ImageCache.loadImage(context, "org_" + 0, holder.binding.infoIcon);
    }
    else
    {
      ImageCache.loadImage(context, tender.getIcon(), holder.binding.infoIcon);
    }

    // The icon is forced to a 43dp square, whatever the size of the loaded image.
    UiUtils.setSquareSize(holder.binding.infoIcon, CommonUtils.dpToPixels(43));

    // Without RFQ info the badge is made INVISIBLE rather than GONE, so it still keeps its space
    // in the layout.
    if(!CommonUtils.isBlank(tender.getRfqInfo())) {
      holder.binding.detailLayout1.setVisibility(View.VISIBLE);
      holder.binding.detailText1.setText(tender.getRfqInfo());
      if(!CommonUtils.isBlank(tender.getForegroundColor())) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, so the colour strings must be in such a form.
        holder.binding.detailText1.setTextColor(Color.parseColor(tender.getForegroundColor()));
      }

      if(!CommonUtils.isBlank(tender.getBackgroundColor())) {
        // Tinting recolours the badge background, and the 5dp horizontal and 2dp vertical padding
        // is added only when a tint is applied.
        ViewCompat.setBackgroundTintList(holder.binding.detailLayout1, ColorStateList.valueOf(Color.parseColor(tender.getBackgroundColor())));
        holder.binding.detailLayout1.setPaddingRelative(CommonUtils.dpToPixels(5), CommonUtils.dpToPixels(2), CommonUtils.dpToPixels(5), CommonUtils.dpToPixels(2));
      }

      if(!CommonUtils.isBlank(tender.getDetail1Icon())) {
        ImageCache.loadImage(context, tender.getDetail1Icon(), holder.binding.detailIcon1);
        holder.binding.detailIcon1.setVisibility(View.VISIBLE);
      }
      else{
        holder.binding.detailIcon1.setVisibility(View.GONE);
      }
    }
    else{
      holder.binding.detailLayout1.setVisibility(View.INVISIBLE);
    }

    if(!CommonUtils.isBlank(tender.getRemainingTime())) {
      holder.binding.detailText2.setText(tender.getRemainingTime());
    }

    if(!CommonUtils.isBlank(tender.getDetailIcon2())) {
      ImageCache.loadImage(context, tender.getDetailIcon2(), holder.binding.detailIcon2);
      holder.binding.detailIcon2.setVisibility(View.VISIBLE);
    }
    else{
      holder.binding.detailIcon2.setVisibility(View.GONE);
    }

    // TEXT_DIRECTION_FIRST_STRONG_RTL exists from API 23, so older devices keep the default
    // direction. It lays the text out by its first strong character and falls back to
    // right-to-left.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      holder.binding.detailText2.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
    }
    // Visibility follows the remaining time on every bind while the text is set only when present,
    // so a recycled card never shows a stale time.
    holder.binding.detailText2.setVisibility(CommonUtils.isBlank(tender.getRemainingTime())?View.GONE:View.VISIBLE);
    // The favourite icon is hidden on every card but still keeps its space.
    holder.binding.favoriteIcon.setVisibility(View.INVISIBLE);

    c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap posts an Outcome titled with the journey name and carrying one parameter, the
        // card's name mapped to its value; no code is set.
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());

        RequestParams2 params = new RequestParams2();
        params.add(tender.getName(), tender.getValue());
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

  class InvoiceViewHolder extends RecyclerView.ViewHolder {
    DetailCardBinding binding;
    InvoiceViewHolder(DetailCardBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // This is done once when the holder is created rather than on each bind, since the colour is
      // the same for every tender.
      this.binding.infoIcon.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(ColorIds.journey_transparent));
    }

  }

}
