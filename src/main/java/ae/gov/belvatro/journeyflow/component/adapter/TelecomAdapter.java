/*
 * Shows InfoItem rows with a title, detail and sub-detail, plus up to two tooltip blocks taken
 * from the item's info list. Each tooltip block gets an icon loaded through ImageLoader and
 * HTML-formatted text. The second block's HTML may embed base64 PNG images, which an ImageGetter
 * decodes into drawables. Clicking a row calls notifySelected, which posts an Outcome on the Otto
 * bus titled with the component's name and holding the item's name/value pair. Every row uses view
 * type 0, and replaceItems edits the held list in place.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseNestedBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.InfoItem;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import com.squareup.otto.Bus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TelecomAdapter implements ListAdapter<TelecomAdapter.TelecomViewHolder, InfoItem> {

    private Context context;
    private ArrayList<InfoItem> items;
    private Component journey;
    private Bus eventBus;


    public TelecomAdapter(Context context, Component journey, ArrayList<InfoItem> items, Bus eventBus) {
        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;

    }

    /**
     * Builds a single-entry result from the item's name and value and posts it; Otto delivers it
     * to the subscribers registered for Outcome.
     */
    private void notifySelected(InfoItem attribute) {
        Outcome action = new Outcome();
        RequestParams2 params = new RequestParams2();
        params.add(attribute.getName(), attribute.getValue());

        action.setTitle(journey.getName());
        action.setResult(params);
        eventBus.post(action);
    }

    @Override
    public ArrayList<InfoItem> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // A new PagedListPresenter is created on every call from the adapter's bus.
        return new PagedListPresenter(eventBus);
    }

    @Override
    public Class<InfoItem[]> getArrayType() {
        return InfoItem[].class;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.telecom_package_implementer_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_big;
    }

    @Override
    public ArrayList<InfoItem> filter(String key) {
        return items;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList<InfoItem> items, boolean reset) {
        // With reset true the list is cleared before appending, so it ends up holding only the new
        // items.
        if (reset) {
            this.items.clear();
        }
        this.items.addAll(items);
    }


    @Override
    public void setCallback(Handler.Callback callback) {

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
    public TelecomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseNestedBinding binding = DataBindingUtil.bind(inflater.inflate(LayoutIds.telecom_package_implementer_row_cell, parent, false));

        TelecomViewHolder viewHolder = new TelecomViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(TelecomViewHolder holder, final InfoItem item) {

        holder.binding.detailView.setText(item.getTitle());
        holder.binding.titleView.setText(item.getDetail());
        holder.binding.subtitleView.setText(item.getSubDetail());

        // Only the first two tooltips are ever shown. When the info list counts as empty, block
        // one is cleared and block two hidden, so a recycled row drops the previous item's
        // tooltips.
        if (!CommonUtils.isEmptyCollection(item.getInfo())) {
            Tooltip value = item.getInfo().get(0);

            ImageLoader.setImage(context, value.getIcon(), holder.binding.itemOne.imageView);
            holder.binding.itemOne.subtitleText.setText(Html.fromHtml(value.getTitle()));

            // Block two is made visible only when there is a second tooltip; with exactly one, the
            // else branch hides it. Three tooltips still show just the first two.
            if (item.getInfo().size() >= 2) {
                holder.binding.itemTwo.actionsLayout.setVisibility(View.VISIBLE);
                Tooltip value2 = item.getInfo().get(1);
                ImageLoader.setImage(context, value2.getIcon(), holder.binding.itemTwo.imageView);
                // Unlike block one, block two's HTML is parsed with an ImageGetter so inline img
                // tags can render; Html.fromHtml calls getDrawable once for each image source.
                holder.binding.itemTwo.subtitleText.setText(Html.fromHtml(value2.getTitle(), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // images arrive inline as base64 PNG data URIs
                        source = source.replace("data:image/png;base64,", "");
                        byte[] decodedString = Base64.decode(source, Base64.DEFAULT);
                        Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        Drawable d = new BitmapDrawable(context.getResources(), bmp);
                        // Bounds are set to the bitmap's intrinsic size so the image takes up
                        // space in the rendered text.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null));


            } else {
                holder.binding.itemTwo.actionsLayout.setVisibility(View.GONE);
            }
        } else {
            holder.binding.itemOne.imageView.setImageDrawable(null);
            holder.binding.itemOne.subtitleText.setText("");
            holder.binding.itemTwo.actionsLayout.setVisibility(View.GONE);
        }
        // Margins are reset on every bind. Block one gets none, and block two gets a top margin of
        // 16, in pixels, the unit of LayoutParams margins. Start and end margins are zeroed as
        // well as left and right.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) holder.binding.itemOne.actionsLayout.getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        param.setMarginStart(0);
        param.setMarginEnd(0);
        ConstraintLayout.LayoutParams param2 = (ConstraintLayout.LayoutParams) holder.binding.itemTwo.actionsLayout.getLayoutParams();
        param2.setMargins(0, 16, 0, 0);
        param2.setMarginStart(0);
        param2.setMarginEnd(0);
        // Both blocks get the drawable for the journey_white resource id as their background on
        // every bind.
        holder.binding.itemOne.getRoot().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
        holder.binding.itemTwo.getRoot().setBackground(context.getResources().getDrawable(ColorIds.journey_white));

        // The listener captures this bind's item, so it is replaced each time the holder is
        // reused.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySelected(item);
            }
        });
    }

    /**
     * Holds the nested binding whose itemOne and itemTwo sub-bindings are the two tooltip blocks.
     */
    class TelecomViewHolder extends RecyclerView.ViewHolder {
        BaseNestedBinding binding;

        TelecomViewHolder(BaseNestedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
