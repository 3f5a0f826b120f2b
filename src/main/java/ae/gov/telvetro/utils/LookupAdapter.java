/*
 * Spinner adapter that draws DisplayItems with one row layout for both the closed and the
 * drop-down view. When showEmptyRecord is set, a placeholder row occupies position 0: getCount
 * adds one, getItem returns null there and shifts other positions down by one, and getView draws
 * null as placeholder text. lookupList is the same list handed to ArrayAdapter, so addItems and
 * clearItems change the adapter's data directly.
 */
package ae.gov.telvetro.utils;

import ae.gov.telvetro.IdResources;
import ae.gov.telvetro.LayoutRes;
import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.ui.form.RecordAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LookupAdapter extends ArrayAdapter implements Adapter, RecordAdapter {
    /**
     * Shared with the ArrayAdapter superclass, so super.getCount and super.getItem see every
     * change made through this reference.
     */
    private List<DisplayItem> lookupList = null;
    private boolean showEmptyRecord = false;
    private LayoutInflater inflater = null;
    /**
     * -1 means no placeholder colour, and placeholder rows keep whatever colour they already have.
     */
    private int placeHolderColor = -1;
    /**
     * Captured from the first inflated row and reapplied to item rows, because a recycled
     * placeholder row may still carry the placeholder colour.
     */
    private ColorStateList defaultTextColor = null;


    public LookupAdapter(Context context) {
        this(context, new ArrayList<DisplayItem>());
    }

    public LookupAdapter(Context context, List<DisplayItem> list) {
        super(context, 0, list);
        this.lookupList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void addEmptyRecord(boolean showEmptyRecord) {
        this.showEmptyRecord = showEmptyRecord;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so the placeholder row gets id 0 and real items shift by
        // one.
        return position;
    }


    public void addItems(Collection<? extends DisplayItem> lookupLists) {
        lookupList.addAll(lookupLists);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // No notify here; putItems relies on addItems to notify after refilling.
        lookupList.clear();
    }

    @Override
    public int getCount() {
        // Three items plus the placeholder give four rows.
        if (showEmptyRecord)
            return super.getCount() + 1;
        else
            return super.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    public Collection<DisplayItem> getItems() {
        return lookupList;
    }

    public Object getNewItem(int textLength, DSGFieldAdapterItem selectedItem, boolean showEmptyRecord) {
        return createNewItem(textLength, selectedItem, showEmptyRecord);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, false);
    }

    public void putItems(Collection<? extends DisplayItem> lookupList) {
        clearItems();
        addItems(lookupList);
    }

    public void setPlaceHolderColor(int placeHolderColor) {
        this.placeHolderColor = placeHolderColor;
    }

    private String placeHolderDescription;

    public void setPlaceHolderDescription(String placeHolderDescription) {
        this.placeHolderDescription = placeHolderDescription;
    }

    @Override
    public DisplayItem getItem(int position) {
        // With the placeholder shown, position 0 yields null and position 2 yields the superclass
        // item at index 1.
        if (position == 0 && showEmptyRecord)
            return null;
        if (showEmptyRecord)
            return (DisplayItem) super.getItem(position - 1);
        else
            return (DisplayItem) super.getItem(position);
    }

    /**
     * The anonymous item's id is "-1" when showEmptyRecord is set, otherwise textLength as text,
     * e.g. "5". Its description is the selected item's display label, or "" when none is selected.
     */
    public DisplayItem createNewItem(final int textLength, final DSGFieldAdapterItem selectedItem, final boolean showEmptyRecord) {
        return new GeneralLookup() {
            @Override
            public String getId() {
                return showEmptyRecord ? String.valueOf(-1) : String.valueOf(textLength);
            }

            @Override
            public String getDescription() {
                return selectedItem != null ? String.valueOf(selectedItem.getDisplayLabel()) : "";
            }
        };
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        ViewHolder viewHolder = null;
        // New rows cache their label and logo views in a ViewHolder tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.spinner_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = convertView.findViewById(IdResources.lbl_description);
            viewHolder.logo = convertView.findViewById(IdResources.imgLogo);
            if (defaultTextColor == null)
                defaultTextColor = viewHolder.label.getTextColors();
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        DisplayItem lookup = getItem(position);

        if (lookup != null) {
            viewHolder.label.setText(String.valueOf(lookup.getDescription()));

            if (defaultTextColor != null)
                viewHolder.label.setTextColor(defaultTextColor);
            if (viewHolder.logo != null)

                if (CommonUtils.isBlank(lookup.getIcon()) || lookup.isShowIcon() == null || !lookup.isShowIcon()) {
                    viewHolder.logo.setVisibility(View.GONE);

                } else {
                    ImageLoader.setImage(getContext(), lookup.getIcon(), viewHolder.logo);
                    viewHolder.logo.setVisibility(View.VISIBLE);
                }

        } else {
            if (placeHolderColor != -1)
                viewHolder.label.setTextColor(placeHolderColor);
            // Falls back to the "select" string when no placeholder description is set or it is
            // empty.
            viewHolder.label.setText(TextUtils.isEmpty(placeHolderDescription) ? getContext().getString(StringResources.select) : placeHolderDescription);
            if (viewHolder.logo != null)
                viewHolder.logo.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView label;
        ImageView logo;
    }
}
