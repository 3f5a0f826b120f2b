/*
 * Hosts the onboarding journey by wrapping a DynamicJourneyFragment, built with the ONBOARDING
 * category's default arguments, in a BackStackFragment inside realtabcontent. It passes through an
 * optional FRAGMENT_MENU extra from the launching intent. As an ActivityMessenger it answers
 * getDataFromActivity only for HIDE_BACK_BUTTON. It accepts any known command in
 * sendMessageToActivity without acting on it, and it throws for a null message or an unmatched
 * value in both methods.
 */
package ae.gov.telvetro.smartsupplier.onboarding;

import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.ui2.ActivityMessenger;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;

import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

public final class OnboardingActivity extends AppCompatActivity implements ActivityMessenger {

	@NotNull
	public Message getDataFromActivity(@Nullable Message message) {
		if (null != message) {
			ActivityCommand command = ActivityCommand.getMessageByValue(message.what);
			if (null != command) {
				// The reply carries only the same what value as the request and no data.
				Message result = new Message();
				result.what = message.what;

				switch (command) {
					case HIDE_BACK_BUTTON:
						return result;
				}

				// Any known command other than HIDE_BACK_BUTTON falls through the switch to this
				// throw.
				throw new RuntimeException("Unknown Message. Not handled. " + message.what);
			} else {
				throw new RuntimeException("Unknown Message. Not handled. " + message.what);
			}
		} else {
			throw new RuntimeException("Message cannot be empty");
		}
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiHelper.INSTANCE.doNothing(this);
		this.setContentView(R.layout.activity_onboarding);
		DynamicJourneyFragment.Factory factory = DynamicJourneyFragment.Factory;
		Bundle bundle = factory.createDefaultArguments(HomeCategory.ONBOARDING, this.getApplicationContext());
		bundle.putBoolean("showRoot", false);

		// Added only when the extra is present, so without it the default arguments are left as
		// built.
		String screenTag = getIntent().getStringExtra("FRAGMENT_MENU");
		if (screenTag != null)
			bundle.putString("FRAGMENT_MENU",screenTag);

		BackStackFragment broker = BackStackFragment.newInstance(DynamicJourneyFragment.class, bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.realtabcontent, broker);
		// Putting the add on the back stack means the first back press undoes this transaction
		// before the activity itself handles back.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void sendMessageToActivity(@Nullable Message message) {
		if (null != message) {
			ActivityCommand command = ActivityCommand.getMessageByValue(message.what);
			// A known command is accepted and nothing else happens.
			if (null != command) {
			} else {
				throw new RuntimeException("Unknown Message. Not handled. " + message.what);
			}
		} else {
			throw new RuntimeException("Message cannot be empty");
		}
	}

}
