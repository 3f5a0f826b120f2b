/*
 * Supplies behaviour shared by the app's activities: hiding the soft keyboard, starting an
 * activity by class, wiring a toolbar with a custom title view, and showing or dismissing a wait
 * dialog through a ProgressDialogManager obtained when the activity is constructed. Call
 * initToolbar only after the layout is set, because it looks the toolbar up in the current view
 * hierarchy.
 */
package ae.gov.telvetro.smartsupplier.appbase

import ae.gov.telvetro.smartsupplier.appbase.common.ProgressDialogManager
import ae.belvatro.smartsupplier.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

open class BaseActivity : AppCompatActivity() {
    private var mToolbar: Toolbar? = null
    /**
     * Fixed at true, so showWaitingDialog and hideDialog always reach the dialog manager.
     */
    private val isShowDialog = true

    private val progressDialogManager = ProgressDialogManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    fun hideKeyBoard() {
        // Without a focused view that holds a window token there is no keyboard to hide, so the
        // call is skipped.
        if (currentFocus != null && currentFocus!!.windowToken != null) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = currentFocus
            imm.hideSoftInputFromWindow(
                view!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }


    protected fun startActivity(activityClass: Class<out BaseActivity>) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
    }


    protected fun initToolbar(showupButton: Boolean, title: String) {
        // Returns quietly for layouts without a toolbar. When a toolbar exists, it must contain
        // txtToolbarTitle, because the cast below requires it.
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        if (mToolbar == null) return

        setSupportActionBar(mToolbar)
        val txtToolbarTitle =
            mToolbar!!.findViewById<View>(R.id.txtToolbarTitle) as TextView
        txtToolbarTitle.text = title
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }


        // The action bar's own title is blanked, so only the custom TextView shows the text.
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayShowHomeEnabled(showupButton)
        supportActionBar!!.setDisplayHomeAsUpEnabled(showupButton)

    }


    protected fun showWaitingDialog() {
        if (isShowDialog)
            progressDialogManager.showWaitDialog(this)
    }

    protected fun hideDialog() {
        if (isShowDialog)
            progressDialogManager.dismiss()
    }

    protected fun isShowDialog(): Boolean {
        return isShowDialog
    }


}
