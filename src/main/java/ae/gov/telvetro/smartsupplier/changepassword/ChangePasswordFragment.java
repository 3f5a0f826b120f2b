/*
 * Runs a change-password screen: three password fields are checked as the user types, the submit
 * button is enabled only when the form passes, and a tap sends the old and new passwords through
 * UserApi and shows a dialog for the outcome. Text watchers on each field call validateNewPassword
 * or validateRetypedPassword, then updateSubmitButton, which asks isFormValid. The new-password
 * check leaves its verdict as the layout's error text, and isFormValid reads that text back, so
 * the two must stay in step. A "SHOW_MORE" preference, read on success and on back, decides
 * whether back prompts for logout and whether a successful change ends the flow and re-enables
 * tabs. Views are found in bindViews, which has to run before setupListeners.
 */
package ae.gov.telvetro.smartsupplier.changepassword;

import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper;
import ae.gov.telvetro.smartsupplier.helpers.StringUtils;
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi;
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler;
import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.SessionManager;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class ChangePasswordFragment extends BaseFragment {


    /**
     * Static, so each visibility flag is shared by every instance of this fragment and outlives
     * its view; each one is flipped only by its field's toggle icon.
     */
    private static boolean oldPasswordVisible = false;
    private static boolean newPasswordVisible = false;
    private static boolean retypedPasswordVisible = false;


    /**
     * Only the names SUCCESS and FAILED are compared with the server's result string; any other
     * string, or null, is reported as a wrong old password.
     */
    public enum ChangePasswordStatus {SUCCESS, FAILED, INVALID_USER_PASS}


    /**
     * UI Elements
     */
    private TextInputLayout newPasswordLayout, retypedPasswordLayout;
    /**
     * Filled by bindViews; every use is null-checked, since findViewById returns null when the
     * layout has no such id.
     */
    private EditText oldPasswordEdit, newPasswordEdit, retypedPasswordEdit;
    private ImageView oldToggleIcon, newToggleIcon, retypedToggleIcon;
    private Button changePasswordButton;
    // Caches views looked up by id until the view is destroyed.
    private HashMap viewCache;

    /**
     * Shows the show/hide icon while the field holds text and makes it INVISIBLE (keeping its
     * space) when the field is empty; a null icon is ignored.
     */
    private void updateIconVisibility(EditText editText, ImageView icon) {
        if (!StringUtils.Companion.isEmpty(editText.getText().toString())) {
            if (icon != null)
                icon.setVisibility(View.VISIBLE);
        } else {
            if (icon != null)
                icon.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * --------------------------------------------------------------------------------
     * Form Validation
     * --------------------------------------------------------------------------------
     */

    private boolean isFormValid() {
        // True only when all three fields are non-empty, the new-password layout currently shows
        // exactly the good-password message set by validateNewPassword, and the retyped text
        // equals the new text. Example: with the new password accepted as "Pass#12ab", a retyped
        // "Pass#12a" gives false until the last character is typed.
        String editTextOldPass = String.valueOf((oldPasswordEdit != null) ? oldPasswordEdit.getText() : null);
        String editTextNewPass = String.valueOf((newPasswordEdit != null) ? newPasswordEdit.getText() : null);
        String editTextRetypedPass = String.valueOf((retypedPasswordEdit != null) ? retypedPasswordEdit.getText() : null);
        // The layout's error text serves as the validity flag, so changing the good-password
        // string or setting that error text anywhere else changes what enables submit.
        return !(StringUtils.Companion.isEmpty(editTextOldPass) || StringUtils.Companion.isEmpty(editTextNewPass) || StringUtils.Companion.isEmpty(editTextRetypedPass))
                && Intrinsics.areEqual(String.valueOf((newPasswordLayout != null) ? newPasswordLayout.getError() : null), getString(R.string.mess_good_password)) && Intrinsics.areEqual(editTextNewPass, editTextRetypedPass);
    }

    /**
     * Resets both backgrounds, then classifies the new password in order: empty, then reused or
     * weak, then good. It writes the verdict into the layout's error text, error style and the
     * field's text colour, and returns false for the first two cases.
     */
    private boolean validateNewPassword(String newPassword) {
        if (newPasswordEdit != null)
            newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        if (retypedPasswordEdit != null)
            retypedPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        String editTextOldPass = String.valueOf((oldPasswordEdit != null) ? oldPasswordEdit.getText() : null);
        // Empty input shows the missing-fields message in red and stops here.
        if (StringUtils.Companion.isEmpty(newPassword)) {
            if (newPasswordLayout != null)
                newPasswordLayout.setError(getString(R.string.mess_missing_fields));
            if (newPasswordLayout != null)
                newPasswordLayout.setErrorTextAppearance(R.style.supplierPasswordError);
            if (newPasswordEdit != null)
                newPasswordEdit.setTextColor(getResources().getColor(R.color.warning_red));
            if (newPasswordEdit != null)
                newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
            return false;
        }
        // && binds tighter than ||, so this branch is taken when the new password equals a
        // non-empty old password, or when isGoodPassword rejects it. Example: old "abc" and new
        // "abc" match the first part before strength is considered.
        if (!(StringUtils.Companion.isEmpty(editTextOldPass)) && Intrinsics.areEqual(newPassword, editTextOldPass) || !StringUtils.Companion.isGoodPassword(newPassword)) {
            if (newPasswordLayout != null)
                newPasswordLayout.setError(getString(R.string.mess_invalid_password));
            if (newPasswordLayout != null)
                newPasswordLayout.setErrorTextAppearance(R.style.supplierPasswordError);
            if (newPasswordEdit != null)
                newPasswordEdit.setTextColor(getResources().getColor(R.color.warning_red));
            if (newPasswordEdit != null)
                newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
            return false;
        }
        // An accepted password is shown as a green message in the error slot; isFormValid later
        // matches on this exact text.
        if (StringUtils.Companion.isGoodPassword(newPassword)) {
            if (newPasswordLayout != null)
                newPasswordLayout.setError(getString(R.string.mess_good_password));
            if (newPasswordLayout != null)
                newPasswordLayout.setErrorTextAppearance(R.style.supplierPasswordGood);
            if (newPasswordEdit != null)
                newPasswordEdit.setTextColor(getResources().getColor(R.color.green));
            if (newPasswordEdit != null)
                newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        } else {
            if (newPasswordLayout != null)
                newPasswordLayout.setError(null);
            if (newPasswordEdit != null)
                newPasswordEdit.setTextColor(getResources().getColor(R.color.black));
            if (newPasswordEdit != null)
                newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        }
        return true;
    }

    /**
     * Returns true and clears the error only when the retyped text equals the new-password text;
     * empty input returns false straight away, leaving any earlier error and colour as they were.
     */
    private boolean validateRetypedPassword(String password) {
        if (newPasswordEdit != null)
            newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        if (retypedPasswordEdit != null)
            retypedPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
        if (StringUtils.Companion.isEmpty(password))
            return false;
        String newPassword = String.valueOf((newPasswordEdit != null) ? newPasswordEdit.getText() : null);
        if (newPassword.startsWith(password) && Intrinsics.areEqual(newPassword, password)) {
            if (retypedPasswordLayout != null)
                retypedPasswordLayout.setError(null);
            if (retypedPasswordEdit != null)
                retypedPasswordEdit.setTextColor(getResources().getColor(R.color.black));
            if (retypedPasswordEdit != null)
                retypedPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
            return true;
        } else {
            // On mismatch the field gets the error background, the mismatch message and red text;
            // a retyped prefix such as "Pass" against "Pass#1" also lands here.
            if (retypedPasswordEdit != null)
                retypedPasswordEdit.setBackgroundResource(R.drawable.edit_text_error_background);
            if (retypedPasswordLayout != null)
                retypedPasswordLayout.setError(getString(R.string.mess_mismatching_password));
            if (retypedPasswordLayout != null)
                retypedPasswordLayout.setErrorTextAppearance(R.style.supplierPasswordError);
            if (retypedPasswordEdit != null)
                retypedPasswordEdit.setTextColor(getResources().getColor(R.color.warning_red));
            if (retypedPasswordEdit != null)
                retypedPasswordEdit.setBackgroundResource(R.drawable.edit_text_error_background);
        }
        return false;
    }

    /**
     * Enables the button at full opacity on the blue background only when isFormValid passes;
     * otherwise it is disabled and dimmed to 30% opacity. The enable path reaches the button
     * through the view cache by ViewIds, the disable path through the field set in bindViews.
     */
    private void updateSubmitButton() {
        if (isFormValid()) {
            ((Button) findCachedViewById(ViewIds.changePasswordButton)).setEnabled(true);
            ((Button) findCachedViewById(ViewIds.changePasswordButton)).setBackgroundColor(colorOf(R.color.journey_blue));
            ((Button) findCachedViewById(ViewIds.changePasswordButton)).setAlpha(1.0f);
        } else {
            if (changePasswordButton != null)
                changePasswordButton.setEnabled(false);
            if (changePasswordButton != null)
                changePasswordButton.setAlpha(0.3f);
        }
    }


    /**
     * --------------------------------------------------------------------------------
     * View Setup
     * --------------------------------------------------------------------------------
     */

    private void bindViews(View view) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        TextInputLayout oldPasswordLayout = view.findViewById(R.id.textInputLayoutOld);

        newPasswordLayout = view.findViewById(R.id.textInputLayoutNew);
        retypedPasswordLayout = view.findViewById(R.id.textInputLayoutRetyped);
        changePasswordButton = view.findViewById(R.id.changePasswordButton);
        // The button starts disabled and dimmed, the same state updateSubmitButton gives an
        // invalid form.
        if (changePasswordButton != null)
            changePasswordButton.setEnabled(false);
        if (changePasswordButton != null)
            changePasswordButton.setAlpha(0.3f);
        oldPasswordEdit = view.findViewById(R.id.editTextOldPassword);
        newPasswordEdit = view.findViewById(R.id.editTextNewPassword);
        retypedPasswordEdit = view.findViewById(R.id.editTextRetypedPassword);

        oldToggleIcon = view.findViewById(R.id.imgShowHideOld);
        newToggleIcon = view.findViewById(R.id.imgShowHideNew);
        retypedToggleIcon = view.findViewById(R.id.imgShowHideRetyped);

    }


    /**
     * Wires the three show/hide toggles, one text watcher per field and the submit click.
     */
    private void setupListeners(View view) {
        if (oldToggleIcon != null)
            oldToggleIcon.setOnClickListener(v -> {
                // Each tap swaps the transformation method and the icon and flips the shared
                // static flag: when the flag is true the text is shown plainly and the flag
                // becomes false; otherwise the text is masked and the flag becomes true.
                if (oldPasswordVisible) {
                    if (oldPasswordEdit != null)
                        oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldPasswordVisible = false;
                    if (oldToggleIcon != null)
                        oldToggleIcon.setImageResource(R.drawable.ic_hide_password);
                } else {
                    if (oldPasswordEdit != null)
                        oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldPasswordVisible = true;
                    if (oldToggleIcon != null)
                        oldToggleIcon.setImageResource(R.drawable.ic_show_password);
                }
            });


        if (newToggleIcon != null)
            newToggleIcon.setOnClickListener(v -> {
                // Same toggle pattern as the old-password icon, driven by newPasswordVisible.
                if (newPasswordVisible) {
                    if (newPasswordEdit != null)
                        newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordVisible = false;
                    if (newToggleIcon != null)
                        newToggleIcon.setImageResource(R.drawable.ic_hide_password);
                } else {
                    if (newPasswordEdit != null)
                        newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordVisible = true;
                    if (newToggleIcon != null)
                        newToggleIcon.setImageResource(R.drawable.ic_show_password);
                }
            });



        if (retypedToggleIcon != null)
            retypedToggleIcon.setOnClickListener(v -> {
                // Same toggle pattern again, driven by retypedPasswordVisible.
                if (retypedPasswordVisible) {
                    if (retypedPasswordEdit != null)
                        retypedPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    retypedPasswordVisible = false;
                    if (retypedToggleIcon != null)
                        retypedToggleIcon.setImageResource(R.drawable.ic_hide_password);
                } else {
                    if (retypedPasswordEdit != null)
                        retypedPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    retypedPasswordVisible = true;
                    if (retypedToggleIcon != null)
                        retypedToggleIcon.setImageResource(R.drawable.ic_show_password);
                }
            });


        // The old-password watcher only refreshes the icon and background and rechecks the button,
        // since isFormValid needs this field to be non-empty.
        if (oldPasswordEdit != null)
            oldPasswordEdit.addTextChangedListener(new TextWatcher() {
                // Called before, during and after each edit, so the icon follows the text at every
                // step.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    updateIconVisibility(oldPasswordEdit, oldToggleIcon);
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    updateIconVisibility(oldPasswordEdit, oldToggleIcon);
                    if (oldPasswordEdit != null)
                        oldPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
                }

                @Override
                public void afterTextChanged(Editable string) {
                    updateIconVisibility(oldPasswordEdit, oldToggleIcon);
                    updateSubmitButton();
                }
            });

        if (newPasswordEdit != null)
            newPasswordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    updateIconVisibility(newPasswordEdit, newToggleIcon);
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    updateIconVisibility(newPasswordEdit, newToggleIcon);
                    if (newPasswordEdit != null)
                        newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
                    // Validation runs on every keystroke, so the layout's message and colour track
                    // the current text.
                    validateNewPassword(String.valueOf(newPasswordEdit != null ? newPasswordEdit.getText() : null));
                }

                @Override
                public void afterTextChanged(Editable string) {
                    updateIconVisibility(newPasswordEdit, newToggleIcon);
                    if (newPasswordEdit != null)
                        newPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
                    // Any edit to the new password clears the retyped field, which fires the
                    // retyped watcher with empty text and makes the user type the match again.
                    if (retypedPasswordEdit != null)
                        retypedPasswordEdit.setText("");
                    // Runs after the clear above, so isFormValid sees an empty retyped field and
                    // the button ends up disabled.
                    updateSubmitButton();
                }
            });

        if (retypedPasswordEdit != null)
            retypedPasswordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    updateIconVisibility(retypedPasswordEdit, retypedToggleIcon);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateIconVisibility(retypedPasswordEdit, retypedToggleIcon);
                    if (retypedPasswordEdit != null)
                        retypedPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
                    // Rechecks the match on every keystroke of the retyped field.
                    validateRetypedPassword(String.valueOf(retypedPasswordEdit != null ? retypedPasswordEdit.getText() : null));
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateIconVisibility(retypedPasswordEdit, retypedToggleIcon);
                    // Restores the plain background only when the layout shows no error, so a
                    // mismatch keeps the error background set by validateRetypedPassword.
                    if (retypedPasswordEdit != null && (retypedPasswordLayout == null || retypedPasswordLayout.getError() == null))
                        retypedPasswordEdit.setBackground(getResources().getDrawable(R.drawable.bg_white_with_divider));
                    updateSubmitButton();
                }
            });

        if (changePasswordButton != null)
            changePasswordButton.setOnClickListener(v -> {
                // Progress is shown before the request and hidden first thing in both callbacks.
                showProgress();
                String oldPassword =
                        String.valueOf((oldPasswordEdit != null) ? oldPasswordEdit.getText() : null);
                String newPassword =
                        String.valueOf((newPasswordEdit != null) ? newPasswordEdit.getText() : null);
                // Sends the field texts as they are; the retyped text is not sent, since the
                // button can only be enabled when it equals the new one.
                new UserApi().changePassword(oldPassword, newPassword, new ResultCallback<ChangePasswordResponse>() {
                    @Override
                    public void onSuccess(ApiResult<ChangePasswordResponse> value) {
                        hideProgress();
                        // result stays null when the reply has no nested
                        // EsmaChangePasswordResponse object, which falls through to the
                        // wrong-old-password message.
                        String result = null;
                        EsmaChangePasswordResult esmaChangePasswordResult =
                                value.getValue().getEsmaChangePasswordResponse();
                        if (esmaChangePasswordResult != null) {
                            result = esmaChangePasswordResult.getResult();
                        }
                        if (Intrinsics.areEqual(result, ChangePasswordStatus.SUCCESS.name())) {
                            // When SHOW_MORE is set, a successful change first ends that flow and
                            // then the success dialog is shown.
                            boolean redirectToEnpass = AppPreferences.getInstance(getActivity()).getBoolean("SHOW_MORE");
                            if (redirectToEnpass) {
                                finishPasswordChangeFlow();
                            }
                            DialogHelper.showMessage(getContext(),
                                    getString(R.string.mess_password_change_success));
                        } else if (Intrinsics.areEqual(result, ChangePasswordStatus.FAILED.name())) {
                            DialogHelper.showMessage(getContext(),
                                    getString(R.string.mess_invalid_password));
                        } else
                            DialogHelper.showMessage(getContext(),
                                    getString(R.string.mess_wrong_oldpassword));


                    }

                    @Override
                    public void onFailure(ApiError error) {
                        hideProgress();
                        // Failed requests go to ErrorHandler together with the hosting activity.
                        new ErrorHandler().handleError(getActivity(), error);
                    }
                });
            });


    }

    /**
     * Clears SHOW_MORE so isBackEnabled stops prompting for logout, tells the parent stack it is
     * visible again and asks the activity to enable tabs.
     */
    private void finishPasswordChangeFlow() {
        AppPreferences.getInstance(getActivity()).putBoolean("SHOW_MORE", false);
        getParentStack().onVisible();
        sendMessage(ActivityCommand.ENABLE_TAB);
    }

    /**
     * --------------------------------------------------------------------------------
     * Fragment Lifecycle
     * --------------------------------------------------------------------------------
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_change_pass_title));
        sendMessage(ActivityCommand.HIDE_PROFILE_PIC);
        // bindViews must come before setupListeners, since listeners attach only to the views
        // found there.
        bindViews(view);
        setupListeners(view);
    }


    @Override
    public boolean isBackEnabled() {
        // While SHOW_MORE is set, back asks the user to confirm logout and is blocked by returning
        // false; otherwise the base class decides.
        boolean redirectToEnpass = AppPreferences.getInstance(getActivity()).getBoolean("SHOW_MORE");
        if (redirectToEnpass) {
            SessionManager.Companion.confirmLogout(getActivity());
            return false;
        }
        return super.isBackEnabled();
    }

    @Override
    public void clearCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Looks up a view under the current root once and keeps it in viewCache keyed by the boxed id;
     * returns null without caching when the fragment has no view. A null lookup is stored, but
     * because get then returns null the search is repeated on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null)
                return null;
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing once the view is torn down keeps the cache from handing out views of a
        // destroyed hierarchy after a new view is created.
        clearCache();
    }
}
