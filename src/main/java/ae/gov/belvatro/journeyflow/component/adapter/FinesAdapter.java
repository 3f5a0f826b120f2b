/*
 * Lists fines as summary rows built from InfoSection entries and posts an Outcome on an Otto Bus
 * when a row is tapped. bindViewHolder fills the text fields, up to two tooltip chips, a
 * status-coloured bulleted value and fixed chip margins, then wires the tap to openFine. filter
 * ignores its text and returns the full list, and getItemHelper builds a new PagedListPresenter on
 * each call. replaceItems edits the list the constructor received, so the caller sees the change.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseSummaryBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.ImageLoader;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.InfoSection;
import ae.gov.belvatro.journeyflow.component.info.Status;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.BulletTextBuilder;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public class FinesAdapter implements ListAdapter<FinesAdapter.FinesViewHolder, InfoSection> {

    private ArrayList<InfoSection> items;
    private Bus listener;
    private Context context;
    private ae.gov.belvatro.journeyflow.model.Component model;

    public FinesAdapter(Context context, ae.gov.belvatro.journeyflow.model.Component model, ArrayList<InfoSection> items, Bus listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.model = model;
    }

    /**
     * Sends only the fine's name/value pair as the result, titled with the owning component's
     * name.
     */
    private void openFine(InfoSection fine) {
        Outcome outcome = new Outcome();

        RequestParams2 requestParams = new RequestParams2();
        requestParams.add(fine.getName(), fine.getValue());

        outcome.setTitle(model.getName());
        outcome.setResult(requestParams);
        listener.post(outcome);
    }

    @Override
    public ArrayList<InfoSection> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // A new presenter is created per call, so no presenter state carries over between calls.
        return new PagedListPresenter(listener);
    }

    @Override
    public Class<InfoSection[]> getArrayType() {
        return InfoSection[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.fines_item_row;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_big;
    }

    @Override
    public ArrayList<InfoSection> filter(String filterText) {
        // No filtering takes place: the same list object comes back whatever filterText is.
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
    public void replaceItems(ArrayList<InfoSection> items, boolean clearData) {
        // With clearData false the new sections are appended after the existing rows.
        if (clearData) this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public FinesViewHolder createViewHolder(ViewGroup parent, int t) {

        BaseSummaryBinding binding = DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.fines_item_row, parent, false));
        return new FinesViewHolder(binding);
    }

    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }


    @Override
    public void setChecked(boolean selected, boolean b, int position) {


    }

    @Override
    public void bindViewHolder(FinesViewHolder holder, InfoSection item) {

        // The section title goes into detailText and its detail into titleText.
        holder.binding.detailText.setText(item.getTitle());
        holder.binding.titleText.setText(item.getDetail());
        // The subtitle is cleared first so a recycled row never keeps an old price. It is filled
        // only when both currency and price are non-null, so "USD" and "200" give "USD 200".
        holder.binding.subtitleText.setText("");
        if (item.getCurrency() != null && item.getPrice() != null)
            holder.binding.subtitleText.setText(String.format("%s %s", item.getCurrency(), item.getPrice()));

        // The first tooltip fills the left chip and the second fills the right. Entries past the
        // second are not shown, and an empty or missing list hides both chips. Each chip icon is
        // sized to a 15dp square.
        if (!CommonUtils.isEmptyCollection(item.getInfo())) {
            holder.binding.leftInfo.actionsLayout.setVisibility(View.VISIBLE);
            Tooltip tooltip = item.getInfo().get(0);
            ImageLoader.setImage(context, tooltip.getIcon(), holder.binding.leftInfo.imageView);
            setIconSize(holder.binding.leftInfo.imageView, CommonUtils.dpToPixels(15.0));
            holder.binding.leftInfo.subtitleText.setText(Html.fromHtml(tooltip.getTitle()));
            if (item.getInfo().size() >= 2) {
                holder.binding.rightInfo.actionsLayout.setVisibility(View.VISIBLE);
                tooltip = item.getInfo().get(1);
                ImageLoader.setImage(context, tooltip.getIcon(), holder.binding.rightInfo.imageView);
                holder.binding.rightInfo.subtitleText.setText(Html.fromHtml(tooltip.getTitle()));
                setIconSize(holder.binding.rightInfo.imageView, CommonUtils.dpToPixels(15.0));
            } else {
                holder.binding.rightInfo.actionsLayout.setVisibility(View.GONE);
            }
        } else {
            holder.binding.leftInfo.actionsLayout.setVisibility(View.GONE);
            holder.binding.rightInfo.actionsLayout.setVisibility(View.GONE);
        }
        // Only Status.EXPIRED gets the expired colour; any other status, including null, uses the
        // granted colour.
        if (item.getStatus() == Status.EXPIRED) {
            int expiredColor = context.getResources().getColor(ColorIds.journey_color_expired);
            holder.binding.valueText.setTextColor(expiredColor);
        } else {
            int grantedColor = context.getResources().getColor(ColorIds.journey_color_granted);
            holder.binding.valueText.setTextColor(grantedColor);
        }

        // The five-dp dimension, truncated to whole pixels, is the spacing passed to the bullet
        // builder for the sub-detail text.
        int delta = (int) context.getResources().getDimension(DimenIds.fivedp);
        holder.binding.valueText.setText(BulletTextBuilder.createBulletedText(delta, false, item.getSubDetail()));

        // setMargins takes pixels, so the top margin is 16px at every density. Both chips get the
        // same values on every bind.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.binding.leftInfo.actionsLayout.getLayoutParams();
        layoutParams.setMargins(0, 16, 0, 0);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);

        layoutParams = (ConstraintLayout.LayoutParams) holder.binding.rightInfo.actionsLayout.getLayoutParams();
        layoutParams.setMargins(0, 16, 0, 0);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);

        // A white background is set again on both chip roots on every bind.
        holder.binding.leftInfo.getRoot().setBackground(context.getResources().getDrawable(ColorIds.journey_white));
        holder.binding.rightInfo.getRoot().setBackground(context.getResources().getDrawable(ColorIds.journey_white));

        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFine(item);
            }
        });
    }

    /**
     * Sets width and height to the same pixel size on the view's current layout params, so the
     * view must already have layout params.
     */
    public void setIconSize(ImageView view, int size) {
        view.getLayoutParams().height = size;
        view.getLayoutParams().width = size;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class FinesViewHolder extends RecyclerView.ViewHolder {
        BaseSummaryBinding binding;

        FinesViewHolder(BaseSummaryBinding finesItemRowBinding) {
            super(finesItemRowBinding.getRoot());
            this.binding = finesItemRowBinding;
        }
    }
}
