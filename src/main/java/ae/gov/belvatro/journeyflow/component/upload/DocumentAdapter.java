/*
 * Lists upload documents in a RecyclerView, one row per UploadItem, with a group title, an
 * optional file name and an action button. Each view holder records the button's layout size, text
 * and background when it is created. onBindViewHolder restores these before styling, so a recycled
 * row does not keep another item's icon or color. Button taps report the row's current adapter
 * position to the listener given to setOnItemClickListener, which has to be set before any tap.
 */
package ae.gov.belvatro.journeyflow.component.upload;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ae.gov.telvetro.utils.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {
    private OnItemClickListener clickListener;
    private List<UploadItem> items;
    private Context context;

    public DocumentAdapter(ArrayList<UploadItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, int position) {
        UploadItem item = items.get(position);

        // Empty group names and file names hide their text views with GONE instead of leaving
        // blank lines.
        holder.titleView.setVisibility(TextUtils.isEmpty(item.getGroupName()) ? View.GONE : View.VISIBLE);
        holder.titleView.setText(item.getGroupName());
        holder.optionalView.setVisibility(TextUtils.isEmpty(item.getFileName()) ? View.GONE : View.VISIBLE);
        holder.optionalView.setText(item.getFileName());
        // The defaults are restored first; without this, a row that last showed a 50x50 icon would
        // keep that size and empty text when rebound to a plain item.
        holder.button.getLayoutParams().height = holder.defaultHeight;
        holder.button.getLayoutParams().width = holder.defaultWidth;
        holder.button.setText(holder.defaultText);
        holder.button.setBackground(holder.defaultBackground);
        // An icon takes precedence over a color: the button becomes 50x50 pixels with no text and
        // the icon as its background. Otherwise a non-empty foregroundColor such as "#FF0000" is
        // parsed and applied, and a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(item.getIcon())) {
            holder.button.getLayoutParams().height = 50;
            holder.button.getLayoutParams().width = 50;
            holder.button.setText("");
            ImageLoader.setBackground(context, item.getIcon(), holder.button);
        } else if (!TextUtils.isEmpty(item.getForegroundColor())) {
            holder.button.setBackgroundColor(Color.parseColor(item.getForegroundColor()));
        }
        com.appdynamics.eumagent.runtime.c_2.w(holder.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after items move.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.upload_document_item, parent, false);
        return new DocumentViewHolder(view);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView optionalView;
        private Button button;
        private int defaultHeight;
        private int defaultWidth;
        private CharSequence defaultText;
        private Drawable defaultBackground;

        public DocumentViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.textViewTitle);
            optionalView = itemView.findViewById(ViewIds.textOptional);
            button = itemView.findViewById(ViewIds.button);
            // These are captured once per holder from the freshly inflated layout, so each bind
            // can undo the previous item's changes.
            defaultHeight = button.getLayoutParams().height;
            defaultWidth = button.getLayoutParams().width;
            defaultText = button.getText();
            defaultBackground = button.getBackground();
        }
    }
}
