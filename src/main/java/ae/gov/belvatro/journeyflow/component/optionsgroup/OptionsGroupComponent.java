/*
 * Renders a titled, optionally collapsible list of options as checkbox or radio rows and reports
 * the user's choice to the rest of the journey. setupOptions reads the limits from the model,
 * rebuilds the option objects through a Gson round trip and wires the row click handler. Each
 * click toggles state on the OptionItem objects. onOptionClicked then updates the shared
 * selectedOptions map, works out which selections count toward selectionLimit and stay out of the
 * sum, and dispatches both a price and the chosen values. The adapter reads the same fields
 * (options, selectedIndex, selectedOptions, selectionLimit) when it rebinds, so every click ends
 * with a full refresh.
 */
package ae.gov.belvatro.journeyflow.component.optionsgroup;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.ui.binding.BaseListPanelBinding;
import app.ui.binding.ItemCheckBaseBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.ExpandableComponent;
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.utils.HelpPopup;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OptionsGroupComponent extends ExpandableComponent {

    private BaseListPanelBinding binding;

    /**
     * Fixed-size list from Arrays.asList; the adapter holds this same list instance.
     */
    private List<OptionItem> options;
    /**
     * -1 means nothing is chosen; only single-select mode uses it.
     */
    private int selectedIndex = -1;
    private Gson gson;
    private boolean multiSelect = false;
    /**
     * Read from the model's max value. In multi-select it caps how many options can be chosen at
     * once, and 0 is replaced by the option count.
     */
    private int minSelections = 0;
    /**
     * Read from the model's max free value; 0 turns off the disabled-option tracking and the
     * combined labels.
     */
    private int selectionLimit = 0;
    /**
     * Multi-select choices keyed by option value, in the order they were added;
     * updateSelectionLimits relies on this order to walk from newest to oldest.
     */
    private Map<String, OptionItem> selectedOptions = new LinkedHashMap<>();

    public OptionsGroupComponent(Context context, ViewGroup parent, Component model, Bus eventBus) {
        super(context, parent, model, eventBus);
        // binding must already have been set by onViewInflated here, since setupOptions writes
        // straight into it.
        initView();
        receiveDependencyFromComponents(null);

    }

    private void setupOptions() {
        multiSelect = getModel().isMultiple();
        getModel().getMinValue();
        minSelections = (int) getModel().getMaxValue();
        selectionLimit = (int) getModel().getMaxFreeValue();
        gson = new Gson();


        // The header row is shown only when the model has a title.
        if (!CommonUtils.isBlank(getModel().getTitle())) {
            binding.labelText.setText(getModel().getTitle());
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

        if (!CommonUtils.isBlank(getModel().getDetail())) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(Html.fromHtml(getModel().getDetail()));
            // tintColor comes from the JourneyParameters bus event; Color.parseColor throws on a
            // string it cannot parse.
            if (!CommonUtils.isBlank(tintColor)) {
                binding.titleText.setTextColor(Color.parseColor(tintColor));
            }
        }

        if (!getModel().isCollapsible()) {
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.detailText.setVisibility(View.GONE);

        if (!CommonUtils.isBlank(getModel().getSubDetail())) {
            binding.detailText.setVisibility(View.VISIBLE);
            binding.detailText.setText(Html.fromHtml(getModel().getSubDetail()));
            if (!CommonUtils.isBlank(tintColor)) {
                binding.detailText.setTextColor(Color.parseColor(tintColor));
            }
        }


        // getData is cast without a check. Serialising to JSON and parsing back as OptionItem[]
        // builds new OptionItem instances from the @SerializedName keys, separate from the model's
        // list.
        ArrayList<OptionItem> items = (ArrayList<OptionItem>) getModel().getData();
        // use gson for serialization
        String modelString = gson.toJson(items);
        options = Arrays.asList(gson.fromJson(modelString, OptionItem[].class));

        // With no cap configured, the cap becomes the full option count.
        if (minSelections == 0) {
            minSelections = options.size();
        }

        binding.itemList.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(binding.itemList, false);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionAdapter optionAdapter = new OptionAdapter(options);
        optionAdapter.setOnItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final OptionItem clickedOption = options.get(position);

                if (multiSelect) {

                    // A new selection is refused once the cap is reached, while deselecting is
                    // always allowed. Example: with a cap of 3 and 3 chosen, tapping a fourth row
                    // does nothing.
                    if (!options.get(position).isSelected() && selectedOptions.size() >= minSelections) {
                        return;
                    }
                    options.get(position).setSelected(!options.get(position).isSelected());

                } else {
                    // Tapping the current row clears it and sets selectedIndex back to -1; tapping
                    // any other row selects it. Only selectedIndex drives the radio check state.
                    clickedOption.setSelected(!(position == selectedIndex && selectedIndex != -1));
                    selectedIndex = (position == selectedIndex) ? -1 : position;
                    String value = selectedIndex == -1 ? null : options.get(selectedIndex).getValue();


                    // Sends the chosen value, or null after clearing, under the component's name.
                    RequestParams2 params = new RequestParams2();
                    params.add(getModel().getName(), value);
                    dispatchData(params);
                }
                // Receives the option's state after the toggle above.
                onOptionClicked(clickedOption, clickedOption.isSelected(), position);

                // Rebinds every row because the labels, colours and checks of other rows can
                // change too.
                binding.itemList.getAdapter().notifyDataSetChanged();


            }
        });
        binding.itemList.setAdapter(optionAdapter);

    }

    /**
     * Posts the value under "key" in an EventData named after this component.
     */
    private void publishSelection(Object value) {
        EventData eventData = new EventData(getModel().getName());
        eventData.put2("key", value);
        dispatchModel(eventData);
    }

    @Subscribe
    public void getJourneyParams(JourneyParameters params) {
        // Stored as a colour string that is later passed to Color.parseColor.
        tintColor = params.getType();
    }

    /**
     * Runs only when selectionLimit is positive. selected is true after a removal and false after
     * an addition (see onOptionClicked). The clicked option becomes disabled if it is still
     * selected while fewer than selectionLimit entries are disabled. After a removal, entries are
     * walked from newest to oldest and the first one not yet disabled becomes disabled. Example:
     * limit 2 and A, B, C added in order with A and B disabled; removing A leaves a count of 1, so
     * C becomes disabled.
     */
    private void updateSelectionLimits(OptionItem clickedOption, boolean selected) {
        if (selectionLimit > 0) {
            int selectedCount = countSelectedOptions();
            clickedOption.setDisabled(clickedOption.isSelected() && selectedCount < selectionLimit);

            if (selectedCount >= 0 && selectedCount < selectionLimit) {
                if (selected) {
                    for (int i = selectedOptions.size() - 1; i >= 0; i--) {
                        Map.Entry<String, OptionItem> entry = (Map.Entry<String, OptionItem>) selectedOptions.entrySet().toArray()[i];
                        OptionItem option = entry.getValue();

                        boolean disabled = option.isSelected() && selectedCount <= selectionLimit;
                        boolean prevState = !option.isDisabled();
                        option.setDisabled(disabled);
                        // Stops at the first entry that was previously enabled; entries already
                        // disabled are rewritten unchanged on the way.
                        if (prevState)
                            break;
                    }
                }
            }
        }
    }

    /**
     * Counts only the entries in selectedOptions whose disabled flag is set, not every selected
     * entry.
     */
    private int countSelectedOptions() {
        int count = 0;
        for (String key : selectedOptions.keySet()) {
            boolean disabled = selectedOptions.get(key).isDisabled();
            count = disabled ? count + 1 : count;
        }
        return count;
    }

    private void initView() {
        bindToggleClick(binding.rootLayout);
        setupOptions();
        // Applies the visibility rules once with no event, so the starting state is set before any
        // bus event arrives.
        receiveDependencyFromComponents(null);
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        // Sets the binding that initView and setupOptions write into.
        binding = (BaseListPanelBinding) bindView();
    }

    @Override
    protected View getCollapsedView() {
        return binding.itemList;
    }

    @Override
    protected ImageView getIndicatorView() {
        return binding.iconImage;
    }

    @Override
    protected View getExpandedView() {
        return null;
    }

    @Override
    protected boolean isInitiallyExpanded() {
        return true;
    }

    @Subscribe
    public void receiveDependencyFromComponents(EventData event) {
        // Does nothing unless the component's rules hold. States other than the four handled here
        // leave the view as it is.
        if (!isRuleSatisfied()) {
            return;
        }

        switch (resolveVisibilityState(event)) {
            case ENABLE:
                setViewEnabled(getView(), true);
                break;
            case DISABLE:
                setViewEnabled(getView(), false);
                break;
            case UNHIDE:
                getView().setVisibility(View.VISIBLE);
                break;
            case HIDE:
                getView().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.optionsgroup_listing_component;
    }

    /**
     * Called after the click handler has toggled the option. In multi-select, selectedOptions is
     * updated first, so the limits, the sum and the value list all see the new set.
     */
    public void onOptionClicked(OptionItem clickedOption, boolean selected, int position) {

        if (multiSelect) {

            String key = clickedOption.getValue();
            // Presence in the map decides between add and remove. The flag passed on becomes true
            // for a removal and false for an addition.
            if (selectedOptions.containsKey(key)) {
                selectedOptions.remove(key);
                selected = true;
            } else {
                selectedOptions.put(key, clickedOption);
                selected = false;
            }

            updateSelectionLimits(clickedOption, selected);

            List<String> selectedValues = new ArrayList<>();
            double sum = 0;
            for (String optionValue : selectedOptions.keySet()) {
                OptionItem quoteOption = selectedOptions.get(optionValue);
                // Disabled entries add nothing to the sum and are sent with a "#F" suffix.
                // Example: B disabled and C priced "25" give a sum of 25 and the values ["B#F",
                // "C"]. A price that Double.parseDouble cannot read throws NumberFormatException.
                sum += quoteOption.isDisabled() ? 0 : Double.parseDouble(quoteOption.getPrice());
                selectedValues.add(quoteOption.isDisabled() ? optionValue + "#F" : optionValue);
            }

            // A zero sum is published as null.
            this.publishSelection(sum > 0 ? sum : null);

            RequestParams2 params = new RequestParams2();
            // An empty selection is sent as null rather than as an empty list.
            params.add(getModel().getName(), selectedValues.isEmpty() ? null : selectedValues);

            this.dispatchData(params);

        } else {
            // In single-select, a newly chosen option publishes its price as an int, or its value
            // when it has no price. Integer.parseInt throws on a price such as "12.5".
            if (position == selectedIndex && selected) {
                Object value = null;

                if (clickedOption.getPrice() != null) {
                    int amount = Integer.parseInt(clickedOption.getPrice());
                    value = amount;
                } else {
                    value = clickedOption.getValue();
                }

                this.publishSelection(value);
            } else if (selectedIndex == -1) {
                Object value = 0;
                if (clickedOption.getPrice() != null) {
                    value = 0;
                } else {
                    value = null;
                }
                this.publishSelection(value);
            }
        }

    }

    /**
     * Shares the options list with the component and reads its selection fields directly when
     * binding rows; clicks go out through clickListener.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
        private RecyclerItemClickListener.OnItemClickListener clickListener;
        private List<OptionItem> items;

        public OptionAdapter(List<OptionItem> items) {
            this.items = items;
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both listeners below resolve the row through getAdapterPosition at click time, so a
            // recycled holder acts on the row it currently shows.
            final ItemCheckBaseBinding binding = (ItemCheckBaseBinding) DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(LayoutIds.ad_on_check_box, parent, false));
            OptionViewHolder vh = new OptionViewHolder(binding);
            com.appdynamics.eumagent.runtime.c_2.w(binding.icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bare Component that carries only this row's tooltip is built for
                    // HelpPopup.
                    Component model = new Component();
                    model.setTooltip(items.get(vh.getAdapterPosition()).getTooltip());
                    final HelpPopup popup = new HelpPopup(model, v, getContext());
                    popup.showPopup(vh.binding.icon);
                }
            });
            com.appdynamics.eumagent.runtime.c_2.w(binding.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row clicks are ignored until setOnItemClickListener has been called.
                    if (clickListener != null) {
                        clickListener.onItemClick(v, vh.getAdapterPosition());
                    }
                }
            });

            return vh;
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            final OptionItem option = items.get(position);

            // The layout's detail view shows the option's title, and its title view shows the
            // detail or the label below.
            holder.binding.detail.setText(option.getTitle());

            // The combined label is used only in multi-select with a positive selectionLimit.
            // getLabel receives the number of selected entries and sets the detail mode read
            // further down.
            boolean showTitle = selectionLimit == 0 ? true : false;
            if (!multiSelect)
                showTitle = true;

            holder.binding.title.setText(showTitle ? option.getDetail() : option.getLabel(selectedOptions.size(), selectionLimit));

            // Multi-select rows follow each option's own flag; single-select rows follow
            // selectedIndex.
            holder.binding.checkBox.setChecked(multiSelect ? option.isSelected() : (position == selectedIndex) ? true : false);
            holder.binding.icon.setVisibility(option.getTooltip() == null ? View.GONE : View.VISIBLE);

            // This branch runs exactly when getLabel was called above, so getDetailMode is
            // current.
            if (selectionLimit > 0 && multiSelect) {
                if (option.getDetailMode() == OptionItem.DetailMode.BOTH) {
                    // Colours the first labelLength characters, the detail, grey and the rest, "
                    // (subDetail)", with the tint or black. Example: "Bag (50)" gets grey on "Bag"
                    // and the tint on " (50)".
                    int labelLength = option.getDetail().length();
                    String spannableString = holder.binding.title.getText().toString();
                    Spannable spannable = new SpannableString(spannableString);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.journey_title_grey)), 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(!CommonUtils.isBlank(tintColor) ? Color.parseColor(tintColor) : ContextCompat.getColor(getContext(), ColorIds.journey_black)), labelLength, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.binding.title.setText(spannable);
                } else {
                    // Otherwise, disabled or selected rows take the tint when one is set, and all
                    // other rows are black.
                    int textColor = (option.isDisabled() || option.isSelected()) && !CommonUtils.isBlank(tintColor) ? Color.parseColor(tintColor) : ContextCompat.getColor(getContext(), ColorIds.journey_black);
                    holder.binding.title.setTextColor(textColor);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnItemClickListener(RecyclerItemClickListener.OnItemClickListener listener) {
            this.clickListener = listener;
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder {
            public ItemCheckBaseBinding binding;

            OptionViewHolder(ItemCheckBaseBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
                // The checkbox ignores touches, so the row's click listener does the toggling. Its
                // drawable is a checkbox or a radio button according to the model's multiple flag.
                binding.checkBox.setClickable(false);
                binding.checkBox.setButtonDrawable(getModel().isMultiple() ? DrawableIds.checkbox_selector : DrawableIds.radio_selector);

            }
        }
    }
}
