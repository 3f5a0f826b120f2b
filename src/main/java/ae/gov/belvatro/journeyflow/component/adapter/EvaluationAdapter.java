/*
 * Renders score cards for a list of JourneyItem rows and reports taps on an Otto Bus. The list
 * container takes layout, divider and background ids and the item list from the getters, asks
 * createViewHolder for a data-bound holder, and sends each row through bindViewHolder to bindItem.
 * bindItem fills the title, icon, detail, date, grade colours and score bar. The items list given
 * to the constructor is the one filter reads and replaceItems changes, so the caller shares it. A
 * tap posts an Outcome carrying the row's fields on the same bus the presenter was built with.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.ScoreCardBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.SearchListPresenter;
import ae.gov.belvatro.journeyflow.model.JourneyItem;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.utils.ImageCache;
import ae.gov.belvatro.journeyflow.utils.UiUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

/**
 * Adapter that shows evaluation score cards.
 */
public class EvaluationAdapter implements ListAdapter {

    /**
     * Otto bus shared by the presenter and the tap handler; fixed at construction.
     */
    private final Bus listener;
    private ArrayList<JourneyItem> items;
    private Context context;
    /**
     * Owning component; its name becomes the Outcome title when a row is tapped.
     */
    private ae.gov.belvatro.journeyflow.model.Component model;
    private SearchListPresenter presenter;

    public EvaluationAdapter(Context c, ae.gov.belvatro.journeyflow.model.Component m, ArrayList<JourneyItem> details, Bus l) {
        context = c;
        items = details;
        listener = l;
        model = m;
        // Built once here, so getItemHelper returns the same presenter on every call.
        presenter = new SearchListPresenter(listener, model);
    }

    @Override
    public ArrayList<JourneyItem> getItems() {
        return items;
    }

