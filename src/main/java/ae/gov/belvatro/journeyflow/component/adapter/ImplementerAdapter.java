/*
 * Shows a single-choice list of InfoItem rows. Each row has a non-clickable radio button, up to
 * two always-visible info chips, and an expandable panel for any further chips. Tapping a row
 * calls toggleExpanded, which keeps one selected index, refreshes the old and new rows through the
 * RecyclerView.Adapter given by setDecoration, and publishes the choice, or null, on the Otto Bus.
 * setDecoration therefore has to run before any tap. Chips are built as ICON_TEXT components by
 * ComponentFactory.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.RadioItemBinding2;

import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.info.InfoItem;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.component.icon.IconTextComponent;
import ae.gov.belvatro.journeyflow.model.ComponentType;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.Tooltip;
import ae.gov.belvatro.journeyflow.utils.ComponentFactory;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public class ImplementerAdapter implements DecoratedAdapter<ImplementerAdapter.ImplementerViewHolder, InfoItem> {


    private ArrayList<InfoItem> items;
    private ae.gov.belvatro.journeyflow.model.Component model;
    private Bus listener;
    /**
     * Outer adapter used only for notifyItemChanged; it stays null until setDecoration is called.
     */
    private RecyclerView.Adapter adapter;
    private Context context;
    /**
     * Index in items of the selected row, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    public ImplementerAdapter(Context c, ae.gov.belvatro.journeyflow.model.Component m, ArrayList<InfoItem> details, Bus l) {
        context = c;
        items = details;
        listener = l;
        model = m;
    }

    /**
     * Describes the tooltip as a non-action ICON_TEXT component and lets ComponentFactory build
     * it. When addPadding is true the result is cast to IconTextComponent, so the factory must
     * return that type for ICON_TEXT.
     */
    private void addChip(Tooltip memberInfo, ViewGroup viewGroup, boolean addPadding) {
        ae.gov.belvatro.journeyflow.model.Component component = new ae.gov.belvatro.journeyflow.model.Component();
        component.setType(ComponentType.ICON_TEXT);
        component.setTitle(memberInfo.getTitle());
        component.setIcon(memberInfo.getIcon());
        component.setAction(false);

        BaseComponent view = (BaseComponent) ComponentFactory.createComponent(context, viewGroup, component, listener);
        if (addPadding)
            ((IconTextComponent) view).setWhiteBackground();

        viewGroup.addView(view.getView());

    }

    /**
     * Posts two events in order: first a RequestParams2 keyed by the component name, then an
     * EventData under "key". Both carry the item's value, or null when the selection was cleared.
     */
    private void publishSelection(InfoItem dataValue) {
        RequestParams2 params = new RequestParams2();
        params.add(model.getName(), dataValue == null ? null : dataValue.getValue());
        listener.post(params);

        EventData eventData = new EventData(model.getName());
        eventData.put2("key", dataValue != null ? dataValue.getValue() : null);
        listener.post(eventData);

    }

    // Single selection: clears the previous row and toggles the tapped one.
    private void toggleExpanded(InfoItem model, int position) {
        // With nothing selected, tapping row 3 sets the index to 3 and marks that row. Tapping row
        // 3 again unmarks it, resets the index to -1 and publishes null. With row 3 selected,
        // tapping row 5 unmarks and refreshes row 3, then marks row 5. Here model is the tapped
        // InfoItem, which hides the component field of the same name.
        if (selectedPosition != -1) {
            items.get(selectedPosition).setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = (selectedPosition == position) ? -1 : position;

        model.setSelected(selectedPosition != -1 && !model.isSelected());

        adapter.notifyItemChanged(position);
        publishSelection(!model.isSelected() ? null : model);
    }

    @Override
    public ArrayList<InfoItem> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // A new presenter is created per call.
        return new PagedListPresenter(listener);
    }

    @Override
    public View getEmptyView() {
        return new LinearLayout(context);
    }

    @Override
    public Class<InfoItem[]> getArrayType() {
        return InfoItem[].class;
    }

    @Override
    public void replaceItems(ArrayList items, boolean clearData) {
        if (clearData) {
            this.items.clear();
            // Stored positions only go stale when the list is cleared; appended rows leave
            // existing indices valid.
            selectedPosition = -1;
        }
        this.items.addAll(items);
    }

    @Override
    public ImplementerViewHolder createViewHolder(ViewGroup parent, int t) {

        RadioItemBinding2 binding = DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.du_package_implementer_row_cell, parent, false));
        return new ImplementerViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ImplementerViewHolder holder, InfoItem item) {
        ImplementerViewHolder viewHolder = (ImplementerViewHolder) holder;
        InfoItem model = (InfoItem) item;

        viewHolder.binding.titleText.setText(model.getTitle());
        viewHolder.binding.detailText.setText(model.getDetail());
        viewHolder.binding.subDetailsText.setText(model.getSubDetail());
        viewHolder.binding.priceText.setText(model.getPrice());
        // The radio button only mirrors isSelected; taps are handled by the row root.
        viewHolder.binding.radioButton.setClickable(false);
        viewHolder.binding.radioButton.setChecked(model.isSelected());
        // The top container is emptied before chips are added because recycled holders keep the
        // views of the previous row.
        viewHolder.binding.topContainer.removeAllViews();
        if (!CommonUtils.isEmptyCollection(model.getInfo())) {
            viewHolder.binding.radioButton.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first two info entries go into the top container with a white background. The
            // rest go into the expandable container, where only the last one gets it. With four
            // entries, 0 and 1 go on top, 2 and 3 go below, and only 3 is white.
            if (model.getInfo().size() > 0)
                addChip(model.getInfo().get(0), viewHolder.binding.topContainer, true);

            if (model.getInfo().size() > 1)
                addChip(model.getInfo().get(1), viewHolder.binding.topContainer, true);
            // The arrow is shown only when there are entries to expand; INVISIBLE keeps its space
            // in the layout.
            viewHolder.binding.imageArrow.setVisibility(model.getInfo().size() > 2 ? View.VISIBLE : View.INVISIBLE);
            if (model.getInfo().size() > 2) {
                viewHolder.binding.expandableContainer.removeAllViews();
                for (int i = 2; i < model.getInfo().size(); i++) {
                    addChip(model.getInfo().get(i), viewHolder.binding.expandableContainer, i == model.getInfo().size() - 1);
                }
            } else {
                viewHolder.binding.expandableContainer.setVisibility(View.GONE);
                ((ImageView) viewHolder.binding.imageArrow).setImageDrawable(context.getResources().getDrawable(DrawableIds.arrow_down));
            }
        } else {
            viewHolder.binding.imageArrow.setVisibility(View.INVISIBLE);
            viewHolder.binding.expandableContainer.setVisibility(View.GONE);
            ((ImageView) viewHolder.binding.imageArrow).setImageDrawable(context.getResources().getDrawable(DrawableIds.arrow_down));
        }


        com.appdynamics.eumagent.runtime.c_2.w(viewHolder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time so the index matches the row's current
                // place in the list.
                toggleExpanded(model, viewHolder.getAdapterPosition());
            }
        });
        // Shows or hides the extra info rows and flips the arrow.
        com.appdynamics.eumagent.runtime.c_2.w(viewHolder.binding.imageArrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean shouldCollapse = (viewHolder.binding.expandableContainer.getVisibility() == View.VISIBLE);
                ((ImageView) viewHolder.binding.imageArrow).setImageDrawable(shouldCollapse ? context.getResources().getDrawable(DrawableIds.arrow_down) : context.getResources().getDrawable(DrawableIds.arrow_up));
                viewHolder.binding.expandableContainer.setVisibility(shouldCollapse ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    public int getItemLayoutId() {
        return LayoutIds.du_package_implementer_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_big;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void setColumnCount(int count) {
    }

    @Override
    public void setDecoration(RecyclerView.Adapter a) {
        adapter = a;
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void setChecked(boolean selected, boolean b, int position) {

    }

    @Override
    public ArrayList<InfoItem> filter(String filterText) {
        // The same list comes back whatever filterText is.
        return items;
    }


    class ImplementerViewHolder extends RecyclerView.ViewHolder {
        RadioItemBinding2 binding;

        ImplementerViewHolder(RadioItemBinding2 interestItemBinding) {
            super(interestItemBinding.getRoot());
            this.binding = interestItemBinding;
        }
    }
}
