/*
 * Shows Notice records as rows of up to five texts and two icons. Each optional text or icon is
 * hidden when its value is empty, and the priority icon is tinted with a color given per notice. A
 * tap on a row posts an Outcome on the Otto bus with one entry, keyed by the journey component's
 * name and holding the notice's value. The item list is shared with the caller and changed in
 * place by replaceItems, while filter returns a new list.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.notice.Notice;
import ae.gov.belvatro.journeyflow.utils.ImageCache;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseMultiTextBinding;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RequestHistoryAdapter implements ListAdapter<RequestHistoryAdapter.RequestHistoryHolder, Notice> {

    private Context context;
    /**
     * Holds the list passed to the constructor, not a copy, so replaceItems also changes the
     * caller's list.
     */
    private ArrayList<Notice> items;
    private final Bus eventBus;
    private Component journey;

    public RequestHistoryAdapter(Context context, Component journey, ArrayList<Notice> items, Bus eventBus) {

        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.journey = journey;
    }

    @Override
    public ArrayList<Notice> getItems() {

        return items;
    }

    /**
     * Creates a new PagedListPresenter on each call, sharing only the event bus.
     */
    @Override
    public PagedListPresenter getItemHelper() {

        return new PagedListPresenter(eventBus);
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public Class<Notice[]> getArrayType() {

        return Notice[].class;
    }

    @Override
    public int getItemLayoutId() {

        return LayoutIds.request_history_item_component;
    }

    @Override
    public int getDividerId() {

        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<Notice> filter(String query) {

        // Matches are collected in their original order, and items is left unchanged.
        // query.toLowerCase() runs only after a field passes its null check. A null query
        // therefore throws only once a non-null title or status is reached, and with no items it
        // returns an empty list.
        ArrayList<Notice> list = new ArrayList<>();

        for (Notice notice : items) {

            // Title and status are both compared in lower case. A null title or status does not
            // match on that field.
            if ((notice.getTitle() != null && notice.getTitle().toLowerCase().contains(query.toLowerCase()))
                    || (notice.getStatus() != null && notice.getStatus().toLowerCase().contains(query.toLowerCase()))) {

                list.add(notice);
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
     * When scrolled is true the existing items are cleared and replaced; otherwise the new items
     * are appended to them.
     */
    @Override
    public void replaceItems(ArrayList<Notice> items, boolean scrolled) {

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
    public RequestHistoryHolder createViewHolder(ViewGroup parent, int type) {

        // The row is inflated without being attached to the parent, then wrapped in its
        // BaseMultiTextBinding.
        BaseMultiTextBinding binding = (BaseMultiTextBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.request_history_item_component,
                        parent, false));
        return new RequestHistoryHolder(binding);
    }

    // cell details
    @Override
    public void bindViewHolder(RequestHistoryHolder holder, final Notice notice) {

        // Visibility is set on every bind, because holders are reused and a view hidden for one
        // notice must reappear for the next. The title in textView5 always stays visible.
        holder.binding.textView2.setVisibility(TextUtils.isEmpty(notice.getDetail()) ? View.GONE : View.VISIBLE);
        holder.binding.textView4.setVisibility(TextUtils.isEmpty(notice.getStatus()) ? View.GONE : View.VISIBLE);
        holder.binding.textView3.setVisibility(TextUtils.isEmpty(notice.getSubDetail()) ? View.GONE : View.VISIBLE);
        holder.binding.textView1.setVisibility(TextUtils.isEmpty(notice.getDate()) ? View.GONE : View.VISIBLE);
        holder.binding.textView5.setText(notice.getTitle());
        holder.binding.textView2.setText(notice.getDetail());
        holder.binding.textView4.setText(notice.getStatus());
        holder.binding.textView3.setText(notice.getSubDetail());
        holder.binding.textView1.setText(notice.getDate());

        // The priority icon is hidden when it has no value. The load below is still requested.
        holder.binding.imageView1.setVisibility(TextUtils.isEmpty(notice.getPriorityIcon()) ? View.GONE : View.VISIBLE);
        ImageCache.loadImage(context, notice.getPriorityIcon(), holder.binding.imageView1);
        // The filter is applied whenever a color is given, and cleared otherwise. Color.parseColor
        // throws if the color string cannot be parsed, and that stops the bind.
        if (TextUtils.isEmpty(notice.getPriorityIconColor())) {
            // Clearing matters for reused rows, so a tint from the previous notice does not stay
            // on the icon.
            holder.binding.imageView1.clearColorFilter();
        } else {
            holder.binding.imageView1.setColorFilter(
                    Color.parseColor(notice.getPriorityIconColor()), PorterDuff.Mode.SRC_ATOP);
        }

        // Like the priority icon, the attachment icon is shown only when its value is non-empty.
        holder.binding.imageView2.setVisibility(!TextUtils.isEmpty(notice.getAttachIcon()) ? View.VISIBLE : View.GONE);
        ImageCache.loadImage(context, notice.getAttachIcon(), holder.binding.imageView2);

        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Outcome outcome = new Outcome();
                outcome.setTitle(journey.getName());

                RequestParams2 params = new RequestParams2();
                // The result key is the journey name, not a name taken from the notice. Only the
                // value comes from the notice.
                params.add(journey.getName(), notice.getValue());

                outcome.setResult(params);
                eventBus.post(outcome);
            }
        });
    }

    // Holder to hold individual views of each item row.
    class RequestHistoryHolder extends RecyclerView.ViewHolder {

        BaseMultiTextBinding binding;

        RequestHistoryHolder(BaseMultiTextBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            // The priority icon background is made transparent once, when the holder is created.
            this.binding.imageView1.setBackgroundColor(binding.getRoot().getContext()
                    .getResources().getColor(ColorIds.journey_transparent));
        }
    }
}
