/*
 * Shows the outcome of a bug report and lets the user send it, optionally with corrected contact
 * details. onViewCreated reads the report payload from the fragment arguments, builds an email and
 * mobile form, and wires buttons that move the screen between three states: the initial notice, a
 * contact form and a final result. Both Disagree and Submit go through submitReport, which picks
 * an auth header by server environment, posts the screenshot and text, and hands the outcome to
 * showResultState. The mobile field's focus listener and text watcher share countryPrefix and
 * switch the number between a spaced display form and a compact editing form.
 */
package ae.gov.telvetro.smartsupplier.bugreport

import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.smartsupplier.appbase.common.AppConfig
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler
import ae.gov.telvetro.smartsupplier.appbase.network.BugReportRequester
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoModel
import ae.gov.telvetro.smartsupplier.helpers.ServerEnvironment
import ae.gov.telvetro.ui.form.FormContainer
import ae.gov.telvetro.ui.form.FormField
import ae.gov.telvetro.utils.ImageUtils
import ae.gov.telvetro.utils.JNIMapperUtil
import ae.gov.telvetro.utils.PhoneUtils
import ae.belvatro.smartsupplier.R
import app.auth.token.ApiToken

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView

/** ApiToken's static Companion field; in Kotlin `ApiToken.Companion` names the nested class. */
private val apiToken: ApiToken.Companion = ApiToken.Companion

/**
 * Relies on the layout frag_bug_reporting_notify holding notify_cont, contact_cont, fields_cont
 * and the Agree, Disagree, Submit and Done buttons. The nullable fields below are set in
 * onViewCreated, so the !! uses elsewhere assume that method has already run.
 */
class ReportIssueNotifyFragment : BaseFragment() {
    private var fieldGroup: FormContainer? = null
    private var emailField: FormField? = null
    private var mobileField: FormField? = null
    /**
     * These three views sit inside notify_cont and are looked up once in onViewCreated; both the
     * initial notice and showResultState write into them.
     */
    private var statusIcon: AppCompatImageView? = null
    private var titleView: TextView? = null
    private  var  detailView:TextView? = null
    /**
     * The watcher treats this as the marker the mobile text must contain, and removeCountryPrefix
     * strips it before the number is passed to updateUserInfo.
     */
    private val countryPrefix = "+"


