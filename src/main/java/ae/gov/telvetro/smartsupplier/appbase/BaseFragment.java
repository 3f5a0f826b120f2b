/*
 * Base for screens that talk to their host activity only through an ActivityMessenger, which both
 * onAttach paths look up before any message is sent. Each message is an android Message whose what
 * is an ActivityCommand value, used for the title text, back-button visibility and similar
 * requests. The fragment keeps its title, back-button choice and last options menu so onVisible
 * can send them again and refresh the menu. The more-actions item opens a bottom-menu dialog, and
 * its report-issue option captures the current view as PNG bytes and pushes a BugReportFragment
 * onto the parent stack.
 */
package ae.gov.telvetro.smartsupplier.appbase;

import ae.gov.telvetro.smartsupplier.bottommenu.BottomMenu;
import ae.gov.telvetro.smartsupplier.bottommenu.MenuOption;
import ae.gov.telvetro.smartsupplier.bugreport.BugReportFragment;
import ae.gov.telvetro.ui.ViewCapture;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.ui2.ActivityMessenger;
import ae.gov.telvetro.utils.BitmapUtils;
import ae.gov.telvetro.utils.LocaleUtils;
import ae.gov.telvetro.utils.LocaleUtils2;
import ae.belvatro.smartsupplier.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import kotlin.TuplesKt;

public abstract class BaseFragment extends ae.gov.telvetro.nav.BaseFragment implements BottomMenu.OptionListener {

    /**
     * Set only by attachCommunicator; sendMessage and sendMessageWithData use it, so they need the
     * fragment to be attached first.
     */
    private ActivityMessenger communicator;

    /**
     * Stored by setTitle and sent again from onVisible; stays null until setTitle is called.
     */
    private String title;
    /**
     * The last menu passed to onCreateOptionsMenu, kept so it can be cleared on pause and before
     * inflating again.
     */
    private Menu menu;
    /**
     * Once set by hideBackButtonAction, nothing in this class sets it back to false, so each later
     * onVisible hides the back button.
     */
    private boolean hideBackButton;

    public BaseFragment() {
        new Handler(new MessageHandler());
    }

    /**
     * Both onAttach overloads route to attachCommunicator, so whichever one the framework calls, a
     * host without ActivityMessenger fails at attach time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachCommunicator(activity);
    }

    /**
     * A null context also fails the instanceof test and so throws the RuntimeException.
     */
    private void attachCommunicator(Context context) {
        if (context instanceof ActivityMessenger) {
            communicator = (ActivityMessenger) context;
        } else {
            throw new RuntimeException(context + " must implement FragmentCommunicator");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachCommunicator(context);
    }

    public final String getTitle() {
        return title;
    }

    public final void hideBackButtonAction() {
        this.hideBackButton = true;
        sendMessage(ActivityCommand.HIDE_BACK_BUTTON);
    }

    public final void onMessageReceived(int msgh) {
    }

    @Override
    public void onBottomMenuOption(String tag, MenuOption option) {
        // Only the report_issue option is handled and other options are ignored. The bundle
        // carries the captured view as PNG bytes under BYTEARRAY, the title under TITLE (null if
        // setTitle was never called) and the fixed journey "Native".
        if (option.getOptionId() == R.id.report_issue) {
            BugReportFragment bugReport = new BugReportFragment();
            bugReport.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("BYTEARRAY", BitmapUtils.toPngBytes(ViewCapture.toBitmap(getView()))),
                    TuplesKt.to("TITLE", getTitle()),
                    TuplesKt.to("JOURNEY", "Native")));
            getParentStack().pushFragment(bugReport);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the navBar view only if this fragment's layout contains one.
        if (view.findViewById(R.id.navBar) != null) {
            view.findViewById(R.id.navBar).setVisibility(View.GONE);
        }
        // Applies the grey background only when the layout gave the root view none.
        if (view.getBackground() == null) {
            view.setBackgroundColor(this.getResources().getColor(R.color.bg_grey));
        }
        // The view always starts with the back button shown; onVisible then applies the
        // hideBackButton flag.
        sendMessage(ActivityCommand.SHOW_BACK_BUTTON);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When the remembered menu is the same instance passed in, clearing it first keeps the
        // more-actions item from being added twice.
        if (this.menu != null) {
            this.menu.clear();
        }
        inflater.inflate(R.menu.menu_more, menu);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the report-issue bottom menu in the child fragment manager under the tag "HI" and
        // returns true to consume the click; other items go to the superclass.
        if (item.getItemId() == R.id.more_actions) {
            BottomMenu.BottomMenuDialog menuFragment = new BottomMenu.BottomMenuDialog();
            menuFragment.setMenuRes(R.menu.menu_report_issue);
            FragmentManager childFragmentManager = getChildFragmentManager();
            menuFragment.show(childFragmentManager, "HI");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing empties the remembered menu; onVisible invalidates the options menu so it is
        // built again.
        if (menu != null) {
            menu.clear();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Sends the title again only when one was set, then restates the back-button state from
        // the flag.
        if (this.title != null) {
            sendMessageWithData(ActivityCommand.SET_TITLE_TEXT, this.title);
        }
        if (hideBackButton) {
            sendMessage(ActivityCommand.HIDE_BACK_BUTTON);
        } else {
            sendMessage(ActivityCommand.SHOW_BACK_BUTTON);
        }
        // getActivity() can be null here; the resulting exception is caught and the menu is
        // invalidated through the parent stack's activity instead.
        try {
            getActivity().invalidateOptionsMenu();
        } catch (Exception e) {
            // Without an own activity, refresh the menu through the navigation fragment's activity
            Fragment navigationFragment = getParentStack();
            navigationFragment.getActivity().invalidateOptionsMenu();
        }
    }

    protected final void applyLocale() {
        if (getActivity() != null) {
            // Uses "ar" when LocaleUtils2 reports Arabic and "en" otherwise; does nothing while
            // the fragment has no activity.
            Locale engLocale = new Locale(LocaleUtils2.isArabic() ? "ar" : "en");
            LocaleUtils.setLocale(getActivity(), engLocale);
        }
    }

    protected final void showWaitingDialog(boolean show, int timeout) {
        showProgress();
    }

    protected final void hideWaitingDialog() {
        hideProgress();
    }

    protected final int colorOf(int colorRes) {
        return this.getResources().getColor(colorRes);
    }

    /**
     * Sends the command with obj left null.
     */
    protected final void sendMessage(ActivityCommand message) {
        Message friendlyMessage = new Message();
        friendlyMessage.what = message.getValue();
        friendlyMessage.obj = null;
        communicator.sendMessageToActivity(friendlyMessage);
    }

    protected final void sendMessageWithData(ActivityCommand messageType, Object data) {
        Message friendlyMessage = new Message();
        friendlyMessage.what = messageType.getValue();
        // A null data leaves obj at its default null, so the message matches what sendMessage
        // sends.
        if (data != null) {
            friendlyMessage.obj = data;
        }
        communicator.sendMessageToActivity(friendlyMessage);
    }

    /**
     * Sends the title right away and also stores it so onVisible can send it again.
     */
    public final void setTitle(String title) {
        this.title = title;
        sendMessageWithData(ActivityCommand.SET_TITLE_TEXT, title);
    }

    protected final void showToast(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the progress indicator, then passes only message.what to onMessageReceived. Returning
     * false lets the Handler go on to its own handleMessage.
     */
    private final class MessageHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            hideProgress();
            onMessageReceived(message.what);
            return false;
        }
    }
}
