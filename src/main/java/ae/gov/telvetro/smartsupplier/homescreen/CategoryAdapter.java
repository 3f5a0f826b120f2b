/*
 * Shows category entries as a RecyclerView list, with each row holding an icon and a title. The
 * constructor sorts the given list in place by CategoryInfo's natural order, so the caller's list
 * is reordered too. onCreateViewHolder inflates a row and caches its two views in the holder.
 * onBindViewHolder looks up the icon drawable by a name built from the entry's function id.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    private final ArrayList<CategoryInfo> categories;

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Guests get an extra 0 after the prefix: function id 5 gives ic_category_05 for a guest
        // and ic_category_5 for anyone else.
        String iconName = app.profile.SessionUtils.Companion.isGuest() ? "ic_category_0" + categories.get(position).getFuncId().intValue() : "ic_category_" + categories.get(position).getFuncId();

        // getIdentifier resolves the name at run time and returns 0 when no drawable has that
        // name.
        final int imageResourceId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        holder.getIconView().setImageResource(imageResourceId);
        holder.getTitleView().setText(categories.get(position).getDisplayName());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_vc_categories_ui, parent, false);
        return new CategoryViewHolder(view);
    }

    public final static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            View icon = view.findViewById(R.id.imageView_category_icon);
            iconView = (ImageView) icon;
            View title = view.findViewById(R.id.textView_category_title);
            titleView = (TextView) title;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public CategoryAdapter(Context mContext, ArrayList<CategoryInfo> categories) {
        super();
        this.context = mContext;
        this.categories = categories;
        // Requires CategoryInfo to be Comparable. Sorting here fixes the order that every later
        // position index refers to.
        Collections.sort(categories);
    }
}
