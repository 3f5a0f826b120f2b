/*
 * Shows a screenshot passed in as bytes next to a comment box, and lets the user mark it up or
 * submit it as an issue report. onViewCreated reads the BYTEARRAY, TITLE and JOURNEY arguments,
 * decodes the image into the screenshot view and wires the buttons. Tapping the highlight text
 * sends the current image to BugReportHighlightFragment, which returns an edited bitmap through
 * onBitmapReady, and that bitmap replaces the one in the view. Submitting reads whatever image the
 * view holds at that moment, so edits are included, and pushes ReportIssueNotifyFragment with the
 * report bundle.
 */
package ae.gov.telvetro.smartsupplier.bugreport

import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.UiHelper
import ae.belvatro.smartsupplier.R
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText

class BugReportFragment : BaseFragment(), BugReportHighlightFragment.HighlightListener {
    override fun getLayoutResId(): Int {
        return R.layout.frag_bug_reporting
    }

    /**
     * Dims a disabled view to 30% opacity so its state is visible, and restores full opacity when
     * it is enabled again.
     */
    protected fun setViewEnabled(view: View, enabled: Boolean) {
        view.alpha = if (enabled) 1f else .3f
        view.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called back by the highlight dialog with the marked-up image; the old bitmap's memory is
     * released before the new one is shown.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        val drawable = requireView().findViewById<AppCompatImageView>(ViewIds.screenshot)?.getDrawable() as BitmapDrawable
        if (drawable.bitmap != null) {
            (requireView().findViewById<AppCompatImageView>(ViewIds.screenshot)?.getDrawable() as BitmapDrawable).bitmap.recycle()
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.screenshot)?.setImageBitmap(null)
        requireView().findViewById<AppCompatImageView>(ViewIds.screenshot)?.setImageBitmap(bitmap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.report_issue))
        setHasOptionsMenu(false)
        // All three values come from the caller's bundle; arguments!! throws if the fragment was
        // created without one.
        val bitmapByteArray = arguments!!.getByteArray("BYTEARRAY")
        var backfrag = arguments!!.getString("TITLE")
        val journey = arguments!!.getString("JOURNEY")
        // A null or empty title falls back to the app name, which is later sent on as SCREENAME.
        if (TextUtils.isEmpty(backfrag)) {
            backfrag = getString(R.string.smart_supplier)
        }
        val bitmap = BitmapUtils.decodeBytes(bitmapByteArray)
        requireView().findViewById<AppCompatImageView>(ViewIds.screenshot).setImageBitmap(bitmap)

        requireView().findViewById<View>(ViewIds.callCont).setOnClickListener {
            UiHelper.callPhone(activity!!, getString(R.string.call_center_num))
        }



        // Each change of the checkbox enables or dims the submit button to match.
        requireView().findViewById<AppCompatCheckBox>(ViewIds.checkbox_select_screenshot).setOnCheckedChangeListener { buttonView, isChecked ->
            val submitButton = requireView().findViewById<AppCompatButton>(ViewIds.submitBtn)
            setViewEnabled(submitButton, isChecked)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TextView>(ViewIds.lbl_title).textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
        }


        requireView().findViewById<AppCompatTextView>(ViewIds.highlight_details).setOnClickListener {
            val drawable = requireView().findViewById<AppCompatImageView>(ViewIds.screenshot).drawable as BitmapDrawable

            val bitmap = drawable.bitmap
            // Re-encoded from the view, so highlights made earlier are kept when the dialog opens
            // again.
            val byteArray = BitmapUtils.toPngBytes(bitmap)
            val bugReportHighlightFragment = BugReportHighlightFragment.newInstance(byteArray)

            bugReportHighlightFragment.setListener(this)
            bugReportHighlightFragment.show(activity!!.supportFragmentManager, "fragment_edit_name")
        }

        requireView().findViewById<AppCompatButton>(ViewIds.submitBtn).setOnClickListener {
            val f = ReportIssueNotifyFragment()
            val drawable = requireView().findViewById<AppCompatImageView>(ViewIds.screenshot).drawable as BitmapDrawable

            val bitmap = drawable.bitmap
            val screenshotbyteArr = BitmapUtils.toPngBytes(bitmap)

            var editTxt = requireView().findViewById<TextInputEditText>(ViewIds.editTextComments)
            // The screenshot is re-read from the view so highlights made since the screen opened
            // are sent; SUCCESS is always true here.
            f.arguments = bundleOf(
                "BYTEARRAY" to screenshotbyteArr as Any?,
                "DESC" to editTxt.text.toString() as Any?,
                "SCREENAME" to backfrag as Any?,
                "JOURNEY" to journey as Any?,
                "SUCCESS" to true as Any?
            )
            parentStack.pushFragment(f)
        }
    }


}
