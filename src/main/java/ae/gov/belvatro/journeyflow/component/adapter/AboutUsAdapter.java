/*
 * Supplies list rows for AboutUs entries. createViewHolder inflates and data-binds a row, and
 * bindViewHolder fills in the title and an optional detail line. A click on a row posts an Outcome
 * on the Otto bus; its title is the surrounding component's name and its result is the item's
 * name/value pair. The item list is the one passed to the constructor, and replaceItems changes it
 * in place. Every row uses one view type and the layout that getItemLayoutId reports.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.NameTextBinding;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.SimpleSearchPresenter;
import ae.gov.belvatro.journeyflow.model.AboutUs;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AboutUsAdapter implements ListAdapter<AboutUsAdapter.AboutUsViewHolder, AboutUs> {

    private Context context;
    private ArrayList<AboutUs> items;
    /**
     * Built once in the constructor from the same bus and component, so every getItemHelper call
     * returns this same presenter.
     */
    private SimpleSearchPresenter helper;
    /**
     * Its name becomes the title of every Outcome posted from a row click.
     */
    private Component journey;
    private final Bus eventBus;


    public AboutUsAdapter(Context context, Component journey, ArrayList<AboutUs> items, Bus eventBus) {
        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;
        helper = new SimpleSearchPresenter(eventBus, journey);

    }


    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 0, so RecyclerView can reuse any holder for any position.
        return 0;
    }

    @Override
    public Class<AboutUs[]> getArrayType() {
        return AboutUs[].class;
    }

    @Override
    public ArrayList<AboutUs> getItems() {
        return items;
    }

    @Override
    public SimpleSearchPresenter getItemHelper() {
        return helper;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.about_us_row_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<AboutUs> filter(String key) {
        return null;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList<AboutUs> items, boolean reset) {
        // With reset true the list is emptied first, so the call replaces its contents; with false
        // the new items are appended. Both branches change the list held since construction.
        if (reset) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public void setCallback(Handler.Callback callback) {
    }

    @Override
    public void bindViewHolder(final AboutUsViewHolder holder, final AboutUs item) {
        holder.binding.secondText.setText(item.getTitle());
        // The detail line is hidden when it is empty and shown otherwise. Both states are set
        // because a recycled holder may still carry the previous item's visibility.
        holder.binding.firstText.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
        holder.binding.firstText.setText(item.getDetail());

        // A new listener is attached on each bind, replacing the one for the previous item, so a
        // click always reports the item now in the row.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome action = new Outcome();
                action.setTitle(journey.getName());
                // The result holds exactly one entry, keyed by the item's name, with the item's
                // value.
                RequestParams2 params = new RequestParams2();
                params.add(item.getName(), item.getValue());
                action.setResult(params);
                eventBus.post(action);
            }
        });

    }


    @Override
    public void setChecked(boolean checked, boolean notify, int position) {

    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public AboutUsViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching it to the parent because RecyclerView adds rows
        // itself. DataBindingUtil.bind then wraps the inflated view in its generated binding.
        NameTextBinding binding = DataBindingUtil.bind(inflater.inflate(LayoutIds.about_us_row_component, parent, false));
        AboutUsViewHolder viewHolder = new AboutUsViewHolder(binding);
        return viewHolder;
    }


    /**
     * Keeps the binding so bindViewHolder can reach the row's views directly.
     */
    class AboutUsViewHolder extends RecyclerView.ViewHolder {
        NameTextBinding binding;

        AboutUsViewHolder(NameTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
