/*
 * Dialog click listener that, on any button, calls AppUtils2.callPhone with the stored activity
 * and number.
 */
package ae.gov.telvetro.utils

import android.app.Activity
import android.content.DialogInterface

class CallClickListener(private val activity: Activity, private val phone: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUtils2.callPhone(activity, phone)
    }
}
