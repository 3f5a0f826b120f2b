/*
 * Shows venues as image-and-text rows for a list that talks to it through the ListAdapter
 * interface. The venue list passed to the constructor is kept by reference, and replaceItems
 * changes it in place, so the caller and this adapter see the same contents. Binding a row fills
 * in the title, price and opening hours and loads the photo through Glide. Tapping a row posts an
 * Outcome on the Otto bus that carries the venue's name/value pair under the session component's
 * name. There is one view type and no empty view, and the selection, callback and column methods
 * do nothing.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseImageTextBinding3;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.venue.Venue;

import com.squareup.otto.Bus;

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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InstituteAdapter implements ListAdapter<InstituteAdapter.InstituteViewHolder, Venue> {

    /**
     * Same list object the caller passed in; replaceItems clears and refills it rather than
     * swapping in a new list.
     */
    private ArrayList<Venue> items;
    private Context context;
    /**
     * Otto bus that receives the Outcome posted when a row is tapped.
     */
    private Bus listener;
    /**
     * Component whose name becomes the title of every posted Outcome.
     */
    private Component session;

    public InstituteAdapter(Context context, Component session, ArrayList<Venue> items, Bus listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.session=session;
    }

    @Override
    public ArrayList<Venue> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // Each call builds a new PagedListPresenter on the same bus, so no presenter state carries
        // over from one call to the next.
        return new PagedListPresenter(this.listener);
    }

    @Override
    public Class<Venue[]> getArrayType() {
        return Venue[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.institute_package_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<Venue> filter(String key) {
        ArrayList<Venue> filteredList = new ArrayList<>(items);
        return filteredList;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public void replaceItems(ArrayList<Venue> items, boolean replaceAll) {
        // With replaceAll false the new venues are appended, so 10 existing rows plus 5 new ones
        // give 15; with true, only the 5 new ones remain.
        if (replaceAll)
            this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public InstituteViewHolder createViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself;
        // DataBindingUtil.bind then wraps the view that was already inflated.
        final BaseImageTextBinding3 dataBinding = DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(LayoutIds.institute_package_cell, parent, false));
        return new InstituteViewHolder(dataBinding);
    }

    @Override
    public void bindViewHolder(InstituteViewHolder holder, final Venue Venue) {

        holder.binding.docText.setText(Venue.getTitle());
        // priceFormat uses US grouping regardless of device locale, so a start price of 1500 shows
        // as "AED 1,500".
        holder.binding.amountText.setText("AED " + priceFormat.format(Venue.getStartPrice()));
        holder.binding.tagText.setText("Starting from");
        holder.binding.infoText.setText(Venue.getOpenHours());

        // setCompoundDrawablePadding takes raw pixels, so this gap is 10 px on any screen density.
        holder.binding.infoText.setCompoundDrawablePadding(10);
        Drawable drawable = context.getResources().getDrawable(DrawableIds.icon_time);
        // The relative variant puts the clock icon on the start side, so it moves to the right in
        // right-to-left layouts.
        holder.binding.infoText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        holder.binding.titleText.setText(Venue.getInfo());
        // The info text is still written, but the view is hidden, so the row never shows it.
        holder.binding.titleText.setVisibility(View.GONE);

        // Locale.ENGLISH keeps the digits ASCII on any device, so 3 becomes "3 Locations
        // available"; this line is hidden as well.
        holder.binding.subtitleText.setText(String.format(Locale.ENGLISH,"%1$d Locations available",Venue.getNoOfLocations()));
        holder.binding.subtitleText.setVisibility(View.GONE);

        RequestBuilder<Drawable> requestBuilder= Glide.with(holder.binding.getRoot().getContext()).load(Venue.getPhoto());
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // The grey colour fills the image view until the photo arrives, the decode is capped at
        // 300×300, and the image cross-fades in.
        requestBuilder.apply(RequestOptions.placeholderOf(ColorIds.journey_gray_bg).override(300, 300)).into(holder.binding.iconImage);

        // The listener passed here builds a new Outcome on each tap; the venue's name is the
        // parameter key and its value is the parameter value.
        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome out = new Outcome();
                RequestParams2 parameters = new RequestParams2();
                parameters.add(Venue.getName(), Venue.getValue());
                out.setTitle(session.getName());
                out.setResult(parameters);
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


    /**
     * Instance field initializers run before the constructor body, so this formatter is ready by
     * the time bindViewHolder runs, even though it is declared after it.
     */
    private NumberFormat priceFormat = NumberFormat.getInstance(java.util.Locale.US);
    class InstituteViewHolder extends RecyclerView.ViewHolder {
        BaseImageTextBinding3 binding;

        InstituteViewHolder(BaseImageTextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
