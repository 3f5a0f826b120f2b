/*
 * Wraps a layout holding a title TextView and a Spinner as a validated selection field over items
 * of type T. setAdapter hands the RecordAdapter the empty-row flag and installs a selection
 * listener; when a placeholder row is enabled it sits at position 0 and maps to no item. Selecting
 * the placeholder calls the empty listener, and any real item goes to the selection listener.
 * setEmptyRecord must be called before setAdapter, since the adapter is told only then.
 */
package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.IdResources;
import ae.gov.telvetro.StringResources;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SpinnerField<T> implements Viewable, Validatable {

	private Spinner spinner;
	private TextView titleView;
	private View rootView;
	private boolean required;
	private String label;
	private boolean emptyRecord = false;
	private SelectionListener<T> selectionListener;
	private RecordAdapter adapter;
	private OnEmptyListener emptyListener;
    private String requiredMessage;
    private HashMap<Pattern, String> patternErrors = new HashMap<>();

	public SpinnerField(View view) {
		bindViews(view);
	}

	/**
	 * Same marker logic as the text field: the asterisk is added once, and clearing required
	 * restores the plain label.
	 */
	private void updateTitle() {
		if(isRequired()){
			if(!titleView.getText().toString().endsWith("*")) {
				String html = titleView.getText() + " " + FormHtml.requiredMarkerHtml(titleView.getContext());
				this.titleView.setText(Html.fromHtml(html));
			}

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				titleView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);

		} else {
			titleView.setText(label);
		}
	}
	/**
	 * Requires views with ids IdResources.textViewTitle and IdResources.spinner, then swaps in
	 * generated ids so repeated fields don't clash.
	 */
	private void bindViews(View view) {
		rootView = view;

		titleView = view.findViewById(IdResources.textViewTitle);
		if (titleView == null)
			throw new NullPointerException("Form View must require TextView Field with id R.id.textViewTitle");

		spinner = view.findViewById(IdResources.spinner);
		if (spinner == null)
			throw new NullPointerException("Form View must require EditText Field with id R.id.editTextValue");

		int id = View.generateViewId();
		titleView.setId(id);

		int id2 = View.generateViewId();
		spinner.setId(id2);
	}

	/**
	 * Reports a missing choice only when required, a placeholder row exists, nothing is chosen and
	 * the row is visible; without the placeholder no message is produced. The last title
	 * character, the asterisk, is cut: "Type *" becomes "Type ".
	 */
	@Override
	public List<String> getErrors() {
		List<String> errors = new ArrayList<>();
		if (isRequired() && this.emptyRecord && getSelectedItem() == null && this.getView().getVisibility() == View.VISIBLE) {
			if (requiredMessage != null)
				errors.add(requiredMessage);
			else {
				String labelText = getTitle();
				if(isRequired()) {
					labelText = labelText.substring(0, labelText.length() - 1);
				}
				errors.add(labelText + " " + getView().getResources().getString(StringResources.err_field_empty));
			}
		}
		return errors;
	}

	@Override
	public View getView() {
		return rootView;
	}

    public void addPattern(String pattern, String message) {
        Pattern p = Pattern.compile(pattern);
        patternErrors.put(p, message);
    }
	public int getSelectedPosition(){
		return this.spinner.getSelectedItemPosition();
	}
	/**
	 * Null with no adapter or on the placeholder; otherwise the adapter item at the spinner
	 * position, cast unchecked to T.
	 */
	public @Nullable
	T getSelectedItem() {
		if (adapter == null || getSelectedPosition() == 0 && emptyRecord)
			return null;

		return (T) adapter.getItem(getSelectedPosition());
	}

	public Spinner getSpinner() {
		return spinner;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isEmptyRecord() {
		return emptyRecord;
	}

	public void setAdapter(RecordAdapter adapter) {
		this.adapter = adapter;
		if (emptyRecord)
			adapter.addEmptyRecord(true);
		else
			adapter.addEmptyRecord(false);
		spinner.setAdapter(adapter);
		// On the placeholder, or whenever no item results, emptyListener runs instead of
		// selectionListener.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				if(getSelectedItem() == null && emptyListener != null){
					emptyListener.onEmpty();
					return;
				}

				if (selectionListener != null && getSelectedItem() != null)
					selectionListener.onSelected((T) getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

    public void setRequiredMessage(String message) {
        requiredMessage = message;
    }

	public void setRequired(boolean required) {
		this.required = required;

		updateTitle();
	}

	/**
	 * Positions count real items: with a placeholder, setSelection(2) selects spinner row 3.
	 * Positions at or past getCount are ignored.
	 */
	public void setSelection(int position) {
		if (emptyRecord)
			position++;
		if (position < this.spinner.getCount())
			this.spinner.setSelection(position);
	}

	public void setEmptyRecord(boolean value) {
		this.emptyRecord = value;
	}

	public void setLabel(String label) {
		this.label = label;
        // An empty or null label hides the title view entirely.
        titleView.setVisibility(TextUtils.isEmpty(label)?View.GONE:View.VISIBLE);


		titleView.setText(label);
		updateTitle();
	}

    @Override
    public void reset() {
	    // With a placeholder this selects the placeholder row; otherwise the first item.
	    if (emptyRecord && this.spinner.getCount() > 0)
		    this.spinner.setSelection(0);
	    else
		    setSelection(0);
    }
}
