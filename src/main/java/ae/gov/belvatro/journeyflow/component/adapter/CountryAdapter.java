/*
 * Lists countries as selectable rows that show a name and a flag image looked up from the country
 * code. filter returns a new list of matches. replaceItems appends to, or resets, the list given
 * to the constructor. When a row is tapped, an Outcome is posted on the bus. It is titled with the
 * session name and carries one parameter: the session name mapped to the chosen country code. A
 * new PagedListPresenter on the bus is returned on each getItemHelper call.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.ui.binding.SelectableItemBinding;

import ae.gov.telvetro.utils.AppUtils2;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.PagedListPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Outcome;
import ae.gov.belvatro.journeyflow.model.country.Country;

import com.squareup.otto.Bus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CountryAdapter implements ListAdapter<CountryAdapter.CountryViewHolder, Country> {
    private Context context;
    private ArrayList<Country> countries;
    private Bus listener;
    /**
     * The session name is used twice in each click's Outcome: as its title and as the key of the
     * selected code.
     */
    private Component session;

    @Override
    public ArrayList<Country> getItems() {
        return countries;
    }

    @Override
    public PagedListPresenter getItemHelper() {
        return new PagedListPresenter(listener);
    }

    @Override
    public Class<Country[]> getArrayType() {
        return Country[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.image_value_list_item;
    }

    public CountryAdapter(Context context, Component session, ArrayList<Country> countries, Bus listener){
        this.context = context;
        this.countries = countries;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public ArrayList<Country> filter(String filter) {
        ArrayList<Country> items = new ArrayList<>();
        for(Country item : countries){
            // Names are compared without case, but codes are compared with case. For example, "ae"
            // matches the name "United Arab Emirates", while "AE" matches its code "AE". A null
            // name throws, and so does a null code when the name did not match.
            if(item.getName().toLowerCase().contains(filter.toLowerCase())
                    || item.getCode().contains(filter)){
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_white;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getDividerId() {
        return 0;
    }

    @Override
    public void setChecked(boolean checked, boolean selected, int position) {

    }

    @Override
    public void replaceItems(ArrayList<Country> items, boolean clearAll) {
        // Pages are appended to the caller's list in place. Passing that same list with clearAll
        // set empties it.
        if(clearAll){
            this.countries.clear();
        }
        this.countries.addAll(items);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void setColumnCount(int count) {

    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    @Override
    public CountryViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View gridRow = LayoutInflater.from(context).inflate(LayoutIds.image_value_list_item, parent, false);
        SelectableItemBinding detailsBinding = DataBindingUtil.bind(gridRow);
        CountryViewHolder detailsHolder = new CountryViewHolder(detailsBinding);
        return detailsHolder;
    }

    @Override
    public void bindViewHolder(final CountryViewHolder holder, final Country country) {
        final CountryViewHolder viewHolder = (CountryViewHolder) holder;
        viewHolder.binding.titleText.setText(country.getName());
        // Whether the image view is shown depends on getIcon, but the drawable shown is always
        // chosen from the country code below.
        viewHolder.binding.logoImage.setVisibility(country.getIcon() != null ? View.VISIBLE : View.GONE);
        // Any failure here, such as a null code or no drawable for it, is swallowed and clears the
        // image view.
        try {
            // The code is lower-cased before the drawable lookup, and "do" in any case is swapped
            // for "dor". So "DO" gives "dor" and "AE" gives "ae".
            String lowerCode = country.getCode().toLowerCase().equalsIgnoreCase("do") ? "dor" : country.getCode().toLowerCase();
            int flagId = AppUtils2.getDrawableId(context, lowerCode);
            viewHolder.binding.logoImage.setImageDrawable(context.getResources().getDrawable(flagId));
        } catch (Exception ignored) {
            viewHolder.binding.logoImage.setImageDrawable(null);
        }

        // The Outcome has a title and a result but no code is set, unlike the one posted by
        // ContactAdapter.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Outcome outcome = new Outcome();
                RequestParams2 nextSessionParams = new RequestParams2();
                nextSessionParams.add(session.getName(), country.getCode());
                outcome.setTitle(session.getName());
                outcome.setResult(nextSessionParams);
                listener.post(outcome);
            }
        });
    }


    /**
     * Holds the row's data binding so bindViewHolder can reach the title and logo views.
     */
    class CountryViewHolder  extends RecyclerView.ViewHolder {
        SelectableItemBinding binding;

        CountryViewHolder(SelectableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
