/*
 * Shows upload previews in a RecyclerView, one image per UploadItem. onCreateViewHolder gives each
 * holder a reference to its adapter, and the holder's click handler uses it to reach the listener.
 * A tap on a row's main view reports the current adapter position to the listener set through
 * setOnItemClickListener.
 */
package ae.gov.belvatro.journeyflow.component.upload;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadViewHolder> {
    private OnItemClickListener clickListener;
    private List<UploadItem> items;

    public UploadAdapter(ArrayList<UploadItem> items, Context context) {
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    @Override
    public void onBindViewHolder(final UploadViewHolder holder, int position) {
        UploadItem item = items.get(position);
        // Items without a bitmap show an empty image view.
        if (item.getBitmap() != null) {
            holder.image.setImageBitmap(item.getBitmap());
        } else {
            // Holders are recycled, so without clearing the drawable a row with no bitmap would
            // still show the previous item's image.
            holder.image.setImageDrawable(null);
        }

    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.upload_image_item, parent, false);
        UploadViewHolder holder = new UploadViewHolder(view);
        // The holder's click handler reads clickListener through this reference, so the reference
        // has to be set before the holder is bound.
        holder.adapter = this;
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class UploadViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mainView;
        private ImageView image;
        private UploadAdapter adapter;

        public UploadViewHolder(final View itemView) {
            super(itemView);
            mainView = itemView.findViewById(ViewIds.mainView);
            image = itemView.findViewById(ViewIds.image);
            final ImageView imgAddButton = itemView.findViewById(ViewIds.btnDelete);
            com.appdynamics.eumagent.runtime.c_2.w(mainView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time, so inserts or
                    // removals before it are accounted for.
                    adapter.clickListener.onItemClick(getAdapterPosition());

                }
            });
        }
    }
}
