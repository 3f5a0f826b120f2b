/*
 * Wraps an inflated layout holding a title TextView and a value EditText as one validated text
 * field. bindViews locates both views, gives them fresh ids and installs one internal TextWatcher
 * that revalidates on every edit, shows the first message when error display is on, and forwards
 * each event to an optional caller watcher. getErrors checks the required rule and the registered
 * patterns against the trimmed text, and setRequired and setLabel keep the title's red asterisk in
 * line with the required flag.
 */
package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.IdResources;
import ae.gov.telvetro.StringResources;
import ae.gov.telvetro.ui.input.AmountTextWatcher;
import ae.gov.telvetro.ui.input.CreditCardTextWatcher;
import ae.gov.telvetro.ui.input.DashSeparatorTextWatcher;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class FormField implements Viewable, Validatable {

    private EditText editText;
    private TextView titleView;
    private View rootView;
    private String label;
    private boolean required;
    private String requiredMessage;
    /**
     * Read only by the internal watcher, so changing it takes effect at the next edit.
     */
    private boolean errorVisible = false;
    /**
     * Single optional delegate; setTextWatcher replaces any earlier one rather than adding.
     */
    private TextWatcher textWatcher;
    /**
     * Keyed by compiled Pattern, which compares by identity, so adding the same regex twice keeps
     * both messages; iteration order, and thus message order, is unspecified.
     */
    private HashMap<Pattern, String> patternErrors = new HashMap<>();
    private FormField equalTo = null;

    /**
     * Inflated without a parent, so the caller must add getView to a hierarchy.
     */
    public FormField(Context context, @LayoutRes int layout) {
        inflateView(context, layout);
    }

    public FormField(View view) {
        bindViews(view);
    }

    /**
     * The layout must contain views with ids IdResources.textViewTitle and
     * IdResources.editTextValue. Replacing their ids with generated ones keeps several fields
     * built from one layout from sharing ids, but after this the original ids no longer find them.
     */
    private void bindViews(View view) {
        rootView = view;

        titleView = view.findViewById(IdResources.textViewTitle);
        if (titleView == null)
            throw new NullPointerException("Form View must require TextView Field with id R.id.textViewTitle");

        editText = view.findViewById(IdResources.editTextValue);
        if (editText == null)
            throw new NullPointerException("Form View must require EditText Field with id R.id.editTextValue");

        int id = View.generateViewId();
        titleView.setId(id);

        int id2 = View.generateViewId();
        editText.setId(id2);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Validates on each change; the first message shows only while errorVisible is
                // set, otherwise any shown error is cleared.
                List<String> errors = getErrors();
                if (errors.size() > 0 && isErrorVisible()) {
                    editText.setError(errors.get(0));
                } else
                    editText.setError(null);
                if (textWatcher != null)
                    textWatcher.afterTextChanged(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (textWatcher != null)
                    textWatcher.beforeTextChanged(charSequence, i, i1, i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (textWatcher != null)
                    textWatcher.onTextChanged(charSequence, i, i1, i2);

            }
        });

        // Default plain text without suggestions; setInputType replaces it wholesale.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Tapping anywhere on the row moves focus to the EditText and asks the input method to
        // show the keyboard.
        com.appdynamics.eumagent.runtime.c_2.w(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * Html.fromHtml strips the font markup, leaving the text ending in "*", so a second call finds
     * the asterisk and does not append again; e.g. "Email" becomes "Email *". Without the flag the
     * plain label replaces the title.
     */
    private void updateTitle() {
        if(isRequired()){
            if(!titleView.getText().toString().endsWith("*")) {
                String html = titleView.getText() + " " + FormHtml.requiredMarkerHtml(titleView.getContext());
                this.titleView.setText(Html.fromHtml(html));
            }

            // On API 23 and later the title direction follows its first strong character, falling
            // back to right-to-left.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                titleView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);

        } else {
            titleView.setText(label);
        }
    }

    private void inflateView(Context context, @LayoutRes int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, null, false);
        bindViews(view);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Negative lengths are ignored. A LengthFilter found in the current array is taken out and the
     * new one appended, so other input filters stay in place.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            ArrayList<InputFilter> inputFiltersList = new ArrayList<>(Arrays.asList(editText.getFilters()));

            for (int i = 0; i < inputFiltersList.size(); i++) {
                if (inputFiltersList.get(i) instanceof InputFilter.LengthFilter) {
                    inputFiltersList.remove(i);
                }
            }

            inputFiltersList.add(lengthFilter);
            editText.setFilters(inputFiltersList.toArray(new InputFilter[inputFiltersList.size()]));
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
        updateTitle();
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
    }

    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    /**
     * Sets the raw label first, then updateTitle may append the required marker.
     */
    public void setLabel(String label) {
        this.label = label;
        titleView.setText(label);
        updateTitle();
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setTitleColor(@ColorRes int color) {
        titleView.setTextColor(getView().getResources().getColor(color));
    }
    public void setTextColor(@ColorRes int color) {
        editText.setTextColor(getView().getResources().getColor(color));
    }
    /**
     * Shows the message directly; the next edit recomputes it and may clear it.
     */
    public void setError(String message) {
        editText.setError(message);
    }

    /**
     * A field that is not VISIBLE yields an empty list. Because getText trims, whitespace-only
     * input counts as empty. Without requiredMessage, the title minus its last character prefixes
     * the resource message: title "Email *" becomes "Email " followed by a space and the text of
     * err_field_empty.
     */
    @Override
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>();
        if (getView().getVisibility() != View.VISIBLE)
            return errors;

        if (isRequired() && getText().length() == 0) {
            if (requiredMessage != null)
                errors.add(requiredMessage);
            else {
                String labelText = getTitle();
                if(isRequired() && labelText.length() > 1) {
                    labelText = labelText.substring(0, labelText.length() - 1);
                }
                errors.add(labelText + " " + getView().getResources().getString(StringResources.err_field_empty));
            }
        }

        // Patterns are checked only on non-empty text, so an empty optional field passes; matches
        // requires the whole trimmed text to fit the regex.
        if (getText() != null && !getText().isEmpty()) {
            for (Pattern pattern : patternErrors.keySet()) {
                // the "EQUAL_FIELD" key compares against another field instead of matching a regex
                if (pattern.pattern().equals("EQUAL_FIELD")) {
                    // Compares trimmed text of both fields; with no field to compare against
                    // the key is passed over.
                    if (equalTo != null && !getText().equals(equalTo.getText()))
                        errors.add(patternErrors.get(pattern));
                } else {
                    if (!pattern.matcher(getText()).matches())
                        errors.add(patternErrors.get(pattern));
                }
            }
        }




        return errors;
    }

    @Override
    public View getView() {
        return rootView;
    }
	
    /**
     * Compiles at once, so an invalid regex throws PatternSyntaxException here rather than during
     * validation.
     */
    public void addPattern(String pattern, String message) {
        Pattern p = Pattern.compile(pattern);
        patternErrors.put(p, message);
    }
	

    public EditText getEditText() {
        return editText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public boolean isErrorVisible() {
        return errorVisible;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Adds the format watcher next to the internal one; calling twice with the same format
     * installs two watchers.
     */
    public void addFormat(TextFormat format) {
        switch (format) {
            case EMIRATES_ID:
                editText.addTextChangedListener(new DashSeparatorTextWatcher());
                break;
            case AMOUNT:
                editText.addTextChangedListener(new AmountTextWatcher());
                break;
            case CREDIT_CARD:
                editText.addTextChangedListener(new CreditCardTextWatcher());
                break;
        }
    }

    public void setRequiredMessage(String message) {
        requiredMessage = message;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }


    public void setText(String value) {
        editText.setText(value);
    }

    /**
     * Controls focus, click, long-press and selection together; the action mode callbacks return
     * the flag, so no copy/paste menu is created when false.
     */
    public void setInteractive(boolean interactive) {
        editText.setFocusable(interactive);
        editText.setFocusableInTouchMode(interactive);
        editText.setClickable(interactive);
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return interactive;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return interactive;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editText.setLongClickable(interactive);
        editText.setTextIsSelectable(interactive);
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
    }

    /**
     * GONE removes the row from layout, and getErrors then reports nothing for it.
     */
    public void setHidden(boolean hidden) {
        if (hidden)
            rootView.setVisibility(View.GONE);
        else
            rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {

    }
    public void setHintColor(@ColorRes int color) {
        editText.setHintTextColor(getView().getResources().getColor(color));
    }
    /**
     * Each value maps to one TextWatcher in addFormat.
     */
    public enum TextFormat {
        CREDIT_CARD,
        EMIRATES_ID,
        AMOUNT
    }
}
