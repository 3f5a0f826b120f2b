/*
 * Business card screen built on the personal info screen: when its view is created it sets the
 * service name and icon, sends two update commands to the host activity, sets the title and
 * enables the options menu. It then shows a tip dialog only the first time, using a stored
 * preference flag that consumeFirstTimeFlag reads and clears in one call.
 */
package ae.gov.telvetro.smartsupplier.homescreen

import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity
import ae.gov.telvetro.smartsupplier.personalinfo.PersonalInfoFragment2
import ae.gov.telvetro.ui2.ActivityCommand
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppUtils
import ae.gov.belvatro.journeyflow.utils.UiUtils
import ae.belvatro.smartsupplier.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class BusinessCardFragment :PersonalInfoFragment2(){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast works only if the host is a SmartSupplierTabActivity or null; any other
        // activity type throws ClassCastException.
        AppUtils.INSTANCE.setServiceNameForActivity(activity as SmartSupplierTabActivity?, getString(R.string.lbl_business_card))
        AppUtils.INSTANCE.setIconName("homebusinesscard")
        sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE)
        sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE_ICON)
        setTitle(getString(R.string.lbl_business_card))
        setHasOptionsMenu(true)
        // Runs on every view creation, but the first call uses up the flag, so later calls show
        // nothing.
        showTipDialog(view)


    }


     @SuppressLint("WrongConstant")
     private fun showTipDialog(view: View?) {
         // The flag is cleared before the dialog appears, so a tip closed early or never seen will
         // not come back; the !! never fails because the function always returns a value.
         if (consumeFirstTimeFlag(context)!!) {
            val popUpView = UiUtils.inflateLayout(context, R.layout.popup_window, null)
            popUpView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val rideDailog =  Dialog(context!!)
            // The window attributes are changed in place: full width, with the height wrapping the
            // content.
            val rideDailogWindow: Window = rideDailog.window!!
            rideDailogWindow.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            rideDailogWindow.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Android requires window features to be requested before content is set, so this must
            // come before setContentView.
            rideDailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            rideDailog.setContentView(popUpView)
            popUpView.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.lbl_tip)
            popUpView.findViewById<TextView>(R.id.description).text =getString(R.string.mess_swipe_arrow)
            rideDailogWindow.setGravity(Gravity.CENTER)

            // Any touch on the popup closes it, and returning true consumes the event.
            popUpView.setOnTouchListener { _, _ ->
                rideDailog.dismiss()
                true
            }

            // The close icon gives the user a visible way to dismiss as well as touching.
            popUpView.findViewById<ImageView>(R.id.close).setOnClickListener {
                rideDailog.dismiss()

            }


             rideDailog.show()
        }
    }

     companion object {
         /**
          * Returns whether the tip has not been shown yet and marks it as shown.
          */
         fun consumeFirstTimeFlag(context: Context?): Boolean? {
            // The default of true means a missing key counts as the first time: the first call
            // reads true, writes false and returns true, and the next call returns false.
            val isFirstTime: Boolean = AppPreferences.getInstance(context)
                .getBoolean("isFirstTimeBC", true)
            if (isFirstTime) AppPreferences.getInstance(context)
                .putBoolean("isFirstTimeBC", false)
            return isFirstTime
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
