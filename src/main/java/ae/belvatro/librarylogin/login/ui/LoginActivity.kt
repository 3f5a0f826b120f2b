/*
 * Runs a login screen. onCreate inflates layoutId, then initUI caches the username, password and
 * remember-me widgets, createListeners wires the buttons, and setSavedData refills the fields from
 * SdkPreferences when remember-me was stored. The login button validates the fields and calls
 * doLogin, which checks connectivity, shows the progress bar and passes the credentials to
 * auth.login. Its callback either saves or clears the remembered credentials and calls success, or
 * turns the error code into a dialog message. When isBiometricEnabled returns true, onResume opens
 * a fingerprint bottom sheet whose status text the AuthListener callbacks update.
 */
package ae.belvatro.librarylogin.login.ui

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.resources2.LayoutResources
import app.resources2.StringIds
import app.resources2.ViewIds
import app.auth.Auth
import app.login.LoginType
import app.login.UserSession
import app.net.status.DialogUtils
import app.net.status.FingerprintAuthenticator
import app.net.status.FingerprintCrypto
import app.net.status.NetworkStatus
import app.net.status.SdkPreferences
import app.net.status.TouchFeedback
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/** Auth's static Companion field; in Kotlin `Auth.Companion` names its nested class. */
private val auth: Auth.Companion = Auth.Companion

/**
 * Subclasses customise the screen by overriding the open members. initUI must run before
 * createListeners and setSavedData, because both read the widget fields that initUI fills.
 */
open class LoginActivity : AppCompatActivity(), FingerprintAuthenticator.AuthListener {
    /**********************************
     * Widgets and U I elements    */
    private var editTextUserName: EditText? = null
    /**
     * initUI fills this from passwordField. The default passwordField returns this same field, so
     * it stays null unless a subclass overrides passwordField.
     */
    private var editTextPassword: EditText? = null
    /**
     * initUI fills this from rememberMeField, which by default returns this same field. It
     * therefore stays null unless a subclass overrides rememberMeField.
     */
    private var checkboxRemember: CheckedTextView? = null

    /**
     * Holds the inflated fingerprint sheet content, so onAuthenticated and onFailure can reach its
     * status TextView. It is null until showFingerprintDialog first runs.
     */
    private var sheetView: View? = null
    /**
     * Replaced on each showFingerprintDialog call, and dismissed in onDestroy.
     */
    private var mBottomSheetDialog // our dialog here
            : BottomSheetDialog? = null

    /**************************************************************
     * Functions to extend class funcionality and override it
     */
    open fun success(result: UserSession) {
        // By default this only closes the screen. It is called with an empty UserSession for guest
        // login and with the service's session after a successful login.
        this.finish()
    }

    /**
     * onCreate reads this once, before initUI. An overriding layout must therefore contain the
     * view ids that the later lookups expect.
     */
    open val layoutId: Int
        get() = LayoutResources.activity_login

    /**
     * With the default false, onResume never starts the fingerprint flow.
     */
    open fun isBiometricEnabled(): Boolean {
        return false
    }

    /**************************************************************
     * Elements' Data
     */
    open val passwordField: EditText?
        get() = editTextPassword

    /**
     * Looked up on every access. If the layout has no buttonLogin, this is null and no login
     * listener is attached.
     */
    open val loginButtonField: Button?
        get() = findViewById<Button>(ViewIds.buttonLogin)

    open fun getUserNameField(): EditText? {
        return findViewById<EditText>(ViewIds.editTextUsername)
    }

    /**
     * The !! throws when the layout lacks forgotPassword. createListeners reads this on every
     * creation.
     */
    open val forgetButton: TextView
        get() = findViewById<TextView>(ViewIds.forgotPassword)!!

    /**
     * The !! throws when the layout lacks guest_login, because createListeners reads this
     * unconditionally.
     */
    open val guestLoginField: TextView
        get() = findViewById<TextView>(ViewIds.guest_login)!!

    /**
     * The !! throws if editTextPassword is null. The login listener reads this only after its
     * emptiness check.
     */
    open val editTextPasswordText: String
        get() = editTextPassword!!.text.toString()

