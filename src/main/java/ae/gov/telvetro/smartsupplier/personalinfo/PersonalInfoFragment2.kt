/*
 * Shows the signed-in user's profile from UserApi as read-only form fields, with a QR code holding
 * a vCard of that profile and an edit mode in which only the mobile number and the two images can
 * change. onViewCreated binds the layout, wires the image links and Save button, creates the
 * UserApi and calls loadUserInfo. On success, bindViews builds the fields and bindUserInfo fills
 * them, while loadPhotos fetches both images in parallel. The bottom menu turns editMode on, Save
 * runs saveProfile, and saveProfile reloads everything on success. The editMode flag and photoUri
 * are shared across these callbacks, and every lateinit field is set only after the first
 * successful load.
 */
package ae.gov.telvetro.smartsupplier.personalinfo

import ae.gov.telvetro.smartsupplier.ViewIds
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler
import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu.BottomMenuDialog
import ae.gov.telvetro.smartsupplier.bottommenu.MenuOption
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoModel
import ae.gov.telvetro.smartsupplier.businesscard.UserInfoResponse
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.smartsupplier.customviews.RoundedImageView
import ae.gov.telvetro.smartsupplier.databinding.AbstractUserProfileBinding
import ae.gov.telvetro.smartsupplier.myaccount.model.ResultModel
import ae.gov.telvetro.ui.form.FormContainer
import ae.gov.telvetro.ui.form.FormField
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.CommonUtils
import ae.gov.telvetro.utils.ImagePickerUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.PhoneUtils
import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.logging.LogApi
import ae.gov.telvetro.permissions.PermissionCallback
import ae.gov.telvetro.permissions.PermissionHelper
import ae.belvatro.smartsupplier.R

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Hashtable

/**
 * Open so a subclass can override bindViews; every other member is private or a framework
 * override.
 */
open class PersonalInfoFragment2 : BaseFragment() {

    private lateinit var binding: AbstractUserProfileBinding
    private lateinit var userPhotoView: RoundedImageView
    private lateinit var companyLogoView: ImageView
    private lateinit var rootLayout: LinearLayout
    private lateinit var nameView: TextView
    private lateinit var titleView: TextView
    /**
     * Holds the file URI that ImagePickerUtils.captureImage returns when a camera capture starts;
     * onActivityResult uses it ahead of the intent's data and then resets it to null.
     */
    private var photoUri: Uri? = null

    private lateinit var titleField: FormField
    private lateinit var emailField: FormField
    private lateinit var mobileField: FormField
    private lateinit var phoneField: FormField
    private lateinit var departmentField: FormField

    private lateinit var formLayout: LinearLayout
    private lateinit var fieldGroup: FormContainer
    private lateinit var editLink: TextView
    private lateinit var cancelLink: TextView
    private lateinit var qrCodeView: ImageView
    private lateinit var arrowView: ImageView
    /**
     * True from choosing the edit option in the bottom menu until a Save click passes the mobile
     * check; it blocks QR flings, picks which bottom menu opens and gates the Save handler.
     */
    private var editMode = false

    /**
     * Created in onViewCreated before loadUserInfo runs; every network call dereferences it with
     * !!, so none may run earlier.
     */
    private var userService: UserApi? = null