    /**
     * Called once from onViewCreated, after mobileField exists. Gaining focus switches the field
     * to its compact editing form, and losing focus switches it back to the spaced display form.
     */
    private fun attachMobileInputListeners() {
        mobileField!!.editText.setOnFocusChangeListener(object: View.OnFocusChangeListener{

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus){
                    unformatMobileNumber()
                    // Puts the cursor after the last character, so editing resumes at the end of
                    // the rewritten number.
                    mobileField!!.editText.setSelection(mobileField!!.text.length)
                }else{
                    formatMobileNumber()
                }
            }
        })

        mobileField!!.setTextWatcher(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Acts only when the text has lost the prefix. The text written below always
                // starts with countryPrefix, so the watcher's own setText does not set off a
                // second rewrite.
                if (!s.toString().contains(countryPrefix)) {
                    var phoneText = if (s.toString().startsWith(countryPrefix))
                        s.toString().replace(countryPrefix, "")
                    else
                        s.toString()

                    val prefix = countryPrefix.substring(
                        0,
                        countryPrefix.length - 1
                    )
                    try {
                        phoneText = if (phoneText.contains(prefix))
                            phoneText.replace(prefix, "")
                        else
                            phoneText.replace(countryPrefix, "")
                        mobileField!!.editText.setText("$countryPrefix$phoneText")
                        // Cursor goes to the end, so typing continues after the digits already
                        // there.
                        mobileField!!.editText.setSelection(mobileField!!.editText.text.length)
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Editing form: strips the spaces that formatMobileNumber added, then lowers the limit to 13,
     * the length of a number shaped like the hint '+971XXXXXXXXX'. The spaces go first so the
     * lower limit is applied to the compact text.
     */
    private fun unformatMobileNumber() {
        try {
            mobileField!!.text = mobileField!!.text.replace((" ").toRegex(), "")
        } catch (e: Exception) {
            e.message
        }
        mobileField!!.setMaxLength(13)
    }

    /**
     * Display form: the limit is raised to 15 before the text is written, leaving room for the
     * separators the formatter inserts, and its dashes are then turned into spaces. If the
     * formatter throws, the assignment is skipped and the text stays as it was.
     */
    private fun formatMobileNumber() {
        mobileField!!.setMaxLength(15)
        try {
            mobileField!!.text =
                PhoneUtils.UaePhoneFormatter.formatPhone(mobileField!!.text, "-")
                    .replace(("-").toRegex(), " ")
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Removes every occurrence of countryPrefix, not only a leading one.
     */
    private fun removeCountryPrefix(s: String): String {
        return  s.replace(countryPrefix, "")
    }

    /**
     * Final screen state after a submit attempt. It hides the contact form and the Agree, Disagree
     * and Submit buttons, shows notify_cont with the given icon and texts, and leaves Done as the
     * one visible action. Both callbacks of submitReport call it.
     */
    private fun showResultState(
        iconRes: Int,
        desc: String,
        title: String
    ) {
        requireView().findViewById<LinearLayout>(ViewIds.contact_cont).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(ViewIds.btnAgree).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(ViewIds.btnDisagree).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.notify_cont).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(ViewIds.btnSubmit).visibility = View.GONE
        statusIcon?.setImageResource(iconRes)
        titleView?.text = title
        titleView?.setTextColor(this.colorOf(R.color.text_primary))
        detailView?.setTextColor(this.colorOf(R.color.text_secondary))
        detailView?.text = desc
        requireView().findViewById<AppCompatButton>(ViewIds.btnDone).visibility = View.VISIBLE
    }


    /**
     * Sends the report with whatever email and mobile the form fields hold at call time. The byte
     * array is Base64-encoded by ImageUtils before it is posted.
     */
    fun submitReport(byteArray:ByteArray?, desc:String?, screenName:String?, journey:String?){
        showProgress()
        var authHeader: String
        // Non-local environments send the current access token as a Bearer header. LOCAL instead
        // builds a Basic header: a username and password looked up by key through JNIMapperUtil,
        // joined by a colon and Base64-encoded without line wraps.
        if (AppConfig.getInstance().environment != ServerEnvironment.LOCAL) {
            authHeader = "Bearer ${apiToken.accessToken}"
        }else{
            val UandP = JNIMapperUtil.getStringForKey(activity,
                "AUTHENTICATION_USERNAME"
            ) + ":" + JNIMapperUtil.getStringForKey(activity,
                "AUTHENTICATION_PASSWORD"
            )
            authHeader = "Basic " + Base64.encodeToString(
                UandP.toByteArray(),
                Base64.NO_WRAP
            )
        }

        val requester = BugReportRequester(
            authHeader
        )
        val base64String = ImageUtils.encodeBase64(byteArray)
        val mobileNumber = mobileField!!.text
        val email = emailField!!.text
        requester.postBugReport(
            desc,
            base64String,
            mobileNumber,
            email,
            journey,
            screenName,
            object : ResultCallback<Any?> {
                // Either outcome hides the progress shown at the start of this method and switches
                // to the result state with matching icon and texts.
                override fun onSuccess(response: ApiResult<Any?>) {
                    hideProgress()
                    showResultState(
                        R.drawable.success_icon, getString(R.string.lbl_confirm_update),
                        getString(R.string.success)
                    )
                }

                override fun onFailure(error: ApiError) {
                    hideProgress()
                    showResultState(
                        R.drawable.failure_icon, getString(R.string.lbl_wrong),
                        getString(R.string.lbl_problem)
                    )
                }
            })
    }


    /**
     * Reads the report payload from the arguments; requireArguments throws if none were set. The
     * values are captured by the Disagree and Submit listeners, so the same report can be sent
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.report_issue))
        setHasOptionsMenu(false)
        val success =
            requireArguments().getBoolean("SUCCESS")
        val byteArray = requireArguments().getByteArray("BYTEARRAY")

        val desc = requireArguments().getString("DESC")
        val screenName = requireArguments().getString("SCREENAME")
        val journey = requireArguments().getString("JOURNEY")


        val userApi =  UserApi()
        statusIcon = requireView().findViewById<View>(ViewIds.notify_cont)
            .findViewById<AppCompatImageView>(R.id.icon)
        titleView = requireView().findViewById<View>(ViewIds.notify_cont)
            .findViewById<TextView>(R.id.title)
        detailView = requireView().findViewById<View>(ViewIds.notify_cont).findViewById<TextView>(
            R.id.detail)
        val fields_cont = view.findViewById<ViewGroup>(R.id.fields_cont)
        fieldGroup =
            FormContainer(
                fields_cont
            )
        emailField = FormField(requireActivity(), R.layout.form_edittext_component)
        // Accepts a local part of 1 to 256 allowed characters, an '@', a first domain label of up
        // to 65 characters starting with a letter or digit, and at least one further label group.
        emailField!!.addPattern(
            "[a-zA-Z0-9+._%-+]{1,256}@" + "[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" + "(." + "[a-zA-Z0-9][a-zA-Z0-9-]{0,25}" + ")+", "Invalid email"
        )

        emailField!!.setLabel(getString(R.string.lbl_email))
        emailField!!.setHint("name@example.com")
        emailField!!.setHintColor(R.color.hintColor)
        emailField!!.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )
        // The email is shown read-only: the field is non-interactive and its EditText is disabled,
        // so the user cannot change what getUserInfo loads into it.
        emailField!!.setInteractive(false)
        emailField!!.setTitleColor(R.color.text_secondary)
        emailField!!.setTextColor(R.color.text_primary)
        emailField!!.setSingleLine(false)
        emailField!!.editText.isEnabled = false
        emailField!!.view.background= requireContext().resources.getDrawable(R.color.journey_white)
        emailField!!.editText.setTextColor(requireContext().resources.getColor(R.color.label_text_grey))
        emailField!!.editText.background = requireContext().resources.getDrawable(R.drawable.grey_border_inactive)

        mobileField = FormField(requireActivity(), R.layout.form_edittext_component)
        mobileField!!.setInputType(
            InputType.TYPE_CLASS_NUMBER
        )
        mobileField!!.setLabel(getString(R.string.lbl_mobile))
        mobileField!!.setHint("+971XXXXXXXXX")
        mobileField!!.setHintColor(R.color.hintColor)
        mobileField!!.setInteractive(true)
        mobileField!!.setTitleColor(R.color.text_secondary)
        mobileField!!.setTextColor(R.color.text_primary)
        // Starts at the display-form limit of 15; the focus handlers switch it between 13 and 15
        // afterwards.
        mobileField!!.setMaxLength(15);
        mobileField!!.setSingleLine(false);
        mobileField!!.view.background= requireContext().resources.getDrawable(R.color.journey_white)
        mobileField!!.editText.background = requireContext().resources.getDrawable(R.drawable.rounded_grey_rectangle)
        fieldGroup!!.addChild(emailField!!)
        fieldGroup!!.addChild(mobileField!!)
        // Attached only after the field is built and added to the form, because both listeners
        // dereference mobileField.
        attachMobileInputListeners()

        // When SUCCESS is true, shows the ready notice with Agree and Disagree, offering a review
        // of contact details before sending. When it is false, shows the failure text, and this
        // block makes no buttons visible.
        if (success) {
            statusIcon?.setImageResource(R.drawable.ic_issue_ready)
            titleView?.text = getString(R.string.lbl_report_sent)
            titleView?.setTextColor(this.colorOf(R.color.text_primary))
            detailView?.setTextColor(this.colorOf(R.color.text_secondary))
            detailView?.text = (getString(R.string.lbl_like_contact))
            requireView().findViewById<AppCompatButton>(ViewIds.btnAgree).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(ViewIds.btnDisagree).visibility = View.VISIBLE
        }else {
            statusIcon?.setImageResource(R.drawable.failure_icon)
            titleView?.text = (getString(R.string.lbl_problem))
            titleView?.setTextColor(this.colorOf(R.color.text_primary))
            detailView?.text = (getString(R.string.lbl_wrong))
            detailView?.setTextColor(this.colorOf(R.color.text_secondary))
        }

        val updateContactCheckbox: AppCompatCheckedTextView = requireView().findViewById<AppCompatCheckedTextView>(ViewIds.updateContactCheckbox)

        updateContactCheckbox.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Toggles the state by hand on each click. The checked state later decides whether
                // Submit also updates the user's mobile number.
                updateContactCheckbox.isChecked = !updateContactCheckbox.isChecked
            }
        })

        requireView().findViewById<AppCompatButton>(ViewIds.btnAgree).setOnClickListener(object: View.OnClickListener {

            // Moves from the notice to the contact form, then prefills email and mobile from the
            // user profile. Progress stays visible until getUserInfo answers.
            override fun onClick(p0: View?) {
                showProgress()
                requireView().findViewById<AppCompatButton>(ViewIds.btnAgree).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(ViewIds.btnDisagree).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.notify_cont).visibility = View.GONE
                setTitle(getString(R.string.change_contact_details))
                requireView().findViewById<LinearLayout>(ViewIds.contact_cont).visibility = View.VISIBLE
                requireView().findViewById<AppCompatButton>(ViewIds.btnSubmit).visibility = View.VISIBLE

                userApi.getUserInfo(object : ResultCallback<UserInfoModel> {
                    override fun onSuccess(response: ApiResult<UserInfoModel>) {
                        hideProgress()
                        // Throws if the response has no body or no info object. The mobile number
                        // is put into display form after it is written.
                        val body = response.value.response
                        val info = body!!.info
                        val email = info!!.email
                        val mobile = info.mobile
                        emailField!!.text = email
                        mobileField!!.text = mobile
                        formatMobileNumber()
                        hideProgress()
                    }

                    override fun onFailure(error: ApiError) {
                        hideProgress()
                        ErrorHandler().handleError(activity, error)
                    }
                })
            }
        })

        requireView().findViewById<AppCompatButton>(ViewIds.btnDisagree).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Sends the report straight away, without showing the contact form.
                submitReport(byteArray, desc, screenName, journey)
            }
        })

        requireView().findViewById<AppCompatButton>(ViewIds.btnSubmit).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Sends the report and, when the checkbox is ticked, also passes the mobile number
                // to updateUserInfo with spaces removed and countryPrefix stripped. Each callback
                // hides progress on its own. Example: '+971 50 123 4567' becomes '+971501234567'
                // and then '971501234567'.
                submitReport(byteArray, desc, screenName, journey)
                showProgress()
                if (updateContactCheckbox.isChecked) {
                    val mobileNumber = mobileField!!.text.replace(" ", "")
                    userApi.updateUserInfo(
                        "",
                        removeCountryPrefix(mobileNumber),
                        "",
                        "",
                        "Y",
                        "",
                        object : ResultCallback<UserInfoModel> {
                            override fun onSuccess(response: ApiResult<UserInfoModel>) {

                                hideProgress()
                            }

                            override fun onFailure(error: ApiError) {
                                hideProgress()
                                ErrorHandler().handleError(activity, error)
                            }
                        })
                }
            }
        })

        requireView().findViewById<AppCompatButton>(ViewIds.btnDone).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Pops two fragments from parentStack, leaving both this screen and the one below
                // it.
                parentStack.popFragment()
                parentStack.popFragment()

            }
        })



    }

    /**
     * The layout must contain every view id that onViewCreated and showResultState look up.
     */
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.frag_bug_reporting_notify
    }
}
