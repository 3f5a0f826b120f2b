/*
 * Drives a checklist of InputForm rows, each with a check box, an editable quantity and optional
 * detail lines. Checking a row sets its quantity to the max value and unchecking sets it to "0";
 * after each change the checked rows are totalled as price times quantity and posted on the Bus as
 * an EventData amount plus a RequestParams2 "pString" listing each value, release number and
 * quantity. Typed quantities are checked against the max value and only fold into the totals when
 * the user presses done or back. Row clicks also report through the Handler.Callback whether every
 * row is now checked.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.ui.binding.AbstractFormFieldBinding;

import ae.gov.telvetro.utils.CommonUtils;
import ae.gov.telvetro.utils.RequestParams2;
import ae.gov.belvatro.journeyflow.component.loader.UserActionPresenter;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.EventData;
import ae.gov.belvatro.journeyflow.model.InputForm;
import ae.gov.belvatro.journeyflow.utils.RangeInputFilter;
import ae.gov.belvatro.librarydesignelements.ui.ActionCallback;

import com.squareup.otto.Bus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LineItemAdapter implements ListAdapter<LineItemAdapter.LineItemViewHolder, InputForm> {
    /**
     * The caller's list itself, not a copy; holder positions are indexes into it, set at bind
     * time.
     */
    private ArrayList<InputForm> items;
    private final Bus tracker;
    private Context context;
    private Component journey;
    private Handler.Callback callback;
    /**
     * Checked rows keyed by value and release number; insertion order decides the order of entries
     * in pString, and a row checked again under the same key replaces the earlier entry.
     */
    private Map<String, InputForm> checkedItems = new LinkedHashMap<>();
    private UserActionPresenter helper;

    public LineItemAdapter(Context context, Component component, ArrayList<InputForm> items, Bus tracker) {
        this.context = context;
        this.items = items;
        this.tracker = tracker;
        this.journey = component;
        this.helper = new UserActionPresenter(tracker, this.journey);
    }

    /**
     * Same visibility as the numeric-but-not-editable branch of bindViewHolder: title clamped to
     * two lines with the bottomDivider expand control shown.
     */
    private void showCollapsed(AbstractFormFieldBinding binding) {
        binding.checkedTextView.setMaxLines(2);
        binding.toolTipView.setVisibility(View.GONE);
        binding.topDivider.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Full-height title with the topDivider collapse control and tooltip shown; matches the
     * editable-and-numeric branch of bindViewHolder.
     */
    private void showExpanded(AbstractFormFieldBinding binding) {
        binding.checkedTextView.setMaxLines(Integer.MAX_VALUE);
        binding.titleView.setVisibility(View.GONE);
        binding.bottomDivider.setVisibility(View.GONE);
        binding.toolTipView.setVisibility(View.VISIBLE);
        binding.topDivider.setVisibility(View.VISIBLE);
    }

    /**
     * With allChecked and index 0 every row takes the checked value; with allChecked and any other
     * index each row is re-applied with its own current state, which resets quantities to max or
     * "0"; otherwise only the row at index changes. Each row posts its own pair of events, so n
     * rows post n pairs.
     */
    private void setItemsChecked(boolean checked, boolean allChecked, int index) {
        if (allChecked) {
            if (index == 0) {
                for (InputForm inputForm : items) {
                    setItemChecked(inputForm, checked);
                }
            } else {
                for (InputForm inputForm : items) {
                    setItemChecked(inputForm, inputForm.isRequired());
                }
            }
        } else {
            String listsize = "list size is" + items.size();
            InputForm inputForm = items.get(index);
            setItemChecked(inputForm, checked);
        }
    }

    /**
     * The quantity held in the placeholder is reset on every change, so a typed quantity is lost
     * when the row is unchecked and checked again.
     */
    private void setItemChecked(InputForm inputForm, boolean checked) {
        inputForm.setRequired(checked);
        if (inputForm.isRequired()) {
            inputForm.setPlaceholder(inputForm.getMaxValue());
        } else {
            inputForm.setPlaceholder("0");
        }
        updateCheckedItems(inputForm, checked);
    }

    private void updateCheckedItems(InputForm inputForm, boolean checked) {
        // Example: value "A" with release "R1" gives key "A-R1"; without a release number the key
        // is "A-".
        String key = inputForm.getValue().concat("-").concat(CommonUtils.isBlank(inputForm.getReleaseNumber()) ? "" : inputForm.getReleaseNumber());
        if (checked) {
            checkedItems.put(key, inputForm);
        } else {
            checkedItems.remove(key);
        }
        // iterate and calculate amount
        double amount = 0.0;
        ArrayList<String> keys = new ArrayList<>();
        StringBuilder pString = new StringBuilder();
        String comma = "";
        for (String title : checkedItems.keySet()) {
            InputForm checkedInputForm = checkedItems.get(title);
            // parse placeholders
            double placeholder = !CommonUtils.isBlank(checkedInputForm.getPlaceholder()) ? Double.parseDouble(checkedInputForm.getPlaceholder().replaceAll(",", "")) : 0.0;
            // Commas are stripped before parsing, so price "1,200" and quantity "3" add 3600.0; a
            // blank price or quantity counts as 0.
            amount += (!CommonUtils.isBlank(checkedInputForm.getInitialPrice()) ? Double.parseDouble(checkedInputForm.getInitialPrice().replaceAll(",", "")) : 0.0) * placeholder;
            keys.add(title);
            // Each entry is value|release-quantity with the quantity as a double, so the row above
            // becomes "A|R1-3.0"; entries are joined by commas.
            pString.append(comma).append(checkedInputForm.getValue())
                    .append("|").append(CommonUtils.isBlank(checkedInputForm.getReleaseNumber()) ? "" : checkedInputForm.getReleaseNumber())
                    .append("-").append(placeholder);
            comma = ",";
        }

        // dispatch event-data
        EventData eventData = new EventData(journey.getName());
        // A total of exactly 0 is posted as null rather than 0.
        eventData.put2("key", amount == 0 ? null : amount);
        tracker.post(eventData);

        // post the selected items as pString
        RequestParams2 params2 = new RequestParams2();
        // pString is null once no row is checked.
        params2.add("pString", !checkedItems.isEmpty() ? pString.toString() : null);
        tracker.post(params2);
    }

    /**
     * Returns true when the text should not be kept as the quantity: for blank text (error left as
     * it is) and for values below 0 or above the max value (error shown); returns false and hides
     * the error for values in range. Example: max "1,000" and text "1500" returns true. Text that
     * is not a number throws NumberFormatException from Float.valueOf.
     */
    private boolean validateRange(InputForm inputForm, String text, LinearLayout errorLayout, TextView errorLabel) {
        if (CommonUtils.isBlank(text)) {
            return true;
        }

        Float enteredValue = Float.valueOf(text.replace(",", ""));
        Float maxValue = Float.valueOf(inputForm.getMaxValue().replace(",", ""));

        // show error
        if (enteredValue < 0 || enteredValue > maxValue) {
            errorLayout.setVisibility(View.VISIBLE);
            errorLabel.setText(context.getString(StringResources.err_not_in_range, inputForm.getMaxValue()));
            errorLabel.setEnabled(false);
            errorLayout.setEnabled(false);
            return true;
        }

        // hide error
        errorLayout.setVisibility(View.GONE);

        return false;
    }

    @Override
    public UserActionPresenter getItemHelper() {
        return helper;
    }

    @Override
    public LineItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        AbstractFormFieldBinding binding = DataBindingUtil.bind(inflater.inflate(LayoutIds.line_item_component, parent, false));
        return new LineItemViewHolder(binding);
    }

    @Override
    public void bindViewHolder(LineItemViewHolder holder, InputForm inputForm) {
        // Keeps this holder out of the recycled pool; each bind attaches new listeners that
        // capture this row's InputForm.
        holder.setIsRecyclable(false);
        holder.binding.checkedTextView.setText(inputForm.getTitle());
        // Index into the full items list, not the filtered position, and set before setText below
        // so the text watcher that setText triggers updates the right item.
        holder.position = this.items.indexOf(inputForm);
        holder.binding.checkedTextView.setChecked(inputForm.isRequired());
        // if unit is provided
        if (!CommonUtils.isBlank(inputForm.getInvUnitInputTitle())) {
            holder.binding.labelView.setText(inputForm.getInvUnitInputTitle());
        }
        // if a placeholder is provided
        if (!CommonUtils.isBlank(inputForm.getPlaceholder())) {
            holder.binding.editTextValue.setText(inputForm.getPlaceholder());
            // Cursor at the end so typing appends to the prefilled quantity.
            holder.binding.editTextValue.setSelection(holder.binding.editTextValue.length());
        } else {
            // if no prefilled data
            holder.binding.editTextValue.setText("0");
        }
        // attach range filter
        InputFilter[] filters = new InputFilter[1];
        // Built from 0 and the max value parsed as a double; a max value that does not parse
        // throws here.
        RangeInputFilter rangeInputFilter = new RangeInputFilter(context, 0, Double.parseDouble(inputForm.getMaxValue()));
        filters[0] = rangeInputFilter;
        holder.binding.editTextValue.setFilters(filters);
        // Colour follows the check state: black for checked rows, hint colour with focus dropped
        // for unchecked ones.
        if (holder.binding.checkedTextView.isChecked()) {
            holder.binding.editTextValue.setTextColor(context.getResources().getColor(ColorIds.journey_black));
        } else {
            holder.binding.editTextValue.setTextColor(context.getResources().getColor(ColorIds.hint));
            holder.binding.editTextValue.clearFocus();
        }
        if (TextUtils.isEmpty(holder.binding.editTextValue.getText())) {
            // Only the check view is cleared; the InputForm's required flag is left as it is.
            holder.binding.checkedTextView.setChecked(false);
        }
        int fieldSetSize = !CommonUtils.isEmptyCollection(inputForm.getDetails()) ? inputForm.getDetails().size() : 0;
        // Emptied first so a rebind does not add the detail rows a second time.
        holder.binding.fieldsetLayout.removeAllViews();
        // Details become key/value rows with dotted lines between them and none after the last:
        // three details give three rows and two lines.
        for (int i = 0; i < fieldSetSize; i++) {
            View fieldSetView = LayoutInflater.from(context).inflate(LayoutIds.label_value_layout, null, false);
            ((TextView) fieldSetView.findViewById(ViewIds.titleLabel)).setText(inputForm.getDetails().get(i).getKey());
            ((TextView) fieldSetView.findViewById(ViewIds.valueLabel)).setText(inputForm.getDetails().get(i).getValue());
            holder.binding.fieldsetLayout.addView(fieldSetView);
            if (i != fieldSetSize - 1) {
                View dottedLineView = LayoutInflater.from(context).inflate(LayoutIds.dotted_line_view, null, false);
                holder.binding.fieldsetLayout.addView(dottedLineView);
            }
        }


        holder.binding.valueView.setText(inputForm.getMaxValue());
        // editable marks an expanded row and numeric marks one whose title is cut off, as set by
        // the divider clicks and the posted check below; expanded rows show the full title and
        // collapse control, cut-off rows two lines and the expand control, the rest two lines with
        // neither.
        if (inputForm.isEditable() && inputForm.isNumeric()) {
            holder.binding.titleView.setVisibility(View.GONE);
            holder.binding.bottomDivider.setVisibility(View.GONE);
            holder.binding.toolTipView.setVisibility(View.VISIBLE);
            holder.binding.topDivider.setVisibility(View.VISIBLE);
            holder.binding.checkedTextView.setMaxLines(Integer.MAX_VALUE);
            String msg = "model is isExpanded and isEllipsised" + holder.position;
        } else if (inputForm.isNumeric()) {
            holder.binding.titleView.setVisibility(View.VISIBLE);
            holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            holder.binding.toolTipView.setVisibility(View.GONE);
            holder.binding.topDivider.setVisibility(View.GONE);
            holder.binding.checkedTextView.setMaxLines(2);
            String msg = "model is not isExpanded and isEllipsised" + holder.position;
        } else {
            holder.binding.titleView.setVisibility(View.GONE);
            holder.binding.bottomDivider.setVisibility(View.GONE);
            holder.binding.toolTipView.setVisibility(View.GONE);
            holder.binding.topDivider.setVisibility(View.GONE);
            holder.binding.checkedTextView.setMaxLines(2);
            String msg = "model is not isExpanded and not isEllipsised" + holder.position;
        }
        // Runs after layout, when the line count is known; only rows not expanded are checked, and
        // the result is stored in numeric so the next bind picks the matching branch above
        // directly.
        holder.binding.checkedTextView.post(new Runnable() {
            @Override
            public void run() {
                Layout l = holder.binding.checkedTextView.getLayout();
                if (l != null && !inputForm.isEditable()) {
                    int lines = l.getLineCount();
                    // The text check skips holders bound to a different title since this was
                    // posted; an ellipsis on the last line means the two-line title is cut off.
                    if (holder.binding.checkedTextView.getText().equals(inputForm.getTitle()) && l.getEllipsisCount(lines - 1) > 0) {
                        holder.binding.titleView.setVisibility(View.VISIBLE);
                        holder.binding.bottomDivider.setVisibility(View.VISIBLE);
                        holder.binding.toolTipView.setVisibility(View.GONE);
                        holder.binding.topDivider.setVisibility(View.GONE);
                        inputForm.setNumeric(true);
                        holder.binding.checkedTextView.setMaxLines(2);
                        String msg = "model is not isExpanded and has getEllipsisCount" + holder.position;
                    } else {
                        inputForm.setNumeric(false);
                        holder.binding.titleView.setVisibility(View.GONE);
                        holder.binding.bottomDivider.setVisibility(View.GONE);
                        String msg = "model is not isExpanded" + holder.position;
                    }
                }
            }
        });

        // bottomDivider expands and topDivider collapses the title; the state is saved on the
        // InputForm so it survives rebinding.
        holder.binding.bottomDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputForm.setEditable(true);
                showExpanded(holder.binding);
            }
        });
        holder.binding.topDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputForm.setEditable(false);
                showCollapsed(holder.binding);
            }
        });

    }

    @Override
    public ArrayList<InputForm> getItems() {
        // Returns the live list the adapter works on.
        return items;
    }

    @Override
    public Class<InputForm[]> getArrayType() {
        return InputForm[].class;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.line_item_component;
    }

    @Override
    public void setColumnCount(int columnCount) {

    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getDividerId() {
        return DrawableIds.divider_normal;
    }

    @Override
    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<InputForm> filter(String filterText) {
        ArrayList<InputForm> filtered = new ArrayList<>();
        for (InputForm inputForm : items) {
            // Case-insensitive substring match on title, max value or any detail value, in item
            // order.
            if (inputForm.getTitle().toLowerCase().contains(filterText.toLowerCase()) || inputForm.getMaxValue().toLowerCase().contains(filterText.toLowerCase())) {
                filtered.add(inputForm);
            }
            int details = !CommonUtils.isEmptyCollection(inputForm.getDetails()) ? inputForm.getDetails().size() : 0;
            for (int i = 0; i < details; i++) {
                if (inputForm.getDetails().get(i).getValue().toLowerCase().contains(filterText.toLowerCase())) {
                    // Keeps a row that matches on several details from appearing twice.
                    if (!filtered.contains(inputForm)) {
                        filtered.add(inputForm);
                    }
                }
            }
        }
        return filtered;
    }

    @Override
    public void setChecked(boolean checked, boolean allChecked, int index) {
        setItemsChecked(checked, allChecked, index);
    }

    @Override
    public int getBackgroundId() {
        return ColorIds.journey_gray_bg;
    }

    @Override
    public void replaceItems(ArrayList<InputForm> items, boolean clearItems) {
        // Changes the list in place, so the list passed to the constructor changes too, and a
        // FilterableListAdapter only sees it after refresh.
        if (clearItems) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    class LineItemViewHolder extends RecyclerView.ViewHolder {
        AbstractFormFieldBinding binding;
        /**
         * Index into items set by bindViewHolder; every listener below resolves its InputForm
         * through it.
         */
        int position;

        LineItemViewHolder(AbstractFormFieldBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            this.binding.editTextValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    InputForm inputForm = items.get(position);
                    try {
                        // The quantity becomes "0" when validateRange rejects the text and the
                        // text otherwise; totals are not re-posted here.
                        inputForm.setPlaceholder(validateRange(inputForm, editable.toString(), binding.phoneNumberLayout, binding.errorView) ? "0" : editable.toString());
                    } catch (NumberFormatException e) {
                        // an unparsable number keeps the previous placeholder
                    }
                }
            });
            viewDataBinding.checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputForm inputForm = items.get(position);
                    // Focus and colour are chosen from the state before the toggle below.
                    if (!inputForm.isRequired()) {
                        binding.editTextValue.requestFocus();
                        binding.editTextValue.setTextColor(context.getResources().getColor(ColorIds.hint));
                    } else {
                        binding.editTextValue.clearFocus();
                        binding.editTextValue.setTextColor(context.getResources().getColor(ColorIds.journey_black));
                    }

                    // The index is looked up again with indexOf, which gives the first equal item.
                    setItemsChecked(!inputForm.isRequired(), false, items.indexOf(inputForm));
                    Message message = new Message();
                    message.obj = inputForm;
                    boolean allChecked = false;
                    // Stops at the first unchecked row, so allChecked is true only when every row
                    // is checked and false for an empty list.
                    for (InputForm inputForm1 : items) {
                        allChecked = inputForm1.isRequired();
                        if (!inputForm1.isRequired()) {
                            break;
                        }
                    }
                    // what is 1 when every row is now checked and 0 otherwise, with the toggled
                    // InputForm as obj; setCallback must have been called before any click.
                    message.what = allChecked ? 1 : 0;
                    callback.handleMessage(message);
                }
            });
            this.binding.editTextValue.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Action 1 is MotionEvent.ACTION_UP; on a field without focus the tap is
                    // turned into a click so the click listener's check logic runs, and returning
                    // false lets the field still take focus and place the cursor.
                    if (motionEvent.getAction() == 1) {
                        if (!view.hasFocus()) {
                            view.performClick();
                        }
                    }
                    return false;
                }
            });
            this.binding.editTextValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputForm inputForm = items.get(position);
                    // Tapping the field only ever checks a row, never unchecks it.
                    if (!inputForm.isRequired()) {
                        setItemsChecked(!inputForm.isRequired(), false, items.indexOf(inputForm));
                        Message message = new Message();
                        message.obj = inputForm;
                        boolean allChecked = false;
                        for (InputForm inputForm1 : items) {
                            allChecked = inputForm1.isRequired();
                            if (!inputForm1.isRequired()) {
                                break;
                            }
                        }
                        message.what = allChecked ? 1 : 0;
                        callback.handleMessage(message);
                    }
                }
            });
            this.binding.editTextValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == 4) {
                        InputForm inputForm = items.get(position);
                        // Re-applies the row's current state so the typed quantity is counted in
                        // the posted totals; returning false leaves the keyboard's own handling in
                        // place.
                        updateCheckedItems(inputForm, inputForm.isRequired());
                    }
                    return false;
                }
            });
            this.binding.editTextValue.setBackButtonListener(new ActionCallback() {
                @Override
                public void run() {
                    InputForm inputForm = items.get(position);
                    // A back press from the field also folds the typed quantity into the posted
                    // totals.
                    updateCheckedItems(inputForm, inputForm.isRequired());
                }
            });
        }
    }
}
