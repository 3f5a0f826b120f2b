/*
 * Contract for form elements that expose the Android view they render into.
 */
package ae.gov.telvetro.ui.form;

import android.view.View;

public interface Viewable {

	public View getView();
}
