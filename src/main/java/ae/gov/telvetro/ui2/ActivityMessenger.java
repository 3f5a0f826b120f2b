package ae.gov.telvetro.ui2;

import android.os.Message;

/**
 * Sends messages to the hosting activity.
 */

public interface ActivityMessenger {
    /**
     * Passes a prepared Message on to the activity hosting the caller.
     */
    void sendMessageToActivity(Message message);

    /**
     * Asks the hosting activity for data; the answer comes back as a Message of the same command.
     */
    Message getDataFromActivity(Message message);
}
