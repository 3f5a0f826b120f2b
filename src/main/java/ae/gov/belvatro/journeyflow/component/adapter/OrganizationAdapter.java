/*
 * Lists service items as icon rows and posts an Outcome on the Otto Bus when one is tapped,
 * mapping the item's name to its value under the component's name. Rows show the item's title,
 * description and organisation name with an icon that falls back to the "org_0" image when
 * getDrawableId gives 0. filter matches text across four fields, and replaceItems refills the
 * caller's own list in place.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseIconTextBinding2;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.ServiceItem;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import com.squareup.otto.Bus;

import com.appdynamics.eumagent.runtime.c_2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OrganizationAdapter implements ListAdapter<OrganizationAdapter.OrganizationViewHolder, ServiceItem> {

    private Context context;
    /**
     * The caller's list itself, so paging through replaceItems also changes the list the caller
     * holds.
     */
    private ArrayList<ServiceItem> items;
    private final Bus listener;
    private Component journey;

    public OrganizationAdapter(Context context, Component journey, ArrayList<ServiceItem> items, Bus listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.journey = journey;
    }

    @Override
    public ArrayList<ServiceItem> getItems() {
        return items;
    }


    @Override
    public PagedListPresenter getItemHelper() {
        // A new presenter on the shared bus is built on each call; the adapter keeps none.
        return new PagedListPresenter(listener);
    }


    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public Class<ServiceItem[]> getArrayType() {
        return ServiceItem[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.organization_item_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<ServiceItem> filter(String textFilterQuery) {
        ArrayList<ServiceItem> filteredItems = new ArrayList<>();

        for (ServiceItem item : items) {
            // The match is case-insensitive on the title, then the description, org id and org
            // name, and stops at the first hit. A field is read only if the earlier ones missed,
            // and any field that is read must be non-null, or toLowerCase throws
            // NullPointerException.
            if ((item.getTitle().toLowerCase().contains(textFilterQuery.toLowerCase())) ||
                    item.getDescription().toLowerCase().contains(textFilterQuery.toLowerCase()) ||
                    item.getOrgId().toLowerCase().contains(textFilterQuery.toLowerCase()) ||
                    item.getOrgName().toLowerCase().contains(textFilterQuery.toLowerCase())) {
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
    public void replaceItems(ArrayList<ServiceItem> pagedItems, boolean clearFirst) {

        // With clearFirst true the new page replaces every row; otherwise it is appended after the
        // existing rows.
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
    public OrganizationViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflates the organisation row layout and casts its binding to BaseIconTextBinding2,
        // which that layout must generate.
        ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(LayoutIds.organization_item_component, parent, false));
        OrganizationViewHolder holder = new OrganizationViewHolder((BaseIconTextBinding2) binding);
        return holder;
    }


    @Override
    public void bindViewHolder(OrganizationViewHolder holder, final ServiceItem item) {
        // The title goes to subDetailText, the description to titleText and the org name to
        // detailText.
        holder.binding.subDetailText.setText(item.getTitle());
        holder.binding.titleText.setText(item.getDescription());
        holder.binding.detailText.setText(item.getOrgName());

        // When getDrawableId gives 0 for the item's icon name, the "org_0" image is loaded
        // instead; either image is then sized to a 43dp square.
        if (AppUtils2.getDrawableId(context, item.getIcon()) == 0) {
            ImageCache.loadImage(context, "org_0", holder.binding.iconImage);
        } else {
            ImageCache.loadImage(context, item.getIcon(), holder.binding.iconImage);
        }
        UiUtils.setSquareSize(holder.binding.iconImage, CommonUtils.dpToPixels(43.0));

        c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap posts a fresh Outcome, and the adapter keeps no record of which item
                // was chosen.
                Outcome outcome = new Outcome();
                outcome.setTitle(journey.getName());
                RequestParams2 reqParams = new RequestParams2();
                reqParams.add(item.getName(), item.getValue());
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

    class OrganizationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the organisation row; bindViewHolder reads its three text views and its icon
         * through it.
         */
        BaseIconTextBinding2 binding;

        OrganizationViewHolder(BaseIconTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon background is made transparent here, once per holder, rather than on every
            // bind.
            this.binding.iconImage.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(ColorIds.journey_transparent));
        }


    }


}
