/*
 * Feeds a RecyclerView with attachment rows. onCreateViewHolder inflates inbox_attachment_item
 * into a data-binding object, and onBindViewHolder passes the item at each position to
 * ViewHolder.bind, which fills the title, description and size text and reports clicks to the
 * caller's OnItemClickListener as a position. The row count and the bound items both come from
 * items, while refresh() recopies items into visibleItems before asking the RecyclerView to
 * rebind.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.smartsupplier.databinding.ListItemBaseBinding;
import ae.gov.telvetro.smartsupplier.model.InboxAttachment;
import ae.belvatro.smartsupplier.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {
    private List<InboxAttachment> items;
    private OnItemClickListener listener;

    private final ArrayList<InboxAttachment> visibleItems;


    public AttachmentAdapter(List<InboxAttachment> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        // Copies the elements at construction, so later changes to items reach visibleItems only
        // through refresh(); a null list throws here.
        this.visibleItems = new ArrayList(items);
    }

    public final List<InboxAttachment> getItems() {
        return this.items;
    }

    public final void refresh() {
        this.visibleItems.clear();
        this.visibleItems.addAll(this.items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the result is
        // cast to ListItemBaseBinding, so the layout must produce that binding.
        ListItemBaseBinding binding = (ListItemBaseBinding) androidx.databinding.DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_attachment_item, parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnItemClickListener {
         void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ListItemBaseBinding binding;

        public ViewHolder(ListItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(InboxAttachment item, OnItemClickListener listener) {
            com.appdynamics.eumagent.runtime.c_2.w(binding.getRoot(), new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time rather than captured in bind, so it stays
                    // correct after rows move; it is NO_POSITION (-1) while the row is being
                    // removed.
                    listener.onItemClick(ViewHolder.this.getAdapterPosition());
                }
            });
            TextView textViewTitle = binding.titleView;
            textViewTitle.setText(item.getFileName());
            TextView textViewDesc = binding.descView;
            textViewDesc.setText(item.getDescription());
            TextView textViewDate = binding.dateView;
            textViewDate.setText(item.getSizeMb());
            // Applies the new values now instead of on the next frame, so the row is measured with
            // its new text.
            binding.executePendingBindings();
        }
    }
}
