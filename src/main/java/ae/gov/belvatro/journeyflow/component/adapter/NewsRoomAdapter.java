/*
 * Lays out news entries as cards with up to five HTML-formatted text fields, a remote image and a
 * small logo, and posts an Outcome on the Otto Bus when a card is tapped. The adapter holds its
 * own copy of the incoming list, which replaceItems clears or extends page by page. One
 * PagedListPresenter is built at construction and returned on every getItemHelper call. Each tap
 * sends the entry's name mapped to its value under the component's name.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.AbstractIconTextBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.newsroom.NewsRoom;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NewsRoomAdapter implements ListAdapter<NewsRoomAdapter.NewsRoomViewHolder, NewsRoom> {
    private Context context;
    private ArrayList<NewsRoom> items;
    private final Bus listener;
    private PagedListPresenter controller;
    private Component journey;

    public NewsRoomAdapter(Context context, Component journey, ArrayList<NewsRoom> items, Bus listener) {
        this.listener = listener;
        // Because the list is copied, replaceItems changes only this adapter's list and not the
        // caller's.
        this.items = new ArrayList<>(items);
        this.context = context;
        // Built once so that every getItemHelper caller gets the same presenter bound to the same
        // bus.
        this.controller = new PagedListPresenter(listener);
        this.journey = journey;
    }

    @Override
    public ArrayList<NewsRoom> getItems() {
        return this.items;
    }


    @Override
    public PagedListPresenter getItemHelper() {
        return this.controller;
    }


    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public Class<NewsRoom[]> getArrayType() {
        return NewsRoom[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.news_list_item_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }


    @Override
    public ArrayList<NewsRoom> filter(String textFilterQuery) {
        ArrayList<NewsRoom> filteredItems = new ArrayList<>();

        return filteredItems;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public void replaceItems(ArrayList<NewsRoom> pagedItems, boolean clearFirst) {

        // With clearFirst true the new page replaces all rows; with false it is appended after the
        // existing ones.
        if (clearFirst) {
            items.clear();
        }
        items.addAll(pagedItems);
    }

    @Override
    public void setChecked(boolean checked, boolean resync, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public NewsRoomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the news row layout to generate an AbstractIconTextBinding.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds.news_list_item_row_cell, parent, false));
        NewsRoomAdapter.NewsRoomViewHolder holder = new NewsRoomAdapter.NewsRoomViewHolder((AbstractIconTextBinding) binding);
        return holder;
    }


    @Override
    public void bindViewHolder(NewsRoomViewHolder holder, final NewsRoom room) {

        // Each text field is parsed as HTML with Html.fromHtml and set only when non-empty. The
        // header goes to secondText, the title to fifthText, the detail to firstText and the
        // sub-detail to thirdText.
        if (!TextUtils.isEmpty(room.getHeader())) {
            holder.binding.secondText.setText(Html.fromHtml(room.getHeader()));
        }


        if (!TextUtils.isEmpty(room.getTitle())) {
            holder.binding.fifthText.setText(Html.fromHtml(room.getTitle()));
        }
        if (!TextUtils.isEmpty(room.getDetail())) {
            holder.binding.firstText.setText(Html.fromHtml(room.getDetail()));
        }
        if (!TextUtils.isEmpty(room.getSubDetail())) {
            holder.binding.thirdText.setText(Html.fromHtml(room.getSubDetail()));
        }
        // The subtitle is the one text field whose view is shown or hidden, so a missing subtitle
        // gives up its space in the row.
        if (!TextUtils.isEmpty(room.getSubTitle())) {
            holder.binding.fourthText.setText(Html.fromHtml(room.getSubTitle()));
            holder.binding.fourthText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.fourthText.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(room.getUrl())){
            // Glide loads the URL into firstIcon with the options from UiUtils.buildImageOptions,
            // and the request is tied to the row view's context.
            RequestOptions options = UiUtils.buildImageOptions(ColorIds.journey_gray_bg, 300, 300);
            Glide.with(holder.binding.getRoot().getContext())
                    .load(room.getUrl())
                    .apply(options)
                    .into(holder.binding.firstIcon);
        }
        // The logo view is hidden for an empty icon name; otherwise it is shown and filled by
        // loadLogo.
        if (!TextUtils.isEmpty(room.getIcon())) {
            holder.binding.secondIcon.setVisibility(View.VISIBLE);
            loadLogo(room, holder);

        } else {
            holder.binding.secondIcon.setVisibility(View.GONE);
        }

        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap handler delegates to onRoomClicked with the room bound to this row.
                onRoomClicked(room);
            }
        });
    }

    /**
     * Builds an Outcome titled with the component name, whose result maps the room's name to its
     * value, and posts it on the shared bus.
     */
    private void onRoomClicked(NewsRoom room) {
        Outcome outcome = new Outcome();
        outcome.setTitle(journey.getName());
        RequestParams2 reqParams = new RequestParams2();
        reqParams.add(room.getName(), room.getValue());
        outcome.setResult(reqParams);
        listener.post(outcome);
    }


    private void loadLogo(final NewsRoom room, NewsRoomViewHolder holder) {
        // When getDrawableId gives 0 for the room's icon name, the "org_0" image is loaded instead
        // of the room's icon.
        if (AppUtils2.getDrawableId(context, room.getIcon()) == 0) {
            ImageCache.loadImage(context, "org_0", holder.binding.secondIcon);
        } else {
            ImageCache.loadImage(context, room.getIcon(), holder.binding.secondIcon);
        }
        // The logo is forced to an 18dp square after loading, whichever image was chosen.
        UiUtils.setSquareSize(holder.binding.secondIcon, CommonUtils.dpToPixels(18.0));
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public View getEmptyView() {
        return null;
    }

    class NewsRoomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the news row; bindViewHolder fills its five text views and two image views.
         */
        AbstractIconTextBinding binding;

        NewsRoomViewHolder(AbstractIconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


}
