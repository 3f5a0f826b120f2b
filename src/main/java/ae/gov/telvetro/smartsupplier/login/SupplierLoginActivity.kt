/*
 * Runs the supplier sign-in screen on top of the shared LoginActivity base, which calls the
 * overrides here for its views, credential storage, loader display and login result. Every
 * password sent to doLogin is first RSA-encrypted with a public key read through JNIMapperUtil,
 * whether it was typed, replayed on a notification launch or restored after biometric
 * authentication. After a non-guest success it starts a terms check, stores the remember-me choice
 * and opens SmartSupplierTabActivity in a fresh task with forwarded extras. The terms check
 * reports back through callbacks, and the innermost ones check isFinishing and isDestroyed before
 * showing anything.
 */
package ae.gov.telvetro.smartsupplier.login

import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity
import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.config.AppConfigManager
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.helpers.AppHelper
import ae.gov.telvetro.smartsupplier.helpers.TextCipher
import ae.gov.telvetro.smartsupplier.model.SessionHolder
import ae.gov.telvetro.smartsupplier.termsandconditions.TCVersionModel
import ae.gov.telvetro.smartsupplier.termsandconditions.UpdateTermsModel
import ae.gov.telvetro.smartsupplier.termsandconditions.UpdatedTermsActivity
import ae.gov.telvetro.smartsupplier.termsandconditions.ValidateTermsModel
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppRater
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.JNIMapperUtil
import ae.gov.telvetro.utils.RsaCipher
import ae.gov.telvetro.utils.SessionManager
import ae.gov.telvetro.utils.UiHelper
import ae.belvatro.librarylogin.login.ui.LoginActivity
import ae.belvatro.smartsupplier.R
import app.login.LoginType
import app.login.UserSession
import app.net.status.SdkPreferences
import app.profile.SessionUtils

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import java.util.Locale

class SupplierLoginActivity : LoginActivity() {

    override val layoutId: Int get() = R.layout.activity_supplierlogin_revamp

    override fun initUI() {
        super.initUI()
        // Being offline only shows a message; setup goes on and a login can still be attempted.
        if (!AppHelper.isNetworkAvailable(applicationContext)) {
            DialogHelper.showMessage(this, getString(R.string.lbl_no_internet_connection))
        }
        // Putting the cursor at the end on focus means typing continues after any text already in
        // the field, such as a restored password.
        passwordField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                passwordField.setSelection(passwordField.text.length)
        }
        // If the package manager cannot find this package, the version label falls back to the
        // UPDATE_APP_VERSION preference.
        var version = try {
            applicationContext!!.packageManager.getPackageInfo(applicationContext!!.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            AppPreferences.getInstance(applicationContext).getString(
                "UPDATE_APP_VERSION"
            )
        }

        findViewById<TextView>(ViewIds.txtview_version)!!.text = resources.getString(R.string.lbl_version, version)
    }

    override fun clearCredentials() {
        super.clearCredentials()

    }

    /**
     * validateTerms compares these constant names with the server's result string, so renaming a
     * constant changes which response it matches.
     */
    enum class TermsStatus { APPROVED, NOT_APPROVED, OLD_VER }

    /**
     * Parses the PUBLIC_KEY entry and RSA-encrypts the plain password; if the key does not parse,
     * the !! throws instead of returning anything.
     */
    private fun getEncryptedPassword(password: String): String {
        val cipher = RsaCipher()
        val publicKeyStr =
            JNIMapperUtil.getStringForKey(this, "PUBLIC_KEY")
        return cipher.encrypt(password, RsaCipher.parsePublicKey(publicKeyStr)!!)
    }

