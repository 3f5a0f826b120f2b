/*
 * Spinner adapter that can be told whether to include a leading empty record.
 */
package ae.gov.telvetro.ui.form;

import android.widget.SpinnerAdapter;

public interface RecordAdapter extends SpinnerAdapter {

	void addEmptyRecord(boolean includeEmpty);
}
