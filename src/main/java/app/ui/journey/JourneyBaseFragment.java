/*
 * Base for journey screens that relays commands to the host activity. The activity is captured as
 * an ActivityMessenger on attach and dropped on detach, and each command travels as a Message
 * whose what is the command's value and whose obj carries optional data. Commands sent while
 * detached are silently dropped.
 */
package app.ui.journey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import ae.gov.telvetro.nav.BaseFragment;
import ae.gov.telvetro.ui2.ActivityCommand;
import ae.gov.telvetro.ui2.ActivityMessenger;

import butterknife.ButterKnife;

public abstract class JourneyBaseFragment extends BaseFragment {

    private ActivityMessenger communicator;
    private String title;

    public String getTitle() {
        return title;
    }

    protected void sendCommand(ActivityCommand command) {
        sendCommandWithData(command, null);
    }

    protected void sendCommandWithData(ActivityCommand command, Object data) {
        Message msg = new Message();
        msg.what = command.getValue();
        if (data != null) {
            msg.obj = data;
        }
        if (communicator != null) {
            communicator.sendMessageToActivity(msg);
        }
    }

    public void setTitle(String title) {
        // The title is stored before sending, so getTitle returns it even when no activity is
        // attached to receive SET_TITLE_TEXT.
        this.title = title;
        sendCommandWithData(ActivityCommand.SET_TITLE_TEXT, title);
    }

    protected void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not an ActivityMessenger fails at once with a
        // RuntimeException.
        if (!(context instanceof ActivityMessenger)) {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentCommunicator");
        }
        communicator = (ActivityMessenger) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so commands sent after detach are dropped by the null check in
        // sendCommandWithData.
        communicator = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before SHOW_BACK_BUTTON is sent, so the host is asked for a back button
        // once the view exists.
        ButterKnife.bind(this, view);
        sendCommand(ActivityCommand.SHOW_BACK_BUTTON);
    }

    @Override
    public void onVisibleLate() {
        super.onVisibleLate();
        // If going through getActivity throws, for example because it returns null, the menu is
        // invalidated through the parent stack's activity instead.
        try {
            getActivity().invalidateOptionsMenu();
        } catch (Exception e) {
            getParentStack().getActivity().invalidateOptionsMenu();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(getActivity() instanceof ActivityMessenger)) {
            throw new RuntimeException(getActivity().toString()
                    + " must implement FragmentCommunicator");
        }
        communicator = (ActivityMessenger) getActivity();
    }
}
