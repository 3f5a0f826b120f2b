/*
 * Renders orders as detail cards and turns card taps, favourite taps and position requests into
 * Outcome events on the Otto Bus. Each card shows a title, an optional type, a number, the
 * organisation, a fallback-aware icon, a coloured delivery badge and a delivered line. Colours
 * come from the order when present and from the holder's saved defaults otherwise. Favourite taps
 * check the network, then toggleFavorite posts the add or remove action chosen by the icon's
 * current selected state and flips the icon. The adapter keeps one SimpleSearchPresenter built
 * from the bus and the component.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.binding.DetailCardBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.SimpleSearchPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.order.Order;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OrderAdapter implements ListAdapter<OrderAdapter.InvoiceViewHolder, Order> {

    private Context context;
    /**
     * The caller's list itself; replaceItems and filter work on this same object.
     */
    private ArrayList<Order> items;
    private final Bus listener;
    private Component journey;
    /**
     * Created once from the bus and the component, and handed out by getItemHelper.
     */
    private SimpleSearchPresenter controller;

    public OrderAdapter(Context context, Component journey, ArrayList<Order> items, Bus
            listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.journey = journey;
        this.controller = new SimpleSearchPresenter(listener, journey);
    }

    @Override
    public ArrayList<Order> getItems() {
        return items;
    }

    @Override
    public void setColumnCount(int position) {
        // Sends the item's action for the given position
        Order order = getItems().get(position);
        // The position must be a valid index into items, since get throws otherwise. The outcome
        // carries the order's name mapped to its value under the component's name.
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());
        RequestParams2 reqParams = new RequestParams2();
        reqParams.add(order.getName(), order.getValue());
        outcome.setResult(reqParams);
        listener.post(outcome);
    }

    @Override
    public Class<Order[]> getArrayType() {
        return Order[].class;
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
    public ArrayList<Order> filter(String textFilterQuery) {
        ArrayList<Order> filteredItems = new ArrayList<>();

        for (Order item : items) {
            // Title, org name, delivered text and type are read in this order. A later field is
            // only read when the earlier ones don't match. The title must be non-null; a null org
            // name, delivered text or type does not match.
            if ((item.getTitle().toLowerCase().contains(textFilterQuery.toLowerCase())) ||
                    (item.getOrgName() != null && item.getOrgName().toLowerCase().contains(textFilterQuery.toLowerCase())) ||
                    (item.getDelivered() != null && item.getDelivered().toLowerCase().contains(textFilterQuery.toLowerCase())) ||
                    (item.getType() != null && item.getType().toLowerCase().contains(textFilterQuery.toLowerCase()))) {
                filteredItems.add(item);
            }
        }
        // A new list is returned, and items is left as it was.
        return filteredItems;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList pagedItems, boolean clearFirst) {
        // The parameter is a raw ArrayList, so its elements are appended unchecked and the caller
        // must pass Order objects.
        if (clearFirst) {
            items.clear();
        }
        items.addAll(pagedItems);
    }

    @Override
    public SimpleSearchPresenter getItemHelper() {
        return controller;
    }

    @Override
    public void setChecked(boolean checked, boolean resync, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public InvoiceViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflates the invoice card layout and casts its binding to DetailCardBinding, which that
        // layout must generate.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds
                .invoice_item_component, parent, false));
        InvoiceViewHolder holder = new InvoiceViewHolder((DetailCardBinding) binding);
        return holder;
    }


    /**
     * Does nothing for an order with no favourite flag. Otherwise the icon's selected state, not
     * the order's flag, picks the action. A selected icon sends the order's remove action and
     * turns grey and unselected. An unselected icon sends the add action and turns yellow and
     * selected.
     */
    private void toggleFavorite(Order order, AppCompatImageView favoriteIcon) {
        if (order.getFavorite() == null) {
            return;
        }

        if (favoriteIcon.isSelected()) {

            //Post action here
            Outcome outcome = new Outcome();
            outcome.setTitle(journey.getName());
            RequestParams2 reqParams = new RequestParams2();
            // The result maps the order's name to its remove action, under the component's name.
            reqParams.add(order.getName(), order.getRemoveFavouriteAction());
            outcome.setResult(reqParams);
            listener.post(outcome);
            // The order object itself is not updated, so a later bind sets the icon again from
            // getFavorite().
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_grey));
            favoriteIcon.setSelected(false);
        } else {
            Outcome outcome = new Outcome();
            outcome.setTitle(journey.getName());
            RequestParams2 reqParams = new RequestParams2();
            reqParams.add(order.getName(), order.getAddFavouriteAction());
            outcome.setResult(reqParams);
            listener.post(outcome);
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_yellow));
            favoriteIcon.setSelected(true);
        }

    }

    @Override
    public void bindViewHolder(InvoiceViewHolder holder, final Order order) {
        holder.binding.title.setText(order.getTitle());

        // The type label is removed from the layout when the extra type text is blank.
        if (!CommonUtils.isBlank(order.getOrderTypeExtra2())) {
            holder.binding.type.setVisibility(View.VISIBLE);
            holder.binding.type.setText(order.getOrderTypeExtra2());
        } else {
            holder.binding.type.setVisibility(View.GONE);
        }

        // When the number is blank, the label is hidden and the number text is cleared.
        if (!CommonUtils.isBlank(order.getOrderNumber())) {
            holder.binding.number.setText(order.getOrderNumber());
            holder.binding.numberLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.number.setText("");
            holder.binding.numberLabel.setVisibility(View.GONE);
        }

        // The org name is written even when hidden, so a blank name replaces any text left from a
        // recycled card.
        holder.binding.orgName.setVisibility(CommonUtils.isBlank(order.getOrgName()) ? View.GONE : View.VISIBLE);
        holder.binding.orgName.setText(order.getOrgName());

        // When getDrawableId gives 0 for the order's icon name, the "org_0" image is used; either
        // image is then sized to a 43dp square.
        if (AppUtils2.getDrawableId(context, order.getIcon()) == 0) {
            ImageCache.loadImage(context, "org_0", holder.binding.infoIcon);
        } else {
            ImageCache.loadImage(context, order.getIcon(), holder.binding.infoIcon);
        }
        UiUtils.setSquareSize(holder.binding.infoIcon, CommonUtils.dpToPixels(43.0));

        // The badge shows only when there is a delivery-type flag; its text colour and tint come
        // from the order's colour strings when those are present.
        if (!CommonUtils.isBlank(order.getDeliveryTypeFlag())) {
            holder.binding.detailLayout1.setVisibility(View.VISIBLE);


            holder.binding.detailText1.setText(order.getDeliveryTypeFlag());

            if (!CommonUtils.isBlank(order.getForegroundColor())) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot read.
                holder.binding.detailText1.setTextColor(Color.parseColor(order.getForegroundColor()));
            } else {
                // Restores the text colours saved at holder creation, so a recycled card does not
                // keep another order's badge colour.
                holder.binding.detailText1.setTextColor(holder.defaultBadgeTextColors);
            }

            if (!CommonUtils.isBlank(order.getBackgroundColor())) {
                ViewCompat.setBackgroundTintList(holder.binding.detailLayout1,
                        ColorStateList.valueOf(Color.parseColor(order.getBackgroundColor())));
                // Padding of 5dp on the sides and 2dp top and bottom is applied only when a custom
                // background tint is set.
                holder.binding.detailLayout1.setPaddingRelative(CommonUtils.dpToPixels(5.0), CommonUtils
                        .dpToPixels(2.0), CommonUtils.dpToPixels(5.0), CommonUtils.dpToPixels(2.0));
            } else {
                // Restores the tint saved at holder creation, for the same reason as the text
                // colour above.
                ViewCompat.setBackgroundTintList(holder.binding.detailLayout1, holder.defaultBadgeTint);
            }

        } else {
            holder.binding.detailLayout1.setVisibility(View.GONE);
        }

        // The text is written only when present; the layout below is hidden otherwise, so old text
        // from a recycled card is never seen.
        if (!CommonUtils.isBlank(order.getDelivered())) {
            holder.binding.detailText2.setText(order.getDelivered());
        }
        holder.binding.detailLayout2.setVisibility(CommonUtils.isBlank(order.getDelivered()) ? View.GONE : View.VISIBLE);
        // The FIRST_STRONG_RTL direction constant exists from API 23, so older devices keep their
        // default text direction.
        if (Build.VERSION.SDK_INT >= 23) {
            holder.binding.detailText2.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
        }

        // Visibility and the unselected state are reset first, so a recycled card does not carry
        // over the previous order's favourite state.
        holder.binding.favoriteIcon.setVisibility(View.VISIBLE);
        holder.binding.favoriteIcon.setSelected(false);

        // A true flag shows the yellow, selected icon and false the grey, unselected one;
        // toggleFavorite reads this selected state on the next tap.
        if (order.getFavorite() != null) {
            if (order.getFavorite()) {
                holder.binding.favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_yellow));
                holder.binding.favoriteIcon.setSelected(true);
            } else {
                holder.binding.favoriteIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.ic_favorite_grey));
                holder.binding.favoriteIcon.setSelected(false);
            }
        } else {
            // A null favourite hides the icon but keeps its space. Taps on the icon or frame send
            // no action.
            holder.binding.favoriteIcon.setVisibility(View.INVISIBLE);
        }

        // The icon and its surrounding frame run the same handler, so a tap on either toggles
        // once. With no network a short toast is shown and nothing is posted.
        c_2.w(holder.binding.favoriteIcon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isNetworkAvailable(context)) {
                    toggleFavorite(order, holder.binding.favoriteIcon);
                } else {
                    Toast.makeText(context, context.getResources().getString(StringResources.err_no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        c_2.w(holder.binding.favoriteFrame, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.isNetworkAvailable(context)) {
                    toggleFavorite(order, holder.binding.favoriteIcon);
                } else {
                    Toast.makeText(context, context.getResources().getString(StringResources.err_no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // A card tap posts the order's name mapped to its value and, unlike the other outcomes
        // here, also sets the code to the component's journey.
        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Outcome outcome = new Outcome();
                outcome.setTitle(journey.getName());

                outcome.setCode(journey.getJourney());

                RequestParams2 reqParams = new RequestParams2();
                reqParams.add(order.getName(), order.getValue());
                outcome.setResult(reqParams);
                listener.post(outcome);
            }
        });
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public View getEmptyView() {
        return null;
    }

    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        DetailCardBinding binding;
        /**
         * Badge text colours read from the freshly inflated layout, used when an order gives no
         * foreground colour.
         */
        ColorStateList defaultBadgeTextColors;
        /**
         * Badge tint read from the freshly inflated layout, restored when an order gives no
         * background colour.
         */
        ColorStateList defaultBadgeTint;

        InvoiceViewHolder(DetailCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBadgeTextColors = binding.detailText1.getTextColors();
            this.defaultBadgeTint = ViewCompat.getBackgroundTintList(binding.detailLayout1);
            // The icon background is made transparent once per holder, not on each bind.
            this.binding.infoIcon.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(ColorIds
                    .journey_transparent));
        }
    }
}