    /**
     * The order matters: setupListeners reads binding, and loadUserInfo needs userService, so both
     * must be assigned first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The !! throws if the rootview child carries no data binding.
        binding = DataBindingUtil.bind<AbstractUserProfileBinding>(view.findViewById(R.id.rootview))!!
        setupListeners(view)
        userService = UserApi()

        loadUserInfo()
    }

    override fun getLayoutResId(): Int {
        return R.layout.personal_information
    }

    /**
     * Runs on every successful profile load, not once: it rewires the views and builds fresh
     * FormField objects, then adds the title, email, phone and mobile fields to a new
     * FormContainer over infoLayout.
     */
    protected open fun bindViews(view: View) {
        binding.viewSeparator.visibility = View.VISIBLE;
        binding.imageViewQRC.visibility = View.VISIBLE;
        binding.imageViewArrow.visibility = View.VISIBLE;

        rootLayout = binding.buttonsLayout
        nameView = binding.emailText
        titleView = binding.nameText
        formLayout = binding.infoLayout
        qrCodeView = binding.imageViewQRC
        arrowView = binding.imageViewArrow;

        fieldGroup = FormContainer(formLayout)

        titleField = FormField(activity!!, R.layout.supplier_edit_text)
        titleField.setLabel(getString(R.string.lbl_title))
        titleField.setInteractive(false)
        titleField.setTitleColor(R.color.text_secondary)
        titleField.setTextColor(R.color.text_primary)
        titleField.setSingleLine(false)

        departmentField = FormField(activity!!, R.layout.supplier_edit_text)
        departmentField.setLabel(getString(R.string.lbl_department))
        departmentField.setInteractive(false)
        departmentField.setTitleColor(R.color.text_secondary)
        departmentField.setTextColor(R.color.text_primary)
        departmentField.setSingleLine(false)

        emailField = FormField(activity!!, R.layout.supplier_edit_text)
        emailField.addPattern(
            "[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}(.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+",
            "Invalid email"
        )
        emailField.setLabel(getString(R.string.lbl_email))
        emailField.setHint("name@example.com")
        emailField.setHintColor(R.color.hintColor)
        emailField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        emailField.setInteractive(false)
        emailField.setTitleColor(R.color.text_secondary)
        emailField.setTextColor(R.color.text_primary)
        emailField.setSingleLine(false)

        phoneField = FormField(activity!!, R.layout.supplier_edit_text)
        phoneField.setInputType(InputType.TYPE_CLASS_NUMBER)
        phoneField.setLabel(getString(R.string.lbl_phone))
        phoneField.setHint("+971XXXXXXXXX")
        phoneField.setHintColor(R.color.hintColor)
        phoneField.setInteractive(false)
        phoneField.setTitleColor(R.color.text_secondary)
        phoneField.setTextColor(R.color.text_primary)
        // 13 characters fits the hint's shape, "+971" plus nine digits; the mobile field starts at
        // 15 because formatMobileNumber inserts spaces, and removeMobileSpaces drops it back to 13
        // while editing.
        phoneField.setMaxLength(13)
        phoneField.setSingleLine(false)

        mobileField = FormField(activity!!, R.layout.supplier_edit_text)
        mobileField.setInputType(InputType.TYPE_CLASS_NUMBER)
        mobileField.setLabel(getString(R.string.lbl_mobile))
        mobileField.setHint("+971XXXXXXXXX")
        mobileField.setHintColor(R.color.hintColor)
        mobileField.setInteractive(false)
        mobileField.setTitleColor(R.color.text_secondary)
        mobileField.setTextColor(R.color.text_primary)
        mobileField.setMaxLength(15)
        mobileField.setSingleLine(false)

        fieldGroup.addChild(titleField)
        fieldGroup.addChild(emailField)
        fieldGroup.addChild(phoneField)
        fieldGroup.addChild(mobileField)
        // A reload that happens while editMode is on skips this, so the fields are not forced
        // read-only in that case.
        if (!editMode) setFieldsEnabled(false)

        // Must run after mobileField is replaced above, because the listeners are attached to the
        // new field instance.
        bindMobileWatchers()
    }

    /**
     * Leaves edit mode visually, closes the keyboard, then checks every field in the container. If
     * they pass, it starts the profile update and the logo upload as two independent requests
     * without waiting for either.
     */
    private fun saveProfile() {
        mobileField.setHidden(true)
        setFieldsEnabled(false)
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootLayout.windowToken, 0)


