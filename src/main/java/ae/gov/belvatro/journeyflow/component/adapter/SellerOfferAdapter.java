/*
 * Shows BaseItem offers as rows with a title, an optional currency and price, bulleted sub-detail,
 * detail text with an optional icon, and status colors that tell expired offers from all others. A
 * tap on a row goes to postOffer, which posts an Outcome on the Otto bus with the item's name and
 * value. filter ignores its query and returns the adapter's own list, so every item stays visible.
 * The item list is shared with the caller and changed in place by replaceItems.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.BaseItem;
import ae.gov.belvatro.journeyflow.component.info.Status;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.BulletTextBuilder;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseDetailBinding;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SellerOfferAdapter implements ListAdapter<SellerOfferAdapter.SellerOfferHolder, BaseItem> {

    private Context context;
    private Bus eventBus;
    /**
     * Holds the list passed to the constructor, not a copy.
     */
    private ArrayList<BaseItem> items;
    private Component journey;

    public SellerOfferAdapter(Context context, Component journey, ArrayList<BaseItem> items, Bus eventBus) {

        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;
    }

    /**
     * Builds an Outcome titled with the journey name, carrying a single entry with the item name
     * as key and the item value as value, and posts it on the bus.
     */
    private void postOffer(BaseItem baseItem) {

        Outcome outcome = new Outcome();
        RequestParams2 params = new RequestParams2();
        params.add(baseItem.getName(), baseItem.getValue());

        outcome.setTitle(journey.getName());
        outcome.setResult(params);

        eventBus.post(outcome);
    }

    @Override
    public ArrayList<BaseItem> getItems() {

        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {

        return new PagedListPresenter(eventBus);
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public Class<BaseItem[]> getArrayType() {

        return BaseItem[].class;
    }

    @Override
    public int getItemLayoutId() {

        return LayoutIds.seller_offer_row_cell;
    }

    @Override
    public int getDividerId() {

        return DrawableIds.divider_big;
    }

    /**
     * Returns the adapter's own list object, not a copy, whatever the query is. A null query
     * therefore does not throw, and changes to the result change the adapter's items.
     */
    @Override
    public ArrayList<BaseItem> filter(String query) {

        return items;
    }

    @Override
    public int getBackgroundId() {

        return ColorIds.journey_gray_bg;
    }

    @Override
    public View getEmptyView() {

        return null;
    }

    @Override
    public void setChecked(boolean m, boolean b, int i) {

    }

    @Override
    public void replaceItems(ArrayList<BaseItem> items, boolean scrolled) {

        // When scrolled is true the existing items are cleared and replaced; otherwise the new
        // items are appended.
        if (scrolled) {

            this.items.clear();
        }

        this.items.addAll(items);
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public SellerOfferHolder createViewHolder(ViewGroup parent, int type) {

        BaseDetailBinding binding = (BaseDetailBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.seller_offer_row_cell,
                        parent, false));
        return new SellerOfferHolder(binding);
    }

    // cell details
    @Override
    public void bindViewHolder(SellerOfferHolder holder, final BaseItem item) {

        holder.binding.titleText.setText(item.getTitle());
        // The subtitle is cleared first, so a reused row does not keep an old price when currency
        // or price is null. Example: currency "USD" and price 25 give "USD 25".
        holder.binding.subTitleText.setText("");

        if (item.getCurrency() != null && item.getPrice() != null) {

            holder.binding.subTitleText.setText(String.format("%s %s", item.getCurrency(), item.getPrice()));
        }

        holder.binding.subDetailText.setText(BulletTextBuilder.createBulletedText((int)
                context.getResources().getDimension(DimenIds.fivedp), false, item.getSubDetail()));
        holder.binding.detailText.setText(item.getDetail());

        // A return value of -1 means no drawable id was found. The else branch passes zeros to
        // remove any icon left from an earlier bind.
        int iconId = AppUtils2.getDrawableId(context, item.getIcon());
        if(iconId != -1){

            holder.binding.detailText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        } else {

            holder.binding.detailText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Only EXPIRED gets the expired color. Every other status, including null, takes the
        // granted color for both the top separator and the sub-detail text.
        if (item.getStatus() == Status.EXPIRED) {

            int color = context.getResources().getColor(ColorIds.journey_color_expired);

            holder.binding.separatorTop.setBackgroundColor(color);
            holder.binding.subDetailText.setTextColor(color);
        } else {

            int color = context.getResources().getColor(ColorIds.journey_color_granted);

            holder.binding.separatorTop.setBackgroundColor(color);
            holder.binding.subDetailText.setTextColor(color);
        }

        // A new listener is attached on each bind and captures the current item, so a reused row
        // posts the item it now shows.
        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {

            @Override
            public void onClick(View v){

                postOffer(item);
            }
        });
    }

    // Holder to hold individual views of each item row.
    class SellerOfferHolder extends RecyclerView.ViewHolder {

        BaseDetailBinding binding;

        SellerOfferHolder(BaseDetailBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
