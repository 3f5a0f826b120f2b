/*
 * Adapts a list of contacts into rows that show a name and an address for a paged list screen. The
 * screen calls createViewHolder and then bindViewHolder for each visible row. filter builds a new
 * list of matches from the stored items, and replaceItems adds later pages to that same stored
 * list. Rows are refilled on each bind, and tapping a row goes to a handler with an empty body. A
 * new PagedListPresenter on the shared bus is created each time one is requested.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.VeilRecyclerBaseBinding;

import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Contact;

import com.squareup.otto.Bus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CompanyAdapter implements ListAdapter<CompanyAdapter.DocumentViewHolder, Contact> {
    private Context context;
    /**
     * This is the list passed to the constructor, kept by reference. replaceItems therefore
     * changes the caller's list as well, and getItems returns that same instance rather than a
     * copy.
     */
    private ArrayList<Contact> items;
    private Bus listener;

    @Override
    public ArrayList<Contact> getItems() {
        return items;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        // Each call builds a new presenter on the shared bus, so callers never get the same
        // instance twice.
        return new PagedListPresenter(listener);
    }

    @Override
    public Class<Contact[]> getArrayType() {
        return Contact[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.documents_row_cell;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }



    public CompanyAdapter(Context context, Component session, ArrayList<Contact> documents, Bus listener){
        this.context = context;
        this.items = documents;
        this.listener = listener;
    }

    @Override
    public ArrayList<Contact> filter(String filter) {
        ArrayList<Contact> filtered = new ArrayList<>();
        for(Contact item : items){
            // Name matching ignores case because both sides are lower-cased, but address matching
            // is case-sensitive. For example, filter "dub" matches the name "Dubai Office" but not
            // the address "Dubai". A null name always throws; a null address throws only when the
            // name did not match.
            if(item.getName().toLowerCase().contains(filter.toLowerCase())
                    || item.getAddress().contains(filter)){
                filtered.add(item);
            }
        }
        return filtered;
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
    public void setChecked(boolean checked, boolean selected, int position) {

    }

    @Override
    public void replaceItems(ArrayList<Contact> items, boolean clearAll) {
        // Without clearAll, the new page is appended after earlier items. If the incoming list is
        // the stored list itself, clearing it first empties both, so the result is empty.
        if(clearAll){
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public DocumentViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View gridRow = LayoutInflater.from(context).inflate(LayoutIds.documents_row_cell, parent, false);
        VeilRecyclerBaseBinding detailsBinding = DataBindingUtil.bind(gridRow);
        DocumentViewHolder detailsHolder = new DocumentViewHolder(detailsBinding);
        return detailsHolder;
    }

    @Override
    public void bindViewHolder(final DocumentViewHolder holder, final Contact document) {
        final DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        viewHolder.binding.nameView.setText(document.getName());
        // Row views are recycled, so every visual property is set on each bind. The status view is
        // hidden, any background drawable is dropped before the white colour is applied, and the
        // phone view's compound drawables are cleared.
        viewHolder.binding.statusView.setVisibility(View.GONE);

        viewHolder.binding.getRoot().setBackground(null);
        viewHolder.binding.getRoot().setBackgroundColor(context.getResources().getColor(ColorIds.journey_white));
        viewHolder.binding.phoneView.setText(document.getAddress());
        viewHolder.binding.phoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);


        // The listener is replaced on every bind, so it always captures the contact of the current
        // row.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDocumentSelected(document);
            }
        });

    }

    private void onDocumentSelected(Contact document) {
    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    /**
     * Holds the data binding so bind methods can reach the row's views directly.
     */
    class DocumentViewHolder  extends RecyclerView.ViewHolder {
        VeilRecyclerBaseBinding binding;

        DocumentViewHolder(VeilRecyclerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
