/*
 * Turns Property records into rows showing title, location, badge, bed, washroom and area counts,
 * price and an image. It also builds a summary row that counts villas against other items, and
 * getEmptyView returns that row. The constructor registers the adapter on the Otto bus, and
 * getJourneyParams stores the JourneyParameters type as a tint color. Icons, the summary row and
 * badges read that color, so it only affects work done after an event has set it. getItems and
 * replaceItems recount villas on a background task, and tapping a row posts an Outcome carrying
 * the property's name and value.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.loader.SimpleLoader;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.property.Property;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.PropertyDetailBinding;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.appdynamics.eumagent.runtime.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PropertyListAdapter implements ListAdapter<PropertyListAdapter.PropertyHolder, Property> {

    private Context context;
    /**
     * A single SimpleLoader is created in the constructor, and getItemHelper returns that same
     * instance on every call.
     */
    private SimpleLoader loader;
    private Bus eventBus;
    /**
     * bedIcon and showerIcon are loaded once in the constructor and shared by every row. homeIcon
     * is assigned in buildViews and is also used on each row's area text.
     */
    private Drawable bedIcon, showerIcon, homeIcon;
    private Component journey;

    /**
     * Views of the summary row. bathsView shows the villa count and bedsView shows the count of
     * all other items; updateCounts writes both.
     */
    private TextView bedsView, bathsView;
    private LinearLayout container;

    /**
     * A copy of the list given to the constructor. Later changes to the caller's list do not reach
     * the adapter, and replaceItems does not change the caller's list.
     */
    private ArrayList<Property> items;

    /**
     * The color string from the most recent JourneyParameters event, null until one arrives. Every
     * use passes it to Color.parseColor only when it is non-empty, and parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private String tintColor;

    public PropertyListAdapter(Context context, Component journey, List<Property> items, Bus eventBus) {

        this.items = new ArrayList<>(items);
        this.context = context;
        this.eventBus = eventBus;
        // From here on, Otto delivers JourneyParameters events posted on this bus to
        // getJourneyParams.
        this.eventBus.register(this);
        this.journey = journey;
        this.loader = new SimpleLoader(eventBus);

        bedIcon = ContextCompat.getDrawable(context, DrawableIds.bed_icon);
        if(!TextUtils.isEmpty(tintColor)){

            AppUtils2.tint(bedIcon, Color.parseColor(tintColor));
        }

        showerIcon = ContextCompat.getDrawable(context, DrawableIds.shower_icon);
        if(!TextUtils.isEmpty(tintColor)){

            AppUtils2.tint(showerIcon, Color.parseColor(tintColor));
        }

        // Builds the summary views, which updateCounts writes to. They must exist before any count
        // task finishes.
        buildViews();
    }

    /**
     * Counts villas in a copy of the items on a background thread, then writes the results to the
     * summary views in onPostExecute, which runs on the main thread. The copy keeps the loop safe
     * from replaceItems changing items while the task runs. Example: 7 items with 3 villas give "3
     * Villas" and "4 Apartments".
     */
    private void updateCounts() {

        final ArrayList<Property> snapshot = new ArrayList<>(items);
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... voided) {

                int counter = 0;

                for (Property property : snapshot) {

                    if (property.isVilla()) {

                        counter++;
                    }
                }

                return counter;
            }

            @Override
            protected void onPostExecute(Integer counter) {
                super.onPostExecute(counter);

                bathsView.setText(counter + " Villas");
                // Java evaluates left to right, so size() minus counter is computed as an int
                // before " Apartments" is appended. Every item that is not a villa is counted on
                // this side.
                bedsView.setText(snapshot.size() - counter + " Apartments");
            }
        }.execute();
    }

    /**
     * Builds the summary row: the non-villa count, a vertical line image and the villa count. The
     * row has 16dp horizontal and 8dp vertical padding. spacing_2x serves both as the gap between
     * icon and text and as the side margins of the line image.
     */
    private void buildViews() {

        int padding = (int) context.getResources().getDimension(DimenIds.spacing_2x);
        container = new LinearLayout(context);
        container.setPadding(CommonUtils.dpToPixels(16d), CommonUtils.dpToPixels(8d),
                CommonUtils.dpToPixels(16d), CommonUtils.dpToPixels(8d));

        bedsView = new TextView(context);
        bedsView.setCompoundDrawablePadding(padding);
        bedsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right positions, so the
        // icon is placed on the right when the language is Arabic and on the left otherwise.
        boolean isRTL = LocaleUtils2.isArabic();

        // This local variable hides the bedIcon field. The summary's apartment icon is a separate
        // drawable from the bed icon shown in rows.
        Drawable bedIcon = ContextCompat.getDrawable(context, DrawableIds.apartment_icon);
        if(!TextUtils.isEmpty(tintColor)){

            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource. Because mutate returns the same drawable,
            // it is the tinted one that gets set on the view. The icon is set only when a tint
            // color exists.
            Drawable image = bedIcon.mutate();
            AppUtils2.tint(image, Color.parseColor(tintColor));
            bedsView.setCompoundDrawablesWithIntrinsicBounds((isRTL) ? null : bedIcon, null,
                    (isRTL) ? bedIcon : null, null);
        }

        bathsView = new TextView(context);
        bathsView.setCompoundDrawablePadding(padding);
        bathsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        homeIcon = ContextCompat.getDrawable(context, DrawableIds.home_icon);
        if(!TextUtils.isEmpty(tintColor)){

            Drawable size = homeIcon.mutate();
            AppUtils2.tint(size, Color.parseColor(tintColor));
            bathsView.setCompoundDrawablesWithIntrinsicBounds((isRTL) ? null : homeIcon, null,
                    (isRTL) ? homeIcon : null, null);
        }

        // The line image fills the row's height and is centered, with spacing_2x margins on both
        // sides.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(DrawableIds.ic_line_vertical);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(padding, 0, padding, 0);
        imageView.setLayoutParams(params);

        container.addView(bedsView);
        container.addView(imageView);
        container.addView(bathsView);
    }

    /**
     * Each call also starts a new background count, so calling getItems often starts several
     * tasks.
     */
    @Override
    public ArrayList<Property> getItems() {

        updateCounts();
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {

        return loader;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public Class<Property[]> getArrayType() {

        return Property[].class;
    }

    @Override
    public int getItemLayoutId() {

        return LayoutIds.property_list_lookup_item;
    }

    @Override
    public int getDividerId() {

        return DrawableIds.divider_normal;
    }

    /**
     * Otto calls this for each JourneyParameters event that is posted. The latest type overwrites
     * tintColor, and only rows bound after that use the new value.
     */
    @Subscribe
    public void getJourneyParams(JourneyParameters params) {

        tintColor = params.getType();
    }

    /**
     * The name is compared in lower case, but the location is compared exactly as given, so its
     * case must match. When items is not empty, a null query throws NullPointerException. The
     * result is a new list, and items is left unchanged.
     */
    @Override
    public ArrayList<Property> filter(String query) {

        ArrayList<Property> list = new ArrayList<>();

        for (Property appointment : items) {

            if (appointment.getName().toLowerCase().contains(query.toLowerCase()) || appointment.getLocation().contains(query)) {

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

        // Returns the same summary row built in the constructor on every call.
        return container;
    }

    @Override
    public void setChecked(boolean m, boolean b, int i) {

    }

    /**
     * When scrolled is true the existing items are cleared before the new ones are added;
     * otherwise the new items are appended. Either way the villa count is refreshed afterwards.
     */
    @Override
    public void replaceItems(ArrayList<Property> items, boolean scrolled) {

        if (scrolled) {

            this.items.clear();
        }

        this.items.addAll(items);

        updateCounts();
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public PropertyHolder createViewHolder(ViewGroup parent, int type) {

        PropertyDetailBinding binding = (PropertyDetailBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.property_list_lookup_item,
                        parent, false));
        return new PropertyHolder(binding);
    }

    // cell details
    @Override
    public void bindViewHolder(PropertyHolder holder, final Property property) {

        holder.binding.titleText.setText(property.getTitle());
        holder.binding.milesText.setText(property.getLocation());
        holder.binding.milesText.setCompoundDrawablePadding((int) context.getResources().getDimension(DimenIds.spacing_1x));

        /* Setup Badge View. */
        holder.binding.buttonItem.badgeText.setVisibility(View.GONE);
        // The badge is hidden first and shown again only when the digital text is present, so a
        // reused row never keeps a previous badge. mutate() limits the tint to this badge's own
        // background.
        if (!TextUtils.isEmpty(property.getDigital())) {

            holder.binding.buttonItem.badgeText.setVisibility(View.VISIBLE);
            holder.binding.buttonItem.badgeText.setText(property.getDigital());
            if (!TextUtils.isEmpty(tintColor)) {

                AppUtils2.tint(holder.binding.buttonItem.badgeText.getBackground()
                        .mutate(), Color.parseColor(tintColor));
            }
        }

        // Bed and washroom counts of zero or less hide their view. The text is still set, so the
        // view stays up to date if it is shown later.
        holder.binding.bedsText.setVisibility(property.getBedrooms() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.bedsText.setText(String.valueOf(property.getBedrooms()));
        // Relative positions put the icon at the start side, following the layout direction
        // without the locale check used in buildViews.
        holder.binding.bedsText.setCompoundDrawablesRelativeWithIntrinsicBounds(bedIcon, null, null, null);

        holder.binding.priceText.setVisibility(property.getWashrooms() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.priceText.setText(String.valueOf(property.getWashrooms()));
        holder.binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(showerIcon, null, null, null);

        holder.binding.sqftText.setVisibility(!TextUtils.isEmpty(property.getSqft()) ? View.VISIBLE : View.GONE);
        holder.binding.sqftText.setText(property.getSqft());
        holder.binding.sqftText.setCompoundDrawablesRelativeWithIntrinsicBounds(homeIcon, null, null, null);

        // The price_period resource is formatted with the price, converted to a string, and the
        // price period.
        holder.binding.washroomsText.setText(context.getString(StringResources.price_period, String.valueOf(property.getPrice()), property.getPricePeriod()));

        RequestBuilder<Drawable> glideRequest = Glide
                .with(holder.binding.getRoot().getContext())
                .load(property.getImage());

        glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        glideRequest.apply(RequestOptions.placeholderOf(ColorIds.journey_gray_bg)
                .override(300, 300)).
                into(holder.binding.propertyImage);

        // On a tap this builds an Outcome titled with the journey name, with one entry whose key
        // is the property name and whose value is the property value. The listener captures the
        // property bound now.
        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Outcome outcome = new Outcome();
                RequestParams2 params = new RequestParams2();
                params.add(property.getName(), property.getValue());

                outcome.setTitle(journey.getName());
                outcome.setResult(params);

                eventBus.post(outcome);
            }
        });
    }

    // Holder to hold individual views of each item row.
    class PropertyHolder extends RecyclerView.ViewHolder {

        PropertyDetailBinding binding;

        PropertyHolder(PropertyDetailBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
