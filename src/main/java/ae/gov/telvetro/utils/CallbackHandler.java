/*
 * Delivers a result or error either straight to its CallbackResponse or, when it has none, as a
 * Message tagged WHAT_SUCCESS or WHAT_ERROR. The response is also installed as the
 * Handler.Callback, so posted messages reach CallbackResponse.handleMessage. Parceling writes only
 * the response. The rebuilt handler comes from Handler's no-argument constructor, so it has no
 * Callback and binds to the unparceling thread's looper.
 */
package ae.gov.telvetro.utils;

import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackHandler extends Handler implements Parcelable {
    public static final Creator<CallbackHandler> CREATOR = new Creator<CallbackHandler>() {
        @Override
        public CallbackHandler createFromParcel(Parcel in) {
            return new CallbackHandler(in);
        }

        @Override
        public CallbackHandler[] newArray(int size) {
            return new CallbackHandler[size];
        }
    };
    /**
     * Null when constructed with null or unparceled from a null entry; only then do dispatches
     * travel as queued messages.
     */
    private CallbackResponse response = null;

    public CallbackHandler(CallbackResponse callback) {
        super(callback);
        response = callback;
    }


    public void dispatchError(final Throwable throwable) {
        // With a response, the callback runs synchronously on the calling thread, not on this
        // handler's looper.
        if (response != null)
            response.onError(throwable);
        else {
            Message message = new Message();
            message.obj = throwable;
            message.what = CallbackResponse.WHAT_ERROR;
            sendMessage(message);
        }
    }

    public void dispatchSuccess(final Object result) {
        if (response != null)
            response.onSuccess(result);
        else {
            Message message = new Message();
            message.obj = result;
            message.what = CallbackResponse.WHAT_SUCCESS;
            sendMessage(message);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.response, flags);
    }

    /**
     * Only the response field is restored; the implicit super() gives this handler no
     * Handler.Callback.
     */
    protected CallbackHandler(Parcel in) {
        this.response = in.readParcelable(CallbackResponse.class.getClassLoader());
    }
}
