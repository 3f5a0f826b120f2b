/*
 * Shows a non-cancelable campaign popup built from a MarketCampaignInfo. The image is decoded from
 * base64, and the title and text come from the Arabic or default fields depending on the current
 * locale. A custom row toggles a don't-show-again flag, and the cancel button stores that flag
 * under a key built from the campaign id before dismissing. The view is built in the constructor,
 * so it is in place before the caller shows the dialog.
 */
package ae.gov.telvetro.smartsupplier.marketing

import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.belvatro.smartsupplier.R

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.lang.ref.WeakReference

import com.appdynamics.eumagent.runtime.c_2

class MarketingDialog(
    private val mContext: Context,
    info: MarketCampaignInfo

) : AlertDialog(mContext) {

    /**
     * Starts false and flips on each tap of the don't-show-again row; only its value at the moment
     * cancel is tapped gets saved.
     */
    private var dontShowAgain: Boolean = false

    /**
     * The cast requires mContext to be a SmartSupplierTabActivity; any other context throws
     * ClassCastException while the dialog is being constructed.
     */
    init {
        val context1 = mContext as SmartSupplierTabActivity
        WeakReference<SmartSupplierTabActivity>(context1)
        populateView(info)
    }

    private fun populateView(marketingCampaign: MarketCampaignInfo) {
        val linearLayout = LayoutInflater.from(mContext).inflate(
            R.layout.popup_window_marketing,
            null
        )

        this.setView(linearLayout)
        this.setCancelable(false)

        val imgView: ImageView = linearLayout.findViewById<View>(R.id.imgview) as ImageView
        val titleTxt: TextView = linearLayout.findViewById<View>(R.id.txtViewTitle) as TextView
        val descriptionTxt: TextView = linearLayout.findViewById<View>(
            R.id.txtViewDescription
        ) as TextView

        val checkBoTxt: ImageView = linearLayout.findViewById<View>(
            R.id.donotShowAgainCheckbox
        ) as ImageView

        imgView.setImageBitmap(BitmapUtils.decodeBase64(marketingCampaign.campaignImage))

        if (!LocaleUtils2.isArabic()){
            titleTxt.text = marketingCampaign.campaignName
            descriptionTxt.text = marketingCampaign.campaignText
        } else{
            titleTxt.text = marketingCampaign.campaignNameAR
            descriptionTxt.text = marketingCampaign.campaignTextAR
        }

        val donotShowAgain: LinearLayout = linearLayout.findViewById<View>(
            R.id.donotShowAgain
        ) as LinearLayout

        // The icon is chosen from the state before the flip, so it always shows the new state: the
        // first tap shows the checked box and sets the flag true.
        c_2.w(donotShowAgain, View.OnClickListener {
            if (!dontShowAgain) {
                checkBoTxt.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_checked_checkbox))
            } else {
                checkBoTxt.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_unchecked_checkbox))
            }

            dontShowAgain = !dontShowAgain
        })

        val buttonCancelTxt = linearLayout.findViewById<View>(R.id.buttonCancel) as Button

        // campaignId must be non-null and convertible with toInt; otherwise the tap throws before
        // the dialog is dismissed.
        c_2.w(buttonCancelTxt, View.OnClickListener {
            saveMarketingPreference(marketingCampaign.campaignId!!.toInt())
            dismiss()
        })
    }

    /**
     * The key is "MARKETING" followed by the id, so id 12 gives MARKETING12. Saving false on
     * cancel overwrites any earlier true stored for that campaign.
     */
    private fun saveMarketingPreference(campaignId: Int) {

        AppPreferences.getInstance(context).putBoolean(
            "MARKETING" + campaignId,
            dontShowAgain
        )
    }

}