    @Override
    public Class<JourneyItem[]> getArrayType() {
        return JourneyItem[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.evaluation_item_component;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public ArrayList<JourneyItem> filter(String filterText) {
        // Case-insensitive substring match against type, title, name and organisation name. An
        // empty filterText matches every item because contains("") is true. For example, "edu"
        // keeps a row whose organisation is "Education Dept". The result is a new list, and items
        // is left unchanged.
        ArrayList<JourneyItem> filter = new ArrayList<>();
        for (JourneyItem item : items) {
            if (item.getType().toLowerCase().contains(filterText.toLowerCase()) ||
                    item.getTitle().toLowerCase().contains(filterText.toLowerCase()) ||
                    item.getName().toLowerCase().contains(filterText.toLowerCase()) ||
                    item.getOrgName().toLowerCase().contains(filterText.toLowerCase()))
                filter.add(item);
        }
        return filter;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // These casts are unchecked: holder must come from createViewHolder and item must be a
        // JourneyItem.
        bindItem((EvaluationViewHolder) holder, (JourneyItem) item);
    }

    @Override
    public SearchListPresenter getItemHelper() {
        return presenter;
    }

    @Override
    public void replaceItems(ArrayList items, boolean clearData) {
        // Changes the list handed to the constructor, so the caller's list changes too; with
        // clearData false the new rows are appended after the current ones.
        if (clearData) this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public EvaluationViewHolder createViewHolder(ViewGroup parent, int t) {
        // Inflates without attaching to parent so the RecyclerView can add the row itself, then
        // binds the generated ScoreCardBinding.
        ScoreCardBinding binding = DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(LayoutIds.evaluation_item_component, parent, false));
        return new EvaluationViewHolder(binding);
    }

    /**
     * Column count, callback and checked state are ignored by this adapter; these three overrides
     * do nothing.
     */
    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public void setChecked(boolean selected, boolean b, int position) {


    }

    public void bindItem(EvaluationViewHolder holder, JourneyItem item) {

        // The title is written on every bind, even as an empty string, because holders are
        // recycled and would otherwise keep the previous row's text.
        if (!CommonUtils.isBlank(item.getOrgName()))
            holder.binding.textViewTitle.setText(item.getOrgName());
        else
            holder.binding.textViewTitle.setText("");

        // Fall back to the default organisation icon when the icon is not a known drawable
        if (AppUtils2.getDrawableId(context, item.getIcon()) == 0)
            ImageCache.loadImage(context, "org_0", holder.binding.imageView);
        else
            ImageCache.loadImage(context, item.getIcon(), holder.binding.imageView);
        // Fixes the icon at a 43dp square, whichever image was loaded.
        UiUtils.setSquareSize(holder.binding.imageView, CommonUtils.dpToPixels(43.0));

        holder.binding.textviewDetail.setText(item.getDetail());
        // The detail row is removed from layout entirely when the detail is blank.
        holder.binding.textviewDetail.setVisibility(!CommonUtils.isBlank(item.getDetail()) ? View.VISIBLE : View.GONE);
        holder.binding.textviewDate.setText(item.getPDate());

        if (!CommonUtils.isBlank(item.getGrade()))
            holder.binding.textviewGrade.setText(item.getGrade());

        if (!CommonUtils.isBlank(item.getGrade())) {
            holder.binding.textviewGrade.setVisibility(View.VISIBLE);
            holder.binding.txtviewPercentage.setVisibility(View.VISIBLE);

            // Both the bare letter and the "Grade: X" form are accepted: A and B are green, C is
            // blue, D to F are red, and any other non-blank text falls to the green default. The
            // grade text, the percentage text and, when SDK_INT is above 21, the progress tint all
            // take the same colour.
            switch (item.getGrade()) {
                case "A":
                case "Grade: A":
                case "B":
                case "Grade: B":
                    holder.binding.textviewGrade.setTextColor(context.getResources().getColor(ColorIds.score_green));
                    holder.binding.txtviewPercentage.setTextColor(context.getResources().getColor(ColorIds.score_green));
                    if (Build.VERSION.SDK_INT > 21)
                        holder.binding.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.score_green)));
                    break;
                case "C":
                case "Grade: C":
                    holder.binding.textviewGrade.setTextColor(context.getResources().getColor(ColorIds.score_blue));
                    holder.binding.txtviewPercentage.setTextColor(context.getResources().getColor(ColorIds.score_blue));
                    if (Build.VERSION.SDK_INT > 21)
                        holder.binding.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.score_blue)));
                    break;

                case "D":
                case "Grade: D":
                case "E":
                case "Grade: E":
                case "F":
                case "Grade: F":
                    holder.binding.textviewGrade.setTextColor(context.getResources().getColor(ColorIds.score_red));
                    holder.binding.txtviewPercentage.setTextColor(context.getResources().getColor(ColorIds.score_red));
                    if (Build.VERSION.SDK_INT > 21)
                        holder.binding.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.score_red)));
                    break;
                default:
                    holder.binding.textviewGrade.setTextColor(context.getResources().getColor(ColorIds.score_green));
                    holder.binding.txtviewPercentage.setTextColor(context.getResources().getColor(ColorIds.score_green));
                    if (Build.VERSION.SDK_INT > 21)
                        holder.binding.scoreProgressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.score_green)));


            }
        } else {
            // A blank grade hides both the grade label and the percentage label.
            holder.binding.textviewGrade.setVisibility(View.GONE);
            holder.binding.txtviewPercentage.setVisibility(View.GONE);
        }
        if (!CommonUtils.isBlank(item.getScore())) {
            holder.binding.scoreProgressBar.setVisibility(View.VISIBLE);
            // The score must be a numeric string here. The bar gets the value truncated to int
            // while the label shows the double, so "72.5" gives progress 72 and "72.5%", and "80"
            // gives "80.0%".
            double score = Double.parseDouble(item.getScore());

            holder.binding.scoreProgressBar.setProgress((int) score);
            holder.binding.txtviewPercentage.setText(score + "%");

        } else
            holder.binding.scoreProgressBar.setVisibility(View.GONE);

        com.appdynamics.eumagent.runtime.c_2.w(holder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open details
                Outcome outcome = new Outcome();

                // The row's own name/value pair is added first, followed by its display fields
                // under fixed keys; the "title" key carries the organisation name, not the item
                // title.
                outcome.setTitle(model.getName());
                RequestParams2 params = new RequestParams2();
                params.add(item.getName(), item.getValue());
                params.add("title", item.getOrgName());
                params.add("detail", item.getDetail());
                params.add("icon", item.getIcon());
                params.add("grade", item.getGrade());
                params.add("score", item.getScore());
                params.add("pDate", item.getPDate());

                outcome.setResult(params);
                listener.post(outcome);
            }
        });
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same single view type.
        return 0;
    }

    class EvaluationViewHolder extends RecyclerView.ViewHolder {
        ScoreCardBinding binding;

        EvaluationViewHolder(ScoreCardBinding interestItemBinding) {
            super(interestItemBinding.getRoot());
            this.binding = interestItemBinding;
            // The icon background is made transparent once per holder, not on every bind.
            binding.imageView.setBackgroundColor(
                    binding.getRoot().getContext().getResources().getColor(ColorIds.journey_transparent));

        }
    }
}
