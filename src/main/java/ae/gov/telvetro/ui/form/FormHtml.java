/*
 * Builds an HTML font tag showing a red asterisk, the marker appended to required-field titles.
 */
package ae.gov.telvetro.ui.form;

import ae.belvatro.smartsupplier.R.color;

import android.content.Context;

public class FormHtml {

	public static String requiredMarkerHtml(Context context) {
		return "<font color='#" + Integer.toHexString(context.getResources().getColor(color.color_red)) + "'>*</font>";
	}

}
