/*
 * Shows insurance quotes as cards with a provider header row and a "Package Includes" section for
 * a list that uses the ListAdapter interface. The quote list is held by reference and changed in
 * place, and one ConfigOnlyPresenter made at construction is handed out as the item helper. On
 * each bind the secondary rows are restyled in code for text size, colour, padding and minimum
 * height, and the third-party row is shown or hidden. Tapping a card posts an Outcome on the Otto
 * bus whose parameter maps the session component's name to the quote's product id.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.PackageIncludesBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.ConfigOnlyPresenter;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.insurance.InsuranceQuote;

import com.squareup.otto.Bus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class InsuranceAdapter implements ListAdapter<InsuranceAdapter.InsuranceViewHolder, InsuranceQuote> {

    /**
     * Same list the caller passed in; replaceItems and filter both work on this shared object.
     */
    private ArrayList<InsuranceQuote> items;

    private Context context;
    private final Bus listener;
    private Component session;
    /**
     * Built once in the constructor, so every getItemHelper call returns the same presenter, which
     * is tied to this adapter's bus.
     */
    private ConfigOnlyPresenter controller;

    public InsuranceAdapter(Context context, Component session, ArrayList<InsuranceQuote> items, Bus listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.session = session;
        this.controller=new ConfigOnlyPresenter(listener);
    }

    /**
     * Gives every passed view the same colour; with no views the loop does nothing.
     */
    private void setTextColor( int color,TextView... views){
        for(TextView tv:views){
            tv.setTextColor(color);
        }
    }
    /**
     * getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid a
     * second scaling as sp.
     */
    private void setTextSize(TextView... views){
        for(TextView tv:views){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(DimenIds.dsg_small_text_size));
        }
    }

    @Override
    public ArrayList<InsuranceQuote> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // The return type compiles only because ConfigOnlyPresenter is a PagedListPresenter
        // subtype.
        return controller;
    }

    @Override
    public Class<InsuranceQuote[]> getArrayType() {
        return InsuranceQuote[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.insurance_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<InsuranceQuote> filter(String key) {
        // Case-insensitive substring match on provider or product name using the default locale;
        // "axa" matches "AXA Motor", and an empty key matches every quote because every string
        // contains "".
        ArrayList<InsuranceQuote> filteredList = new ArrayList<>();
        for (InsuranceQuote m : items) {
            if (m.getProviderName().toLowerCase().contains(key.toLowerCase()) ||
                    m.getProductName().toLowerCase().contains(key.toLowerCase())) {
                filteredList.add(m);
            }
        }
        return filteredList;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public void replaceItems(ArrayList<InsuranceQuote> items, boolean replaceAll) {
        // replaceAll true empties the shared list first; false appends, so rows already shown stay
        // and the new quotes follow them.
        if (replaceAll)
            this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public InsuranceViewHolder createViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        final PackageIncludesBinding dataBinding = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(LayoutIds.insurance_row_cell, parent, false));
        return new InsuranceViewHolder(dataBinding);
    }

    @Override
    public void bindViewHolder(InsuranceViewHolder holder, final InsuranceQuote quote) {
        holder.binding.firstItem.infoText.setText(quote.getProviderName());
        holder.binding.firstItem.tagText.setText(quote.getProductName());
        // The premium is formatted with %s, so it prints exactly as its toString gives it, for
        // example "AED 1234.5", with no grouping.
        holder.binding.firstItem.amountText.setText(String.format("AED %1$s",quote.getActualPremium()));

        RequestBuilder<Drawable> requestBuilder= Glide.with(holder.binding.getRoot().getContext()).load(quote.getProviderImage());
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // A grey placeholder shows until the logo loads; the decode is limited to 300×300 and the
        // image cross-fades in.
        requestBuilder.apply(RequestOptions.placeholderOf(ColorIds.journey_gray_bg).override(300, 300)).into(holder.binding.firstItem.iconImage);

        holder.binding.headerText.setText("Package Includes");
        holder.binding.secondItem.secondaryText.setText("Own Damage Coverage");
        // Blank damage or excess values are swapped for an empty string so the line still formats.
        String damage=CommonUtils.isBlank(quote.getDamageToYourVehicle())?"":quote.getDamageToYourVehicle();
        String excess=CommonUtils.isBlank(quote.getExcess())?"":quote.getExcess();
        // %1$S upper-cases the damage text, so "agency" with excess "500" gives " AGENCY excess
        // AED 500".
        holder.binding.secondItem.primaryText.setText(String.format(" %1$S excess AED %2$s", damage,excess));

        // Visibility is set in both branches because row views are recycled; a row hidden for one
        // quote has to be made visible again for the next quote that has a limit.
        if(!CommonUtils.isBlank(quote.getThirdPartyDamageLimit())){
            holder.binding.thirdItem.secondaryText.setText("Third Party Limit");
            holder.binding.thirdItem.primaryText.setText(quote.getThirdPartyDamageLimit());
            holder.binding.thirdItem.getRoot().setVisibility(View.VISIBLE);
        } else{
            holder.binding.thirdItem.getRoot().setVisibility(View.GONE);
        }

        // All four secondary labels get the small text size, including the third row while it is
        // hidden, so it is already styled if it is shown later.
        setTextSize(holder.binding.secondItem.secondaryText,holder.binding.secondItem.primaryText,
                holder.binding.thirdItem.secondaryText, holder.binding.thirdItem.primaryText);

        // Label texts are black and value texts are grey in both the second and third rows.
        int color=context.getResources().getColor(ColorIds.journey_black);
        setTextColor(color,holder.binding.secondItem.secondaryText, holder.binding.thirdItem.secondaryText);

        color=context.getResources().getColor(ColorIds.journey_search_grey);
        setTextColor(color,holder.binding.secondItem.primaryText, holder.binding.thirdItem.primaryText);

        // Clearing the backgrounds and, further down, the minimum heights lets these nested rows
        // shrink to fit their text inside the card.
        holder.binding.secondItem.getRoot().setBackground(null);
        holder.binding.thirdItem.getRoot().setBackground(null);


        // getDimension returns float pixels, and the cast drops the fraction, so 10.5 px becomes
        // 10.
        int layoutPadding=(int)context.getResources().getDimension(DimenIds.tendp);
        int margin=(int)context.getResources().getDimension(DimenIds.spacing_4x);
        holder.binding.secondItem.getRoot().setPadding(holder.binding.secondItem.getRoot().getPaddingLeft(),layoutPadding,
                holder.binding.secondItem.getRoot().getPaddingEnd(),layoutPadding);
        // The third row takes the larger spacing as its bottom padding, which gives the card its
        // closing gap.
        holder.binding.thirdItem.getRoot().setPadding(holder.binding.thirdItem.getRoot().getPaddingLeft(),layoutPadding,
                holder.binding.thirdItem.getRoot().getPaddingEnd(),margin);
        holder.binding.secondItem.getRoot().setMinimumHeight(0);
        holder.binding.thirdItem.getRoot().setMinimumHeight(0);
        
        // The listener passed here posts an Outcome whose title and parameter key are both the
        // session component's name and whose value is the quote's product id.
        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome out=new Outcome();
                out.setTitle(session.getName());
                RequestParams2 params=new RequestParams2();
                params.add(session.getName(),quote.getProductId());
                out.setResult(params);
                listener.post(out);
            }
        });
    }






    @Override
    public void setChecked(boolean checked,boolean submit, int pos) {

    }

    @Override
    public void setCallback(Handler.Callback callBack) {

    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void setColumnCount(int columnCount) {}

    @Override
    public View getEmptyView() {
        return null;
    }


    class InsuranceViewHolder extends RecyclerView.ViewHolder {
        PackageIncludesBinding binding;

        InsuranceViewHolder(PackageIncludesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The logo view gets a transparent background once, when the holder is created, rather
            // than on every bind.
            binding.firstItem.iconImage.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(ColorIds.journey_transparent));

        }

    }
}
