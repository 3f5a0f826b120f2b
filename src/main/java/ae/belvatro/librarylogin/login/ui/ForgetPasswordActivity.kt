/*
 * Lets a user ask for a password reset by entering a user name and a registered mobile, which are
 * sent through Auth.verifyUser. onCreate sets the layout and caches both fields, then wires up the
 * send handler either straight away or once Auth.checkSession reports success. Each tap shows the
 * progress bar, and the verifyUser callback hides it and shows a dialog for success, rejection or
 * a null status. The layout and view lookups are open members, so a subclass can replace them.
 */
package ae.belvatro.librarylogin.login.ui

import app.resources2.LayoutResources
import app.resources2.StringIds
import app.resources2.ViewIds
import app.auth.Auth
import app.net.status.DialogUtils
import app.net.status.NetworkStatus

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/** Auth's static Companion field; in Kotlin `Auth.Companion` names its nested class. */
private val auth: Auth.Companion = Auth.Companion

open class ForgetPasswordActivity : AppCompatActivity() {

    private var editTextUserName: EditText? = null
    private var editTextRegistered: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initUI()
        // Offline, the send listener is attached at once (it checks the connection on each tap);
        // online, once the token initialises.
        if (!NetworkStatus.isNetworkConnected(this)) {
            Snackbar.make(usernameField, StringIds.msg_internet_connection, Snackbar.LENGTH_SHORT).show()
            createListener()
        } else {
            // If the check reports false, only a snackbar appears and the send button gets no
            // handler until the activity is created again.
            auth.checkSession {
                if (it)
                    createListener()
                else {
                    Snackbar.make(usernameField, StringIds.msg_apiToken_initialization, Snackbar.LENGTH_SHORT)
                            .show()
                }
            }
        }

    }

    private fun createListener() {
        c_2.w(sendButton, View.OnClickListener {
            if (!NetworkStatus.isNetworkConnected(this))
                Snackbar.make(sendButton, StringIds.msg_internet_connection, Snackbar.LENGTH_SHORT).show()
            else {
                showLoader()
                editTextUserName = usernameField
                // Both inputs are uppercased with the device locale, so "ab12" is sent as "AB12";
                // locale rules can map some letters differently.
                val userName = editTextUserName!!.text.toString().uppercase(Locale.getDefault())
                editTextRegistered = registeredField
                val registeredMobile = editTextRegistered!!.text.toString().uppercase(Locale.getDefault())

                // A null status means the call itself failed; it gets the web-service failure
                // dialog instead of a result dialog.
                auth.verifyUser(userName, registeredMobile) { status, error ->
                    if (status != null) {
                        hideLoader()
                        // 1 means the request succeeded, -1 that it was rejected
                        when (status) {
                            // Any other non-null status matches no branch, so the loader is hidden
                            // but no dialog is shown.
                            1 ->
                                DialogUtils.helper.showDialog(getString(StringIds.lbl_forgot_password_title),
                                        getString(StringIds.mess_forget_pass_success),
                                        getString(StringIds.Ok),
                                        this@ForgetPasswordActivity)
                            -1 -> {

                                DialogUtils.helper.showDialog(getString(StringIds.lbl_forgot_password_title), getString(StringIds.mess_forget_pass_fail),
                                        getString(StringIds.msg_try_again), this@ForgetPasswordActivity)
                            }
                        }
                    } else {
                        hideLoader()
                        DialogUtils.helper.showDialog(getString(StringIds.lbl_forgot_password_title),
                                getString(StringIds.msg_webservice_failure),
                                getString(StringIds.msg_try_again), this@ForgetPasswordActivity)
                    }
                }
            }
        })

    }

    /**
     * An overriding layout must contain every id used by the view getters below, or their lookups
     * or casts fail at runtime.
     */
    open val layoutId: Int
        get() = LayoutResources.activity_forget_password

    private fun initUI() {
        editTextUserName = usernameField
        editTextRegistered = registeredField
    }

    open fun showLoader() {
        // The `!!` throws a NullPointerException if the current layout has no progressBar view.
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.VISIBLE
    }

    open fun hideLoader() {
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.INVISIBLE
    }

    open val sendButton: Button
        get() = findViewById<View>(ViewIds.buttonSend) as Button

    open val usernameField: EditText
        get() = findViewById<View>(ViewIds.forgetPassUsername) as EditText

    open val registeredField: EditText
        get() = findViewById<View>(ViewIds.forgetPassRegistered) as EditText;

}