        fieldGroup.refreshErrors()
        if (fieldGroup.isValid()) {
            showProgress()
            var userPhoto = ""
            // An empty photo view sends an empty string, so the server receives no new photo data
            // in that case.
            if (userPhotoView.drawable != null) {
                val image = (userPhotoView.drawable as BitmapDrawable).bitmap
                // resize is false, so the image is sent at its full size, only recompressed to
                // JPEG quality 30.
                userPhoto = encodeBitmapToBase64(image, false)
            }
            // The mobile number is sent with every "+" removed; the two empty strings and "Y" are
            // fixed arguments that the update always uses.
            userService!!.updateUserInfo(
                nameView.text.toString(),
                stripCountryCode(mobileField.text),
                "",
                "",
                "Y",
                userPhoto,
                object : ResultCallback<UserInfoModel> {
                    override fun onFailure(error: ApiError) {
                        hideProgress()
                        ErrorHandler().handleError(activity, error)
                    }

                    // fieldGroup is cleared before loadUserInfo because that reload runs bindViews
                    // again, which adds newly built fields.
                    override fun onSuccess(response: ApiResult<UserInfoModel>) {
                        hideProgress()
                        fieldGroup.clear()
                        loadUserInfo()
                    }
                })
            // The logo is uploaded on every valid save, whether or not it changed; success is
            // ignored and only failures are reported.
            if (companyLogoView.drawable != null) {
                val image = (companyLogoView.drawable as BitmapDrawable).bitmap
                val companyPhoto = encodeBitmapToBase64(image, false)
                userService!!.uploadCompanyLogo(companyPhoto, object : ResultCallback<ResultModel> {
                    override fun onFailure(error: ApiError) {
                        ErrorHandler().handleError(activity, error)
                    }

                    override fun onSuccess(response: ApiResult<ResultModel>) {}
                })
            }

        } else {
            // On failed validation, the fields stay disabled and the mobile field stays hidden,
            // because saveProfile changed both before the check.
            DialogHelper.showMessage(activity, getString(R.string.err_fill_all_fields))
        }
    }

    private fun bindUserInfo(result: ApiResult<UserInfoModel>) {
        // The !! throws if the result carries no response body; a null info object is tolerated
        // below through safe calls.
        val response = result.value.response!!
        val info = response.getInfo()


        // Uses the first name when present, otherwise a space and the last name; for example, a
        // null name with last name "X" gives " X", which trim below turns into "X".
        val userName = info?.getName() ?: (" " + info?.getLastName())
        val userDepartment = info?.getDepartment()
        val title = info?.getTitle()
        val userEmail = info?.getEmail()
        val userMobile = info?.getMobile()
        val userPhone = info?.getPhone()



        // The user's name goes into nameView and the department into titleView, and a blank
        // department shows as empty text.
        nameView.text = userName.trim()
        titleView.text = if (CommonUtils.isBlank(userDepartment)) "" else userDepartment
        titleField.setText(title)
        // Only a null value hides a field; an empty string still shows the field with empty text,
        // and the mobile field is never hidden here.
        if (title == null) {
            titleField.setHidden(true)
        }


        emailField.setText(userEmail)
        if (userEmail == null) {
            emailField.setHidden(true)
        }

        phoneField.setText(userPhone)
        if (userPhone == null) {
            phoneField.setHidden(true)
        }

        mobileField.setText(userMobile)

        // bindViews has just made qrCodeView visible, so on the load path this always renders the
        // QR code without the mobile number.
        if (qrCodeView.visibility == View.VISIBLE) {
            toggleQrCode(false)
        }
        // Both the buttons layout and the scroll view pass touches to the same detector, so a
        // swipe over either toggles the QR code.
        rootLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })
        binding.contentScrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })


        // Shows the stored mobile number in its spaced display form as soon as it loads.
        formatMobileNumber()

    }

    /**
     * Reads horizontal flings: a right-to-left swipe of more than 40 px at over 200 px/s shows the
     * QR code with the mobile number, and a left-to-right one removes it. For example, going from
     * x=500 to x=420 at -800 px/s gives 80 > 40, so toggleQrCode(true) runs. Vertical travel over
     * 300 px or editMode cancels the swipe, and exceptions are swallowed.
     */
    val gestureDetector =
        GestureDetector(getActivity(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                event1: MotionEvent,
                event2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                try {
                    if (editMode) return false

                    if (Math.abs(event1.y - event2.y) > 300) return false
                    if (event1.x - event2.x > 40 && Math.abs(velocityX) > 200) {
                        toggleQrCode(true)
                    } else if (event2.x - event1.x > 40 && Math.abs(velocityX) > 200) {
                        toggleQrCode(false)
                    }
                } catch (e: Exception) {
                }
                return super.onFling(event1, event2, velocityX, velocityY)
            }

            // Returning true on down is what lets the touch listeners keep getting the rest of the
            // gesture, so onFling can fire.
            override fun onDown(event: MotionEvent): Boolean {
                return true
            }
        })

    private val countryCodePrefix = "+"

    /**
     * Removes every "+", not just a leading one, and keeps spaces; for example, "+971 50 123 4567"
     * becomes "971 50 123 4567".
     */
    private fun stripCountryCode(mobile: String): String {
        return mobile.replace(countryCodePrefix, "")
    }

    /**
     * Encodes buildVCard's text as a QR code sized by R.dimen.qrsize, then copies each module into
     * an RGB_565 bitmap as black or white. The UTF-8 hint lets non-ASCII names such as Arabic ones
     * be encoded. It returns null if encoding throws WriterException.
     */
    private fun createQrBitmap(isEditMode: Boolean): Bitmap? {
        var bitmap: Bitmap? = null
        val QRcodeWidth = getResources().getDimension(R.dimen.qrsize).toInt()
        val QRcodeHeight = getResources().getDimension(R.dimen.qrsize).toInt()
        val codeWriter = QRCodeWriter()
        val hintMap = Hashtable<EncodeHintType, Any>()
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8")
        try {
            val byteMatrix: BitMatrix = codeWriter.encode(
                buildVCard(isEditMode),
                BarcodeFormat.QR_CODE, QRcodeWidth, QRcodeHeight, hintMap
            )
            val width = byteMatrix.getWidth()
            val height = byteMatrix.getHeight()
            bitmap = Bitmap.createBitmap(height, width, Bitmap.Config.RGB_565)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    val color =
                        if (byteMatrix[i, j]) colorOf(R.color.black) else colorOf(R.color.white)
                    bitmap.setPixel(i, j, color)
                }
            }
        } catch (e1: WriterException) {
            e1.printStackTrace()
        }
        return bitmap
    }

    private fun encodeBitmapToBase64(bitmap: Bitmap, resize: Boolean): String {
        BitmapFactory.Options().apply { inSampleSize = 2 }
        var width = bitmap.width
        var height = bitmap.height

        // Each side is capped at 100 on its own, so the aspect ratio is not kept; for example,
        // 400x300 becomes 100x100 and 80x300 becomes 80x100.
        if (resize) {
            if (height > 100) {
                height = 100
            }
            if (width > 100) {
                width = 100;
            }
        }
        val myImage = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 30 trades detail for a smaller upload; Base64.DEFAULT output includes line
        // breaks every 76 characters.
        myImage.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream)
        var encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        return encodedImage
    }


    /**
     * Builds a vCard 3.0 string with CRLF line endings from the current text in the views. The
     * mobile number appears only when formatMobile is true, which is the swipe state passed from
     * toggleQrCode. Blank title, phone and email entries are left out, and the landline is written
     * with the same CELL/VOICE/pref type as the mobile number.
     */
    private fun buildVCard(formatMobile: Boolean): String {
        val arabic: Boolean = LocaleUtils2.isArabic()
        var vCard: String = ""
        vCard += "BEGIN:VCARD" + "\r\n"
        vCard += "VERSION:3.0" + "\r\n"
        vCard += "N:;"
        // For Arabic, the N line ends right after the name; otherwise three extra semicolons pad
        // the remaining name components.
        if (arabic) {
            vCard += nameView.text.toString() + "\r\n"
        } else {
            vCard += nameView.text.toString() + ";;;\r\n"
        }
        vCard += "FN: " + nameView.text.toString() + "\r\n"
        if (!AppUtils.INSTANCE.isBlank(titleField.editText.getText().toString())) {
            vCard += "TITLE:" + titleField.editText.getText().toString() + "\r\n"
        }
        // The mobile number is written without "+" because of stripCountryCode; for example,
        // "+971501234567" becomes "971501234567".
        if (!AppUtils.INSTANCE.isBlank(stripCountryCode(mobileField.text)) && formatMobile) {
            vCard += "TEL;type=CELL;type=VOICE;type=pref:" + stripCountryCode(mobileField.text) + "\r\n"
        }
        if (!AppUtils.INSTANCE.isBlank(phoneField.editText.getText().toString())) {
            vCard += "TEL;type=CELL;type=VOICE;type=pref:" + phoneField.editText.getText().toString() + "\r\n"
        }
        if (!AppUtils.INSTANCE.isBlank(emailField.editText.getText().toString())) {
            vCard += "EMAIL;type=INTERNET;type=WORK;type=pref:" + emailField.editText.getText().toString() + "\r\n"
        }
        vCard += "END:VCARD" + "\r\n"
        return vCard
    }

    /**
     * The request code, not the image source, decides the target: REQUEST_CAMERA results go to the
     * user photo and REQUEST_GALLERY results go to the company logo, and the dialog offers camera
     * or gallery for either one.
     */
    private fun setupListeners(view: View) {

        userPhotoView= binding.backgroundImage
        companyLogoView= binding.profileImage
        editLink = binding.phoneText
        cancelLink = binding.roleText

        editLink.setOnClickListener(View.OnClickListener { view ->
            LogApi.logMessage(AnalyticsConstants.instance.getLaunchChangeProfilePhotoEvent())
            showAttachmentDialog(REQUEST_CAMERA)
        })
        cancelLink.setOnClickListener(View.OnClickListener { view ->
            LogApi.logMessage(AnalyticsConstants.instance.getLaunchChangeProfilePhotoEvent())
            showAttachmentDialog(REQUEST_GALLERY)
        })
        // The button hides itself first and only acts in edit mode. A non-empty mobile text of at
        // least 13 characters ends edit mode and saves, so "+971 50 123 4567" (16 characters)
        // passes. Shorter input, such as "+97150", brings the button back and shows the format
        // error.
        view.findViewById<Button>(ViewIds.saveButton).setOnClickListener(View.OnClickListener { view ->
            (view as Button).visibility = View.GONE
            if (editMode) {
                emailField.setTextColor(R.color.text_primary)
                if (!TextUtils.isEmpty(mobileField.text)) {
                    if (mobileField.text.length >= 13) {


                        editMode = false
                        editLink.visibility = View.INVISIBLE
                        cancelLink.visibility = View.INVISIBLE
                        // mobileField exists only after the first profile load has run bindViews.
                        if (::mobileField.isInitialized) {
                            mobileField.editText
                                .setTextColor(colorOf(R.color.text_primary))
                            saveProfile()
                        }
                    } else {
                        view.visibility = View.VISIBLE
                        if (activity != null) {
                            DialogHelper.showMessage(
                                activity!!,
                                getString(R.string.err_mobile_format)
                            )
                        }
                    }
                } else {
                    view.visibility = View.VISIBLE
                    if (activity != null) {
                        DialogHelper.showMessage(activity!!, getString(R.string.err_mobile_format))
                    }
                }

            }
        })


    }

    /**
     * Only the mobile field and the two image views change; the title, email and phone fields stay
     * non-interactive as bindViews created them.
     */
    private fun setFieldsEnabled(enabled: Boolean) {
        mobileField.setInteractive(enabled)
        userPhotoView.setClickable(enabled)
        companyLogoView.setClickable(enabled)
    }


    /**
     * Binding is skipped when the fragment's view is already gone, but progress is hidden either
     * way. loadPhotos starts straight away instead of waiting for the profile.
     */
    private fun loadUserInfo() {
        showProgress()
        userService!!.getUserInfo(object : ResultCallback<UserInfoModel> {
            override fun onSuccess(response: ApiResult<UserInfoModel>) {
                if (view != null) {
                    bindViews(view!!)
                    bindUserInfo(response)
                }
                hideProgress()
            }

            override fun onFailure(error: ApiError) {
                hideProgress()
                ErrorHandler().handleError(activity, error)

            }
        })
        loadPhotos()

    }

    /**
     * Each image view is made visible whether its request succeeds or fails, and on success the
     * Base64 payload is decoded and passed to Glide with a placeholder. The !! on photo and
     * company throws if the response lacks that object.
     */
    private fun loadPhotos() {


        userService!!.getUserLogo(object : ResultCallback<UserInfoResponse> {
            override fun onFailure(error: ApiError) {
                userPhotoView.setVisibility(View.VISIBLE)
            }

            override fun onSuccess(response: ApiResult<UserInfoResponse>) {
                if (activity != null) {
                    if (response.value.photo!!.image != null) {
                        Glide.with(activity!!)
                            .load(Base64.decode(response.value.photo!!.image, Base64.DEFAULT))
                            .placeholder(R.drawable.user_profile).into(userPhotoView)
                    }
                }
                userPhotoView.setVisibility(View.VISIBLE)
            }
        })

        userService!!.getCompanyLogo(object : ResultCallback<UserInfoResponse> {
            override fun onSuccess(response: ApiResult<UserInfoResponse>) {
                val image: String? = response.value.company!!.image
                if (activity != null && image != null) {
                    // An image string that contains "cid" is not loaded, so the view keeps
                    // whatever it already shows.
                    if (!image.contains("cid")) {
                        Glide.with(activity!!)
                            .load(Base64.decode(response.value.company!!.image, Base64.DEFAULT))
                            .placeholder(R.drawable.company_logo).into(companyLogoView)
                    }
                }
                companyLogoView.setVisibility(View.VISIBLE)
            }

            override fun onFailure(error: ApiError) {
                companyLogoView.setVisibility(View.VISIBLE)
            }
        })

    }

    /**
     * Hiding the QR and arrow stops the swipe view while editing. Focusing the mobile field fires
     * its focus listener, which removes spaces for editing.
     */
    private fun enterEditMode() {
        qrCodeView.visibility = View.GONE
        arrowView.visibility = View.GONE
        mobileField.setHidden(false)
        setFieldsEnabled(true)
        mobileField.editText.requestFocus()
    }

    /**
     * true shows the mobile field, encodes a vCard that includes the number and points the arrow
     * right; false hides the field, leaves the number out and points it left.
     */
    private fun toggleQrCode(mobile: Boolean) {
        arrowView.visibility = View.VISIBLE
        mobileField.setHidden(!mobile)
        val qrBitmap = createQrBitmap(mobile)
        qrCodeView.setImageBitmap(qrBitmap)
        val arrowImageResource = if (mobile) R.drawable.ic_arrow_to_right else R.drawable.ic_arrow_to_left
        arrowView.setImageDrawable(getResources().getDrawable(arrowImageResource))

    }

    /**
     * Spaces are removed before the limit drops to 13, so a spaced number such as "+971 50 123
     * 4567" first becomes 13 characters and fits. Errors are swallowed.
     */
    private fun removeMobileSpaces() {
        try {
            val mobile = mobileField.text
            val mobileLocal = mobile.replace(" ", "")
            mobileField.setText(mobileLocal)
        } catch (e: java.lang.Exception) {
            e.message
        }
        mobileField.setMaxLength(13)
    }

    /**
     * The limit rises to 15 before the formatted text is set so the added separators fit. The
     * formatter's "-" separators are shown as spaces, and on any exception the text stays as it
     * was.
     */
    private fun formatMobileNumber() {
        mobileField.setMaxLength(15)
        try {
            val formattedNumber = PhoneUtils.UaePhoneFormatter.formatPhone(mobileField.text, "-")
            mobileField.setText(formattedNumber.replace("-", " "))
        } catch (e: java.lang.Exception) {
            e.message
        }
    }

    /**
     * Gaining focus removes spaces and puts the caret at the end; losing focus restores the spaced
     * display form.
     */
    private fun bindMobileWatchers() {
        mobileField.editText.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                removeMobileSpaces()
                mobileField.editText.setSelection(mobileField.text.length);
            } else {
                formatMobileNumber()
            }
        })

        // Puts the country-code prefix back in front of the number when it is missing
        mobileField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                if (!s.toString().contains(countryCodePrefix)) {
                    var ph: String?
                    ph = if (s.toString().startsWith(countryCodePrefix)) {
                        s.toString().replace(countryCodePrefix, "")
                    } else {
                        s.toString()
                    }
                    val remove = countryCodePrefix.substring(0, countryCodePrefix.length - 1)
                    try {
                        if (ph.contains(remove)) {
                            ph = ph.replace(remove, "")
                        } else {
                            ph = ph.replace(countryCodePrefix, "")
                        }
                        // setText fires afterTextChanged again, but the new text contains "+", so
                        // the outer check stops the loop after one pass. The caret is placed right
                        // after the prefix.
                        mobileField.editText.setText(countryCodePrefix + ph)
                        mobileField.editText.setSelection(countryCodePrefix.length)
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Choosing edit shows both image links and the Save button. Field changes happen only once the
     * profile has loaded and mobileField exists.
     */
    override fun onBottomMenuOption(tag: String?, option: MenuOption) {
        super.onBottomMenuOption(tag, option)
        if (option.optionId == R.id.edit) {
            editMode = true
            editLink.visibility = View.VISIBLE
            cancelLink.visibility = View.VISIBLE
            requireView().findViewById<Button>(ViewIds.saveButton).visibility = View.VISIBLE
            if (::mobileField.isInitialized) {
                mobileField.editText.setTextColor(colorOf(R.color.text_primary))
                enterEditMode()
            }
        }
    }


    /**
     * Handles results only for the two image request codes with RESULT_OK. It uses the stored
     * camera URI first, or the gallery intent's data otherwise. The size comes from the content
     * resolver's statSize, falling back to the file path's length. Anything over 5 MB (5,242,880
     * bytes) shows a message and stops; otherwise the image is loaded scaled to width 640 into the
     * view chosen by the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) && resultCode == RESULT_OK) {
            var photoUri = this.photoUri
            if (photoUri != null) {
                this.photoUri = null
            } else {
                photoUri = data?.data;
            }

            photoUri ?: return

            val file = File(photoUri.path);
            val fileLength = try {
                context!!.contentResolver.openFileDescriptor(photoUri, "r")?.use { it.statSize } ?: file.length()
            } catch (e: Exception) {
                file.length()
            }
            if (fileLength > (1024 * 1024) * 5) {
                DialogHelper.showMessage(activity, "Large Image")
                return
            }
            try {
                val bitmap = BitmapUtils.loadScaledBitmap(
                    context,
                    640,
                    photoUri,
                    BitmapUtils.ScaleMode.SCALE_TO_RATIO_WITH_FIXED_WIDTH
                )
                when (requestCode) {
                    REQUEST_CAMERA -> userPhotoView.setImageBitmap(bitmap)
                    REQUEST_GALLERY -> companyLogoView.setImageBitmap(bitmap)
                }

            } catch (e: Exception) {
                AnalyticsConstants.instance.getAppName()
                e.message
            }
        } else {
            photoUri = null;
        }

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves menu_more's items as the only ones in this fragment's menu.
        menu.clear()
        inflater.inflate(R.menu.menu_more, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The bottom menu shows menu_report_issue in edit mode and menu_edit otherwise; the chosen
     * option comes back through onBottomMenuOption.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more_actions) {
            var menuRes: Int
            if (editMode) {
                menuRes = R.menu.menu_report_issue
            } else {
                menuRes = R.menu.menu_edit
            }
            val menuDialog = BottomMenuDialog()
            menuDialog.menuRes = menuRes
            menuDialog.show(childFragmentManager, "HI")
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The camera argument is a request code that both the camera and gallery paths pass on, so the
     * result reaches onActivityResult under the same code. getView()!! requires the view to exist.
     */
    private fun showAttachmentDialog(camera: Int) {

        val view = getView()!!
        val context: Context = view.context
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.msg_ds_attachment))
        builder.setPositiveButton(
            context.getString(R.string.lbl_ds_camera),
            DialogInterface.OnClickListener { dialog, which -> requestCameraPermission(camera) })
        builder.setNegativeButton(
            context.getString(R.string.lbl_ds_photo_video),
            DialogInterface.OnClickListener { dialog, which ->
                ImagePickerUtils.pickFromGallery(
                    activity,
                    camera
                )
            })
        builder.setNeutralButton(
            context.getString(R.string.lbl_cancel),
            CancelDialogListener)
        val dialog = builder.create()
        // The buttons only exist once the dialog is shown, so their text size is set in an on-show
        // listener.
        dialog.setOnShowListener(DialogButtonSizeListener(dialog))
        dialog.show()
    }

    /**
     * Asks for camera and storage permissions with an empty rationale. When they are granted, it
     * starts the capture and keeps the returned file URI for onActivityResult, and a denial does
     * nothing.
     */
    private fun requestCameraPermission(requestCode: Int) {
        PermissionHelper.requestPermissions(
            activity!!, "",
            object : PermissionCallback {
                override fun onGranted() {
                    photoUri = ImagePickerUtils.captureImage(
                        activity,
                        requestCode,
                        true,
                        context!!.getPackageName() + ".provider"
                    )
                }

                override fun onDenied(vararg deniedPermissions: String) {
                    return
                }
            },
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Acts only on request code 0. For the CAMERA entry, a grant starts a capture under code 0,
     * and any other result asks for all three permissions again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (permission == Manifest.permission.CAMERA) {
                    val result = grantResults[i]
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        photoUri = ImagePickerUtils.captureImage(
                            activity,
                            requestCode,
                            true,
                            context!!.getPackageName() + ".provider"
                        )
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), requestCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets all three dialog buttons to 14sp text.
     */
    private class DialogButtonSizeListener(private val dialog: AlertDialog) :
        DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 14f
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize = 14f
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).textSize = 14f
        }
    }

    /**
     * A single shared instance that cancels whichever dialog it is attached to.
     */
    private object CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * These codes route picked images in onActivityResult: 1 goes to the user photo and 2 goes to
     * the company logo.
     */
    companion object {
        private val REQUEST_CAMERA = 1
        private val REQUEST_GALLERY = 2
    }
}
