/*
 * Turns a list of ProductOffer records into rows that show the product name, a "from" label, the
 * monthly price, the provider image, a subscribe button and a bulleted paragraph of options.
 * Tapping either the button or the whole row sends the same selection to postSelection.
 * postSelection posts an Outcome on the Otto bus, titled with the journey component's name and
 * carrying the offer's name and value. The item list is shared with the caller: replaceItems
 * changes it in place, and filter builds a separate result list.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.ProductOffer;
import ae.gov.belvatro.journeyflow.utils.BulletTextBuilder;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.LookupBaseBinding;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ListingAdapter implements ListAdapter<ListingAdapter.ListingHolder, ProductOffer> {

    private Context context;
    private Bus eventBus;
    /**
     * Holds the list passed to the constructor, not a copy, so changes made by replaceItems are
     * also seen by whoever passed the list in.
     */
    private ArrayList<ProductOffer> items;
    private Component journey;

    public ListingAdapter(Context context, Component journey, ArrayList<ProductOffer> items, Bus eventBus) {

        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;
    }

    /**
     * Builds the selection event. It holds one RequestParams2 entry, with the offer name as key
     * and the offer value as value, and an Outcome titled with the journey name. Both click
     * listeners in bindViewHolder call this, so a tap on the row and a tap on the button post
     * identical events.
     */
    private void postSelection(ProductOffer offer) {

        Outcome outcome = new Outcome();
        RequestParams2 params = new RequestParams2();
        params.add(offer.getName(), offer.getValue());

        outcome.setTitle(journey.getName());
        outcome.setResult(params);

        eventBus.post(outcome);
    }

    @Override
    public ArrayList<ProductOffer> getItems() {

        return items;
    }

    /**
     * Creates a new PagedListPresenter on every call, sharing only the event bus. A caller that
     * needs to keep presenter state must hold on to the returned instance.
     */
    @Override
    public PagedListPresenter getItemHelper() {

        return new PagedListPresenter(eventBus);
    }

    /**
     * Every row reports view type 0, so createViewHolder ignores its type argument.
     */
    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public Class<ProductOffer[]> getArrayType() {

        return ProductOffer[].class;
    }

    @Override
    public int getItemLayoutId() {

        return LayoutIds.detail_row_cell;
    }

    @Override
    public int getDividerId() {

        return 0;
    }

    /**
     * Returns a new list of matches and leaves items unchanged. Provider and product names are
     * compared in lower case. If items is not empty, a null query throws
     * NullPointerException.
     */
    @Override
    public ArrayList<ProductOffer> filter(String query) {

        ArrayList<ProductOffer> list = new ArrayList<>();

        for (ProductOffer appointment : items) {

            if (appointment.getProviderName().toLowerCase().contains(query.toLowerCase())
                    || appointment.getProductName().toLowerCase().contains(query.toLowerCase())) {

                list.add(appointment);
            }
        }

        return list;
    }

    @Override
    public int getBackgroundId() {

        return ColorIds.journey_white;
    }

    @Override
    public View getEmptyView() {

        return null;
    }

    @Override
    public void setChecked(boolean m, boolean b, int i) {

    }

    /**
     * When scrolled is true the current items are cleared first, so the incoming list replaces
     * them. Otherwise the incoming items are added after the existing ones. Example: with 10 items
     * and 5 incoming, false gives 15 items and true gives 5.
     */
    @Override
    public void replaceItems(ArrayList<ProductOffer> items, boolean scrolled) {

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
    public ListingHolder createViewHolder(ViewGroup parent, int type) {

        // The row is inflated without being attached to the parent, so the RecyclerView can attach
        // it itself. DataBindingUtil.bind then wraps the inflated view in its LookupBaseBinding.
        LookupBaseBinding binding = (LookupBaseBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.detail_row_cell,
                        parent, false));
        return new ListingHolder(binding);
    }

    // cell details
    @Override
    public void bindViewHolder(ListingHolder holder, final ProductOffer productOffer) {

        holder.binding.lookupItem.detailText.setText(productOffer.getProductName());
        holder.binding.lookupItem.subtitleText.setText(context.getString(StringResources.from));
        // The monthly_price string resource is used as a format with the offer's monthly price as
        // its single argument.
        holder.binding.lookupItem.amountText.setText(context.getString(StringResources.monthly_price, productOffer.getMonthlyPrice()));

        RequestBuilder<Drawable> glideRequest = Glide
                .with(holder.binding.getRoot().getContext())
                .load(productOffer.getProviderImage());

        glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        // A gray placeholder color shows while the image loads, and the image is requested at 300
        // by 300 pixels. into() starts the load and replaces any earlier Glide request on the same
        // view when a holder is reused.
        glideRequest.apply(RequestOptions.placeholderOf(ColorIds.journey_gray_bg)
                .override(300, 300)).
                into(holder.binding.lookupItem.iconImage);

        // These values are set on every bind because holders are reused. Without this, the button
        // and the secondary text could keep state left over from another offer.
        holder.binding.lookupItem.summary.buttonLayout.setVisibility(View.VISIBLE);
        holder.binding.lookupItem.summary.actionButton.setText(context.getString(StringResources.subscribe));
        holder.binding.paragraphComponent.imageSecondary.setText("");

        ArrayList<CharSequence> list = new ArrayList<>();

        // Null or empty options leave the list empty, so createBulletedList always gets a list and
        // never null.
        if(!CommonUtils.isEmptyCollection(productOffer.getOptions())){

            list.addAll(productOffer.getOptions());
        }

        CharSequence bullets = BulletTextBuilder.createBulletedList((int) context.getResources().getDimension(DimenIds.tendp),  list);

        // Both branches set the paragraph's visibility. A reused row therefore never keeps the
        // shown or hidden state it had for the previous offer.
        if(CommonUtils.isBlank(bullets.toString())){

            holder.binding.paragraphComponent.getRoot().setVisibility(View.GONE);
        }
        else {

            holder.binding.paragraphComponent.titleView.setText(bullets);
            holder.binding.paragraphComponent.getRoot().setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind and captures the offer being bound now, so a
        // reused row posts its current offer and not an older one.
        c_2.w(holder.binding.lookupItem.summary.actionButton, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                postSelection(productOffer);
            }
        });

        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                postSelection(productOffer);
            }
        });
    }

    // Holder to hold individual views of each item row.
    class ListingHolder extends RecyclerView.ViewHolder {

        LookupBaseBinding binding;

        ListingHolder(LookupBaseBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            // The icon background is made transparent once, when the holder is created, rather
            // than on every bind.
            this.binding.lookupItem.iconImage.setBackgroundColor(binding.getRoot().getContext()
                    .getResources().getColor(ColorIds.journey_transparent));
        }
    }
}