    override fun gotToForgetScreen() {
        startActivity(
            Intent(
                applicationContext,
                SupplierForgetPasswordActivity::class.java
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelper.doNothing(this)
        // Logs in automatically only when remember-me is on and the launching intent has
        // IS_FROM_NOTIFICATION, using whatever the two fields hold at this point, with the
        // username upper-cased in the default locale.
        if (isRememberMeChecked && intent.hasExtra("IS_FROM_NOTIFICATION")) {
            val userName =
                findViewById<AppCompatEditText>(ViewIds.loginUsername)!!.text.toString().uppercase(Locale.getDefault())
            val password = getEncryptedPassword(
                findViewById<AppCompatEditText>(ViewIds.loginPassword)!!.text.toString()
            )
            doLogin(userName, password, LoginType.SUPPLIER)
        }

    }

    override fun createListeners() {
        super.createListeners()
        // With an update pending, the dialog is shown and the early return leaves the
        // create-account link without a click handler.
        if (AppConfigManager.isUpdateAvailable(this)) {
            AppConfigManager.showUpdateDialog(this@SupplierLoginActivity)
            return
        }
        findViewById<TextView>(ViewIds.lbl_create_new_account)!!.setOnClickListener {
            val intent = Intent(
                this@SupplierLoginActivity,
                SmartSupplierTabActivity::class.java
            )
            // FRAGMENT_MENU with the value REGISTER tells the tab activity which screen to open.
            intent.putExtra("FRAGMENT_MENU", "REGISTER")
            startActivity(intent)

        }

    }

    override fun success(result: UserSession) {
        // Guests skip the terms check, credential handling and extra forwarding, and go straight
        // to the tab activity.
        if(!SessionUtils.Companion.isGuest()) {
            val username =
                findViewById<AppCompatEditText>(ViewIds.loginUsername)!!.text.toString().uppercase(Locale.getDefault())
            SessionManager.getInstance().showMessage(username)

            // validateTerms only starts the request; navigation below goes ahead without waiting
            // for its answer.
            validateTerms()


            // The token is set to the raw username text, not the upper-cased form used for the
            // message above.
            SessionHolder.getInstance().setToken((findViewById<AppCompatEditText>(
                ViewIds.loginUsername
            )!!.getText().toString()));

            AppUtils.INSTANCE.putBooleanPref("IS_REMEMBER_ME", isRememberMeChecked, this);


            val intent = Intent(this, SmartSupplierTabActivity::class.java)
            // A FRAGMENT_MENU from the launching intent is forwarded so the tab activity opens the
            // requested screen.
            if (this.intent.hasExtra("FRAGMENT_MENU")) {
                intent.putExtra("FRAGMENT_MENU", this.intent.extras?.getString("FRAGMENT_MENU"))
            }

            // Any result string containing an "E", for example "E" or "ERR", turns on SHOW_MORE
            // and routes to the change-password screen; a null result throws at the !!.
            if (result.getApiResult()!!.contains("E")) {
                AppPreferences.getInstance(this).putBoolean("SHOW_MORE", true)
                intent.putExtra("FRAGMENT_MENU", "FRAGMENT_CHANGE_PASSWORD")
            }else
            {
                AppPreferences.getInstance(this).putBoolean("SHOW_MORE", false)

            }

            // Clearing the task removes this login screen, so Back from the tab activity cannot
            // return to it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK


            // The fingerprint extras hold the plain field text passed through TextCipher.encrypt,
            // not the RSA form sent to the server.
            intent.putExtra(
                "fingerprint_username",
                TextCipher.encrypt(
                    findViewById<AppCompatEditText>(
                        ViewIds.loginUsername
                    )!!.text.toString()
                )
            )
            intent.putExtra(
                "fingerprint_password",
                TextCipher.encrypt(
                    findViewById<AppCompatEditText>(
                        ViewIds.loginPassword
                    )!!.text.toString()
                )
            )
            // Copied last, so any key also present in the launching intent replaces the value set
            // above, except that a required password change keeps its FRAGMENT_MENU.
            if (this.intent.extras != null) {
                intent.putExtras(this.intent.extras!!);
                if (result.getApiResult()!!.contains("E")) {
                    intent.putExtra("FRAGMENT_MENU", "FRAGMENT_CHANGE_PASSWORD")
                }
            }

            startActivity(intent)
            finish()
        }else{
            // Same fresh-task launch as above, with no extras.
            val intent = Intent(this, SmartSupplierTabActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        // Recorded for both guest and supplier logins, after finish() has already been requested.
        AppRater.INSTANCE.recordEvent(this)
    }

    override fun hideLoader() {
        // INVISIBLE keeps the loader's layout space, so the form does not shift when it hides.
        findViewById<View>(ViewIds.loaderview)!!.visibility = View.INVISIBLE
    }

    override fun showLoader() {
        // bringToFront makes the loader draw above the form before it is shown.
        findViewById<View>(ViewIds.loaderview)!!.bringToFront()
        findViewById<View>(ViewIds.loaderview)!!.visibility = View.VISIBLE
    }

    /**
     * Compares the pair with fixed literals and returns a message string: "Login was successful"
     * only for exactly "user" and "user", otherwise "Invalid login!".
     */
    fun validate(userName: String, password: String): String {
        return if (userName == "user" && password == "user") {
            "Login was successful"
        } else {
            "Invalid login!"
        }
    }

    /**
     * The base class reads the password through this property, so it gets fresh RSA ciphertext on
     * each access and never the plain field text.
     */
    override val editTextPasswordText: String get() {
        val passwordTxtview = findViewById<AppCompatEditText>(ViewIds.loginPassword)
        return getEncryptedPassword(passwordTxtview!!.text.toString())
    }

    override val guestLoginField: TextView get() {
        return findViewById(ViewIds.btn_guest_sign_in)!!
    }

    /**
     * Restores the fields only when REMEMBER_ME is true, decrypting each stored value with
     * TextCipher before setting it.
     */
    override fun setSavedData() {
        if (SdkPreferences.store.getBoolean(
                this@SupplierLoginActivity,
                "REMEMBER_ME"
            )
        ) {
            rememberMeField.setChecked(true)
            getUserNameField().setText(
                TextCipher.decrypt(
                    SdkPreferences.store.getString(
                        this@SupplierLoginActivity,
                        "USER_NAME"
                    )
                )
            )
            passwordField.setText(
                TextCipher.decrypt(
                    SdkPreferences.store.getString(
                        this@SupplierLoginActivity,
                        "USER_PASSWORD"
                    )
                )
            )
        }
    }

    /**
     * Both values are stored even when remember-me is unchecked; the REMEMBER_ME flag written last
     * decides whether setSavedData restores them. The !! throws if encryption returns null.
     */
    override fun saveCredentials() {
        val userName = TextCipher.encrypt(getUserNameField().text.toString())!!
        SdkPreferences.store.putString(
           this@SupplierLoginActivity,
            "USER_NAME",
            userName
        )
        val password = TextCipher.encrypt(passwordField.text.toString())!!
        SdkPreferences.store.putString(
            this@SupplierLoginActivity,
            "USER_PASSWORD",
            password
        )
        SdkPreferences.store.putBoolean(
            this@SupplierLoginActivity,
            "REMEMBER_ME",
            isRememberMeChecked
        )
    }

    /**
     * This getter and the view properties below look the view up on every call, and the !! throws
     * if the layout lacks the id.
     */
    override fun getUserNameField(): EditText {
        return findViewById(ViewIds.loginUsername)!!
    }

    override val passwordField: EditText get() {
        return findViewById(ViewIds.loginPassword)!!
    }

    override val rememberMeField: CheckedTextView get() {
        return findViewById(ViewIds.checkbox_login_automatically)!!
    }

    override val loginButtonField: Button get() {
        return findViewById(ViewIds.btnlogin)!!
    }

    override val forgetButton: TextView get() {
        return findViewById(ViewIds.forgetPassword)!!
    }

    override fun isBiometricEnabled(): Boolean {
        // Defaults to false when the preference was never written.
        return AppUtils.INSTANCE.getBooleanPref("BIOMETRICS_SETTINGS_ENABLE", false, this)
    }

    /**
     * Replays credentials from the fingerprint_username and fingerprint_password preferences: it
     * decrypts both, upper-cases the username and RSA-encrypts the password before calling
     * doLogin.
     */
    override fun onAuthenticated() {
        super.onAuthenticated()

        try {
            val userName = TextCipher.decrypt(
                AppUtils.INSTANCE.getStringPref("fingerprint_username", "", this)
            ).toString().uppercase(Locale.getDefault())
            val password = TextCipher.decrypt(
                AppUtils.INSTANCE.getStringPref(
                    "fingerprint_password",
                    "",
                    this
                )
            )
            // A null decrypted password throws here and is caught below, as is a public key that
            // fails to parse.
            doLogin(userName, getEncryptedPassword(password!!), LoginType.SUPPLIER)
        } catch (ex: Exception) {
            ex.message
            // On any failure both biometric flags are reset, so isBiometricEnabled returns false
            // until the setting is turned on again.
            AppUtils.INSTANCE.putBooleanPref("IS_BIOMETRICS_ALERT_SHOWN", false, this)
            AppUtils.INSTANCE.putBooleanPref("BIOMETRICS_SETTINGS_ENABLE", false, this)
        }
    }

    private fun validateTerms() {
        UserApi().validateTerms( object :
            ResultCallback<ValidateTermsModel> {
            override fun onSuccess(response: ApiResult<ValidateTermsModel>) {
                // A missing response body throws inside the callback at the !!.
                val resultKey = response.value.response!!.result

                // A result that matches none of the three names, or is null, falls through with no
                // action.
                when (resultKey) {
                    TermsStatus.APPROVED.name -> {
                        // пока ничего
                    }
                    // OLD_VER opens UpdatedTermsActivity and finishes this screen, possibly after
                    // success has already launched the tab activity.
                    TermsStatus.OLD_VER.name -> {
                        val intent = Intent(applicationContext, UpdatedTermsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    // NOT_APPROVED accepts the terms without showing them: it fetches the current
                    // version, then sends "Y" with that version number.
                    TermsStatus.NOT_APPROVED.name -> {
                        // Далее — получаем версии Terms
                        val userApi = UserApi()
                        userApi.getTerms( object :
                            ResultCallback<TCVersionModel> {
                            override fun onSuccess(response: ApiResult<TCVersionModel>) {
                                // The version number is sent as its toString form; a missing
                                // versionInfo throws here.
                                val versionInfo = response.value.response!!.versionInfo!!
                                val versionNumber = versionInfo.versionNumber.toString()

                                // Теперь — обновляем условия
                                userApi.updateTerms( "Y", versionNumber, object :
                                    ResultCallback<UpdateTermsModel> {
                                    override fun onSuccess(response: ApiResult<UpdateTermsModel>) {
                                        val result = response.value.response!!.result
                                        // Only a result equal to the name of TermsChoice.Y counts
                                        // as updated; anything else shows server_error if the
                                        // activity is still alive.
                                        if (result.equals(UpdatedTermsActivity.TermsChoice.Y.name)) {
                                            // Успешно обновлено
                                        } else if (!isFinishing && !isDestroyed) {
                                            DialogHelper.showMessage(this@SupplierLoginActivity, getString(R.string.server_error))
                                        }
                                    }

                                    override fun onFailure(error: ApiError) {
                                        if (!isFinishing && !isDestroyed)
                                            ErrorHandler().handleError(this@SupplierLoginActivity, error)
                                    }
                                })
                            }

                            override fun onFailure(error: ApiError) {
                                error.message
                                ErrorHandler().handleError(this@SupplierLoginActivity, error)
                            }
                        })
                    }
                }
            }

            // A failed terms check is handed to ErrorHandler with this activity, which may already
            // be finishing.
            override fun onFailure(error: ApiError) {
                ErrorHandler().handleError(this@SupplierLoginActivity, error)
            }
        })
    }
}