    /**************************************************************
     * Creation Override Functions
     */
    open fun initUI() {
        // These assignments cache the widgets that createListeners, doLogin, saveCredentials and
        // setSavedData use afterwards.
        editTextUserName = getUserNameField()
        editTextPassword = this.passwordField
        checkboxRemember = this.rememberMeField

        //uae pass option

        if (findViewById<AppCompatTextView>(ViewIds.btnUAEPass) != null) {
            // Touch feedback is attached only when the layout actually contains btnUAEPass.
            TouchFeedback.attach(
                findViewById<AppCompatTextView>(ViewIds.btnUAEPass),
                TouchFeedback.ViewType.TEXT_VIEW_WITH_TOP_DRAWABLE
            )
            findViewById<AppCompatTextView>(ViewIds.btnUAEPass)!!.setOnClickListener { }
        }


        //Terms and conditions

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The span opens TermsConditionLibActivity from the application context.
                val uaePassIntent = Intent(applicationContext, TermsConditionLibActivity::class.java)
                startActivity(uaePassIntent)
            }
        }
        // setLinks receives one string and one span, paired by array index.
        if (findViewById<TextView>(ViewIds.agreementTAndC) != null) {
            DialogUtils.helper.setLinks(
                findViewById<TextView>(ViewIds.agreementTAndC),
                arrayOf<String>(getString(StringIds.terms_and_cond)),
                arrayOf(clickableSpan)
            )
        }
    }

    private fun requestForFingerprint() {
        // FingerprintManager exists only from API level M. On older devices nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fingerprintManager = getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            val keyguardManager = this.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // Show the dialog only with a fingerprint sensor, a registered fingerprint,
            // the fingerprint permission and a secure lock screen
            if (fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                && keyguardManager.isKeyguardSecure
            ) {
                // If any condition fails, no sheet is shown and no message appears.
                showFingerprintDialog()
            }
        }
    }


    /**
     * Cancels the fingerprint authentication when the dialog is dismissed.
     */
    private class CancelOnDismissListener(private val authenticator: FingerprintAuthenticator) : DialogInterface.OnDismissListener {
        /**
         * Every dismissal, whether from the cancel button, onAuthenticated, onError, onDestroy or
         * replacement of the sheet, reaches this listener and stops the authenticator.
         */
        override fun onDismiss(di: DialogInterface?) {
            authenticator.cancel()
        }
    }

    /**
     * Method will save user credentials if you check on remember me
     */
    open fun saveCredentials() {
        // The username is uppercased with the default locale and then trimmed, so " abc " is
        // stored as "ABC". The password is stored exactly as typed.
        SdkPreferences.store.putString(this@LoginActivity, "USER_NAME", editTextUserName!!.text.toString().uppercase(Locale.getDefault()).trim())
        SdkPreferences.store.putString(this@LoginActivity, "USER_PASSWORD", editTextPassword!!.text.toString())
        SdkPreferences.store.putBoolean(this@LoginActivity, "REMEMBER_ME", checkboxRemember!!.isChecked)
    }

    /**
     * Method to clear user credentials data
     */
    open fun clearCredentials() {
        // Removes the same three keys that saveCredentials writes.
        SdkPreferences.store.remove(this@LoginActivity, "USER_NAME")
        SdkPreferences.store.remove(this@LoginActivity, "USER_PASSWORD")
        SdkPreferences.store.remove(this@LoginActivity, "REMEMBER_ME")
    }

    /**
     * Initialize buttons on click listeners
     */
    open fun createListeners() {
        //Guest login
        guestLoginField.setOnClickListener {
            // Guest login skips the credential fields and the network check completely.
            success(UserSession())
        }
        loginButtonField?.setOnClickListener {
            // Only emptiness is checked, without trimming, so a username made of spaces passes
            // this test.
            if (editTextUserName?.text.toString().length == 0 || editTextPassword?.text.toString().length == 0) {
                DialogUtils.helper.showDialog(
                    this@LoginActivity.getString(StringIds.Error),
                    this@LoginActivity.getString(
                        StringIds.empty_credentials_fields
                    ), this@LoginActivity.getString(StringIds.Ok), this@LoginActivity
                )
            } else {
                // The username is uppercased but not trimmed here. The login type is fixed to
                // SUPPLIER.
                doLogin(
                    editTextUserName!!.text.toString().uppercase(Locale.getDefault()), editTextPasswordText,
                    LoginType.SUPPLIER
                )
            }
        }
        forgetButton.setOnClickListener {
            // Navigation goes through the open gotToForgetScreen, so subclasses can change the
            // destination.
            gotToForgetScreen()
        }

        // CheckedTextView does not toggle itself on click, so this listener flips the checked
        // state.
        checkboxRemember?.setOnClickListener {
            if (checkboxRemember != null)
                checkboxRemember?.isChecked =
                    !checkboxRemember?.isChecked!!
        }
    }

    /**
     * Intent to navigate to the forget password screen
     */
    open fun gotToForgetScreen() {
        // Starts ForgetPasswordActivity from the application context.
        startActivity(Intent(applicationContext, ForgetPasswordActivity::class.java))
    }

    /**
     * Method to authenticate the entered login credentials
     * @param userName this is the user name field
     * @param password this is the password field
     * @param loginType this is the login channel field
     */
    protected fun doLogin(userName: String, password: String, loginType: LoginType) {
        //Check if internet is reachable
        if (!(NetworkStatus.isNetworkConnected(applicationContext))) {
            // show screen error method
            DialogUtils.helper.showDialog(
                this@LoginActivity.getString(StringIds.Error),
                this@LoginActivity.getString(
                    StringIds.msg_internet_connection
                ), this@LoginActivity.getString(StringIds.Ok), this@LoginActivity
            )
        } else {
            //show loading layout
            showLoader()
            //log in
            auth.login(userName, password, loginType) { userSession, error ->
                if (userSession != null) {
                    //store user credentials
                    if (checkboxRemember != null) {
                        // The remember-me state is read when the callback runs, not when the
                        // button was pressed.
                        if (checkboxRemember!!.isChecked) {
                            // The credentials are stored only after a successful login, so failed
                            // attempts never overwrite saved values.
                            saveCredentials()
                        } else {
                            // Unchecking remember-me erases the values from any earlier successful
                            // login.
                            clearCredentials()
                        }
                    } else {
                        // A layout without a remember-me widget never keeps credentials.
                        clearCredentials()
                    }

                    //hide loading layout
                    hideLoader()
                    // The loader is already hidden when success runs, so an override finds the
                    // screen in its idle state.
                    success(userSession)
                } else {
                    //hide loading layout
                    hideLoader()
                    //show error message, chosen by the service error code
                    var msg: String? = null
                    // A null error also falls to the else branch. For example, a null error or
                    // code 500 shows msg_general_failure.
                    when (error?.code) {
                        // Code 402 reuses the same connection message as the offline check above.
                        402 -> msg = getString(StringIds.msg_internet_connection)
                        // Code 405 shows the wrong-credentials message.
                        405 -> msg = getString(StringIds.msg_wrong_credentials)
                        // Code 400 shows the web service failure message.
                        400 -> msg = getString(StringIds.msg_webservice_failure)
                        // Code 406 shows the locked-user message.
                        406 -> msg = getString(StringIds.msg_user_locked)
                        else -> msg = getString(StringIds.msg_general_failure)
                    }
                    // Every branch of the when assigns msg, so the dialog always gets a message.
                    DialogUtils.helper.showDialog(
                        getString(StringIds.Error), msg,
                        getString(StringIds.Ok), this@LoginActivity
                    )
                }
            }
        }
    }

    /**
     * Method to set user saved credentials
     */
    open fun setSavedData() {
        // The fields are filled only when REMEMBER_ME is true. Otherwise they keep whatever the
        // layout provides.
        if (SdkPreferences.store.getBoolean(this@LoginActivity, "REMEMBER_ME")) {
            // When the flag is stored, the !! calls require all three widgets to be present.
            checkboxRemember!!.isChecked = true
            // The name was saved uppercased, so it is shown lowercased. "ABC" appears as "abc",
            // and the original casing is not kept.
            editTextUserName!!.setText(SdkPreferences.store.getString(this@LoginActivity, "USER_NAME").lowercase(Locale.getDefault()))
            // The restored password makes an immediate login possible with the remembered values.
            editTextPassword!!.setText(SdkPreferences.store.getString(this@LoginActivity, "USER_PASSWORD"))
        }
    }

    /**
     * Throws when the layout has no remember-me widget.
     */
    protected val isRememberMeChecked: Boolean
        get() = checkboxRemember!!.isChecked
    open val rememberMeField: CheckedTextView?
        get() = checkboxRemember

    /**
     * A missing progressBar is ignored through the safe call.
     */
    open fun showLoader() {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar?.visibility = View.VISIBLE
    }

    open fun hideLoader() {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        // INVISIBLE keeps the bar's space in the layout, so the surrounding views do not shift.
        progressBar?.visibility = View.INVISIBLE
    }

    /**
     * This is activtiy life cycle method that initates ui
     * @param savedInstanceState is the Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initUI, because every findViewById depends on it.
        setContentView(layoutId)
        //initialize the visual user interface
        initUI()
        //Initialize listeners
        createListeners()
        // set the saved Data of the user
        setSavedData()
    }

    /**
     * Dismissing the sheet here keeps the dialog from outliving its window. It also cancels the
     * authenticator through the dismiss listener.
     */
    override fun onDestroy() {
        if (mBottomSheetDialog != null)
            mBottomSheetDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Method to start the fingerprint request when the biometric feature is enabled
     */
    override fun onResume() {
        // The check repeats on every resume, so returning to the screen opens a fresh sheet.
        super.onResume()
        //check if fingerprint is authenticated
        if (isBiometricEnabled()) {
            requestForFingerprint()
        }
    }

    /**
     * Shows the success text in green and then dismisses the sheet. The dismiss listener then
     * cancels the authenticator.
     */
    override fun onAuthenticated() {
        if (this.sheetView != null) {
            val sheetStatus = this.sheetView?.findViewById<TextView>(ViewIds.textView_fingerprint_status)
            sheetStatus?.text = this.getString(StringIds.success)
        }
        if (this.sheetView != null) {
            val sheetStatus = this.sheetView?.findViewById<TextView>(ViewIds.textView_fingerprint_status)
            sheetStatus?.setTextColor(this.resources.getColor(ColorResources.green))
        }
        if (this.mBottomSheetDialog != null) {
            this.mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * The sheet stays open after a failure, so the user can try another finger while the text
     * shows the warning in red.
     */
    override fun onFailure() {
        if (this.sheetView != null) {
            val sheetStatus = this.sheetView?.findViewById<TextView>(ViewIds.textView_fingerprint_status)
            sheetStatus?.text = this.getString(StringIds.fingerprint_not_recognized)
        }
        if (this.sheetView != null) {
            val sheetStatus = this.sheetView?.findViewById<TextView>(ViewIds.textView_fingerprint_status)
            sheetStatus?.setTextColor(this.resources.getColor(ColorResources.warning_red))
        }
    }

    /**
     * An error closes the sheet, and its dismiss listener cancels the authenticator.
     */
    override fun onError() {
        if (this.mBottomSheetDialog != null) {
            this.mBottomSheetDialog?.dismiss()
        }
    }

    private fun showFingerprintDialog() {
        // Bottom Sheet Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dismissing the previous sheet cancels its authenticator before a new one is created.
            this.mBottomSheetDialog?.dismiss()
            this.mBottomSheetDialog = BottomSheetDialog(this)
            this.sheetView = this.layoutInflater.inflate(LayoutResources.fingerprint_bottom_sheet, null)
            // The content is full width and a fixed 900 pixels high.
            this.mBottomSheetDialog?.setContentView(this.sheetView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900))
            mBottomSheetDialog?.show()

            val fingerprintManager = this.getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
            // A new authenticator is created for each sheet, and the dismiss and cancel listeners
            // capture this one.
            val authenticator = FingerprintAuthenticator(this@LoginActivity)
            // Prepare the crypto object used for the fingerprint authentication.
            FingerprintCrypto.instance.prepare()

            // If the crypto object is not available, the sheet still appears, but no
            // authentication starts. Only the cancel button or a dismissal closes it.
            if (FingerprintCrypto.instance.isAvailable) {
                // Start to authenticate our fingerprint against registered fingerprint in device.
                authenticator.authenticate(fingerprintManager, FingerprintManager.CryptoObject(FingerprintCrypto.instance.cipher))
                // Register our listener class to listen Authentication against fingerprint
                authenticator.setListener(this)
            }

            // Handle dismiss event of bottom sheet dialog
            mBottomSheetDialog?.setOnDismissListener(CancelOnDismissListener(authenticator))

            if (this.sheetView != null) {
                // A layout without this button leaves dismissal to the dialog's own gestures.
                val cancelButton: Button? = sheetView?.findViewById(ViewIds.bottom_sheet_button_cancel)
                if (cancelButton != null) {
                    cancelButton.setOnClickListener { view ->
                        authenticator.cancel()
                        // This dismiss triggers the dismiss listener, so cancel runs a second time
                        // on the same authenticator.
                        mBottomSheetDialog?.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        const val LOGIN_TYPE = "LOGIN_TYPE"
        const val ENABLE_UAEPASS = "ENABLE_UAEPASS"

    }
}
