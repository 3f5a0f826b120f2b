/*
 * Shows delivery lines as rows with a header, expected date, location and status text, plus a
 * three-step progress bar made of three icon circles joined by two lines. bindViewHolder fills
 * each text view, showing or hiding it depending on whether its value is blank. It then calls
 * bindStatus, which maps the status key to a text colour and to the icons and line colours that
 * bindIcons and bindBackgrounds draw. Clicking a row posts an Outcome on the Otto bus, titled with
 * the component's name and carrying the line's name/value pair. Each holder records its layout's
 * starting text size and status colours so recycled rows can be reset.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.FontResources;
import app.resources.LayoutIds;
import app.ui.binding.DeliveryItemBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.SearchLoader;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DeliveryLine;
import ae.gov.belvatro.journeyflow.model.Outcome;

import com.squareup.otto.Bus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ShipmentAdapter implements ListAdapter<ShipmentAdapter.ShipmentViewHolder, DeliveryLine> {


    private Context context;
    /**
     * Held by reference; replaceItems changes this same list in place.
     */
    private ArrayList<DeliveryLine> items;
    private Component journey;
    private final Bus eventBus;
    /**
     * Built once in the constructor; getItemHelper returns this same instance.
     */
    private SearchLoader helper;


    public ShipmentAdapter(Context ctx, Component journey, ArrayList<DeliveryLine> items, Bus eventBus) {
        this.context = ctx;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;

        helper = new SearchLoader(eventBus, journey);
    }


    @Override
    public ArrayList<DeliveryLine> getItems() {
        return items;
    }

    @Override
    public Class<DeliveryLine[]> getArrayType() {
        return DeliveryLine[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.shipment_item_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<DeliveryLine> filter(String searchKey) {
        ArrayList<DeliveryLine> filteredNames = new ArrayList<>();
        for (DeliveryLine string : items) {
        }
        return filteredNames;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList<DeliveryLine> items, boolean reset) {

        if (reset) {
            this.items.clear();
        }
        this.items.addAll(items);
    }


    /**
     * Sets each of the three circles on its own. A circle whose icon text is blank, or whose
     * colour is null, shows the placeholder text "circle" in the regular font and icon_grey.
     * Otherwise it shows the given text in the solid font and the given colour. Example: passing
     * only firstIcon and firstIconColor leaves circles two and three in the placeholder style.
     */
    public void bindIcons(ShipmentViewHolder holder, String firstIcon, Integer firstIconColor, String secondIcon
            , Integer secondIconColor, String thirdIcon, Integer thirdIconColor) {

        // Both fonts are loaded on each call because any circle may need either one, whatever it
        // showed for an earlier item.
        Typeface solidFont = ResourcesCompat.getFont(context, FontResources.smartdubaiglyphssolid);
        Typeface regularFont = ResourcesCompat.getFont(context, FontResources.smartdubaiglyphsregular);

        if (CommonUtils.isBlank(firstIcon) || firstIconColor == null) {
            holder.binding.deliveryStatusLayout.circle1.setTypeface(regularFont);
            holder.binding.deliveryStatusLayout.circle1.setText("circle");
            holder.binding.deliveryStatusLayout.circle1.setTextColor(context.getResources().getColor(ColorIds.icon_grey));
        } else {
            holder.binding.deliveryStatusLayout.circle1.setTypeface(solidFont);
            holder.binding.deliveryStatusLayout.circle1.setText(firstIcon);
            holder.binding.deliveryStatusLayout.circle1.setTextColor(firstIconColor);
        }
        if (CommonUtils.isBlank(secondIcon) || secondIconColor == null) {
            holder.binding.deliveryStatusLayout.circle2.setTypeface(regularFont);
            holder.binding.deliveryStatusLayout.circle2.setText("circle");
            holder.binding.deliveryStatusLayout.circle2.setTextColor(context.getResources().getColor(ColorIds.icon_grey));
        } else {
            holder.binding.deliveryStatusLayout.circle2.setTypeface(solidFont);
            holder.binding.deliveryStatusLayout.circle2.setText(secondIcon);
            holder.binding.deliveryStatusLayout.circle2.setTextColor(secondIconColor);
        }
        if (CommonUtils.isBlank(thirdIcon) || thirdIconColor == null) {
            holder.binding.deliveryStatusLayout.circle3.setTypeface(regularFont);
            holder.binding.deliveryStatusLayout.circle3.setText("circle");
            holder.binding.deliveryStatusLayout.circle3.setTextColor(context.getResources().getColor(ColorIds.icon_grey));
        } else {
            holder.binding.deliveryStatusLayout.circle3.setTypeface(solidFont);
            holder.binding.deliveryStatusLayout.circle3.setText(thirdIcon);
            holder.binding.deliveryStatusLayout.circle3.setTextColor(thirdIconColor);
        }
    }

    /**
     * A null colour paints its connecting line icon_grey, and any other value is used directly as
     * a colour int. Both lines are always set, so a recycled row never keeps an earlier item's
     * colours.
     */
    public void bindBackgrounds(ShipmentViewHolder holder, Integer firstLineBackgroundColor, Integer secondLineBackgroundColor) {
        if (firstLineBackgroundColor == null) {
            holder.binding.deliveryStatusLayout.line1.setBackgroundColor(context.getResources().getColor(ColorIds.icon_grey));
        } else {
            holder.binding.deliveryStatusLayout.line1.setBackgroundColor(firstLineBackgroundColor);
        }
        if (secondLineBackgroundColor == null) {
            holder.binding.deliveryStatusLayout.line2.setBackgroundColor(context.getResources().getColor(ColorIds.icon_grey));
        } else {
            holder.binding.deliveryStatusLayout.line2.setBackgroundColor(secondLineBackgroundColor);
        }
    }


    @Override
    public SearchLoader getItemHelper() {
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public void setChecked(boolean checked, boolean notify, int position) {

    }

    @Override
    public ShipmentViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DeliveryItemBinding binding = DataBindingUtil.bind(inflater.inflate(LayoutIds.shipment_item_component, parent, false));
        ShipmentViewHolder viewHolder = new ShipmentViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(ShipmentViewHolder holder, final DeliveryLine item) {

        // With a header, the location text returns to the size it had when the holder was created.
        // That size is in pixels, because getTextSize returns pixels. Without a header, the size
        // is set to 18 in scaled pixels, the unit of the one-argument setTextSize. Both branches
        // set the size because a recycled holder may carry the other one.
        if (!CommonUtils.isBlank(item.getHeader())) {
            holder.binding.headerText.setText(item.getHeader());
            holder.binding.headerText.setVisibility(View.VISIBLE);
            holder.binding.locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultLocationTextSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Text direction setters need API 23 (M). FIRST_STRONG_RTL takes the direction
                // from the first strongly directional character and falls back to right-to-left.
                holder.binding.headerText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
            }
        } else {
            holder.binding.headerText.setVisibility(View.GONE);
            holder.binding.locationText.setTextSize(18f);
        }
        if (!CommonUtils.isBlank(item.getExpectedDate())) {
            holder.binding.dateText.setText(item.getExpectedDate());
            holder.binding.dateText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the date takes in the layout when the
            // date is blank.
            holder.binding.dateText.setVisibility(View.INVISIBLE);
        }
        if (!CommonUtils.isBlank(item.getChevronText())) {
            holder.binding.chevronText.setText(item.getChevronText());
            holder.binding.chevronText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.chevronText.setVisibility(View.INVISIBLE);
        }
        if (!CommonUtils.isBlank(item.getLocation())) {
            holder.binding.locationText.setText(item.getLocation());
            holder.binding.locationText.setVisibility(View.VISIBLE);
            // The location icon is shown and hidden together with the location text.
            holder.binding.iconTextView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.locationText.setVisibility(View.INVISIBLE);
            holder.binding.iconTextView.setVisibility(View.INVISIBLE);
        }
        if (!CommonUtils.isBlank(item.getStatusName())) {
            holder.binding.statusText.setText(item.getStatusName());
            holder.binding.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.statusText.setVisibility(View.INVISIBLE);
        }

        // Colours and the progress bar depend only on the status key, not on the status name
        // displayed above.
        bindStatus(holder, item.getStatusKey());

        // The listener is replaced on each bind so a click posts the item now in this row; the
        // result holds a single entry keyed by the item's name.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome action = new Outcome();
                action.setTitle(journey.getName());
                RequestParams2 params = new RequestParams2();
                params.add(item.getName(), item.getValue());
                action.setResult(params);
                eventBus.post(action);
            }
        });

        // The date's text direction is set on every bind, after all other fields, and only on API
        // 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.binding.dateText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

    }

    /**
     * An empty or null key, and any key not matched below, resets the row. The status text gets
     * the colours captured at holder creation, all three circles get placeholders, and both lines
     * go grey. The TextUtils.isEmpty check also keeps a null key away from the switch, which would
     * throw on null. Keys are matched exactly and case-sensitively, so "on_time" falls to the
     * default branch.
     */
    public void bindStatus(ShipmentViewHolder holder, String statusKey) {
        if (TextUtils.isEmpty(statusKey)) {
            holder.binding.statusText.setTextColor(holder.defaultStatusTextColors);
            bindIcons(holder, null, null, null, null, null, null);
            bindBackgrounds(holder, null, null);
        } else {
            // These colours are resolved once per call and reused by the branches below.
            int icon_grey_color = context.getResources().getColor(ColorIds.icon_grey);
            int orange_color = context.getResources().getColor(ColorIds.orange);
            int dark_orange_color = context.getResources().getColor(ColorIds.dark_orange);
            int red_color = context.getResources().getColor(ColorIds.red);
            int med_green_color = context.getResources().getColor(ColorIds.medium_green);

            switch (statusKey) {
                // Example: "Processing" draws "check-circle" in medium green on circles one and
                // two and "circle-ellipsis-h" in orange on circle three. Line one is green and
                // line two orange.
                case "Processing":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.dark_orange));
                    bindIcons(holder, "check-circle", med_green_color, "check-circle", med_green_color, "circle-ellipsis-h", orange_color);
                    bindBackgrounds(holder, med_green_color, orange_color);
                    break;
                // ON_TIME fills only the first circle; the null arguments leave circles two and
                // three as placeholders. Line one is green and line two grey.
                case "ON_TIME":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.medium_green));
                    bindIcons(holder, "check-circle", med_green_color, null, null, null, null);
                    bindBackgrounds(holder, med_green_color, icon_grey_color);
                    break;
                // DELAYED marks step one in orange but leaves both lines grey, while its status
                // text uses dark orange.
                case "DELAYED":
                    holder.binding.statusText.setTextColor(dark_orange_color);
                    bindIcons(holder, "exclamation-circle", orange_color, null, null, null, null);
                    bindBackgrounds(holder, icon_grey_color, icon_grey_color);
                    break;
                case "Delivered Late":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.dark_orange));
                    bindIcons(holder, "check-circle", med_green_color, "check-circle", med_green_color, "exclamation-circle", orange_color);
                    bindBackgrounds(holder, med_green_color, orange_color);
                    break;
                // Arrived is the only key that fills all three circles and both lines in medium
                // green.
                case "Arrived":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.medium_green));
                    bindIcons(holder, "check-circle", med_green_color, "check-circle", med_green_color, "check-circle", med_green_color);
                    bindBackgrounds(holder, med_green_color, med_green_color);
                    break;
                case "Planned":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.medium_green));
                    bindIcons(holder, "check-circle", med_green_color, "check-circle", med_green_color, null, null);
                    bindBackgrounds(holder, med_green_color, icon_grey_color);
                    break;
                case "Planning":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.dark_orange));
                    bindIcons(holder, "check-circle", med_green_color, "circle-ellipsis-h", orange_color, null, null);
                    bindBackgrounds(holder, orange_color, icon_grey_color);
                    break;
                // Rejected completes the first two steps in green and ends with a red third circle
                // and a red second line.
                case "Rejected":
                    holder.binding.statusText.setTextColor(context.getResources().getColor(ColorIds.red));
                    bindIcons(holder, "check-circle", med_green_color, "check-circle", med_green_color, "times-circle", red_color);
                    bindBackgrounds(holder, med_green_color, red_color);
                    break;
                default:
                    holder.binding.statusText.setTextColor(holder.defaultStatusTextColors);
                    bindIcons(holder, null, null, null, null, null, null);
                    bindBackgrounds(holder, null, null);
                    break;
            }
        }
    }

    /**
     * Captures the layout's starting location text size and status text colours before any bind
     * changes them, so bindViewHolder and bindStatus can restore them on recycled rows.
     */
    class ShipmentViewHolder extends RecyclerView.ViewHolder {
        DeliveryItemBinding binding;
        float defaultLocationTextSize;
        ColorStateList defaultStatusTextColors;

        ShipmentViewHolder(DeliveryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultLocationTextSize = binding.locationText.getTextSize();
            this.defaultStatusTextColors = binding.statusText.getTextColors();
        }
    }
}
