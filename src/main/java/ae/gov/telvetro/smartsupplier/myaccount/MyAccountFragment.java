/*
 * Builds the My Account screen inside a fragment stack. Once the view exists, it binds the layout,
 * shows or hides the biometric row and sets the row icons. It then wires the two navigation rows
 * and the biometric switch. Each navigation tap logs an analytics event labelled by the tapped
 * view's id and pushes the target fragment onto the parent stack. The switch saves the biometric
 * flag to preferences. When it is turned on with no credential saved yet, it also copies a
 * username and password from this fragment's arguments into preferences.
 */
package ae.gov.telvetro.smartsupplier.myaccount;

import ae.gov.telvetro.logging.LogApi;
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment;
import ae.gov.telvetro.smartsupplier.appbase.common.AnalyticsConstants;
import ae.gov.telvetro.smartsupplier.changepassword.ChangePasswordFragment;
import ae.gov.telvetro.smartsupplier.databinding.AbstractProfileBinding;
import ae.gov.telvetro.smartsupplier.personalinfo.PersonalInfoFragment;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.MoreEventType;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.appdynamics.eumagent.runtime.c_2;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Objects;

public final class MyAccountFragment extends BaseFragment {

	/**
	 * Set in onViewCreated from the layout's mainlayout view, and read by every setup method
	 * below, so those methods must run after that binding.
	 */
	private AbstractProfileBinding myAccountVcBinding;

	private void setupListeners(@NonNull View view) {
		setNavigationClick(myAccountVcBinding.textViewPersonalInfo, PersonalInfoFragment.class, MoreEventType.EVENT_MORE_MY_ACCOUNT);
		setNavigationClick(myAccountVcBinding.textViewChangePassword, ChangePasswordFragment.class, MoreEventType.EVENT_MORE_MY_ACCOUNT);
		// This listener is attached after setupIconsAndTouchId has already set the initial checked
		// state, so restoring the saved value does not fire it and rewrite preferences.
		myAccountVcBinding.switchTouchid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// On enabling, keep the credentials passed in the arguments if none are stored yet
				if (isChecked && MyAccountFragment.this.getArguments() != null) {
					if (!AppUtils.INSTANCE.isFingerprintCredentialSaved(Objects.requireNonNull(MyAccountFragment.this.getContext()))) {
						AppUtils.INSTANCE.putStringPref("fingerprint_password", MyAccountFragment.this.getArguments().getString("fingerprint_password"), Objects.requireNonNull(MyAccountFragment.this.getContext()));
						AppUtils.INSTANCE.putStringPref("fingerprint_username", MyAccountFragment.this.getArguments().getString("fingerprint_username"), Objects.requireNonNull(MyAccountFragment.this.getContext()));
					}
				}

				// Runs for both on and off, even when there are no arguments, so turning the
				// switch off changes only this flag and leaves any stored credentials in place.
				AppUtils.INSTANCE.putBooleanPref("BIOMETRICS_SETTINGS_ENABLE", isChecked, Objects.requireNonNull(MyAccountFragment.this.getContext()));
			}
		});
	}

	private void setupIconsAndTouchId(@NonNull View view) {
		if (AppUtils.INSTANCE.isFingerprintReady(Objects.requireNonNull(this.getContext()))) {
			myAccountVcBinding.enableTouchidView.setVisibility(View.VISIBLE);
			// Shows the saved flag, which defaults to off if it was never written.
			myAccountVcBinding.switchTouchid.setChecked(AppUtils.INSTANCE.getBooleanPref("BIOMETRICS_SETTINGS_ENABLE", false, Objects.requireNonNull(getContext())));
		} else {
			myAccountVcBinding.enableTouchidView.setVisibility(View.GONE);
		}


		// Icons are set only while the fragment is attached to an activity, and they go in the
		// start slot, which is the right side in a right-to-left layout.
		if (getActivity() != null) {
			myAccountVcBinding.textViewPersonalInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_ss_personal_info), null, null, null);
			myAccountVcBinding.textViewChangePassword.setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_ss_changepass), null, null, null);
			myAccountVcBinding.textViewEnableTouchid.setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_ss_touchid), null, null, null);
		}
	}

	private void setNavigationClick(View view, final Class<? extends BaseFragment> clazz, final MoreEventType eventType) {
		c_2.w(view, new View.OnClickListener() {

			@Override
			public void onClick(@NonNull View inView) {
				// Stays empty for any view id not listed below.
				String label = "";

				int id = inView.getId();
				switch (id) {
					case R.id.textView_personal_info:
						label = "Personal Information";
						break;
					case R.id.textView_change_password:
						label = "Change Password";
						break;
					case R.id.textView_enable_touchid:
						label = "Enable Touch ID";
						break;
				}

				LogApi.logFullEvent(AnalyticsConstants.instance.getMoreTabOptionEvent(), TAG, AnalyticsConstants.instance.getNoneLabel(), label);
				// The target fragment opens with null arguments, so it receives nothing from this
				// screen.
				getParentStack().showFragment(clazz, null);
			}
		});
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle(getString(R.string.my_account));
		myAccountVcBinding = (AbstractProfileBinding) DataBindingUtil.bind(view.findViewById(R.id.mainlayout));
		sendMessage(ActivityCommand.HIDE_PROFILE_PIC);
		setupIconsAndTouchId(view);
		setupListeners(view);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.my_account_vc;
	}

	@Override
	public void onVisible() {
		super.onVisible();

	}


	/**
	 * Used as the analytics tag in navigation events and returned by getTag2.
	 */
	private static final String TAG = "More";

	@NotNull
	public static final String getTag2() {
		return TAG;
	}

	private HashMap viewCache;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearCache();
	}

	@Override
	public void clearCache() {
		// Copes with a map that was never created.
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

}
