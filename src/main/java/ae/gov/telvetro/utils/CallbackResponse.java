/*
 * Base callback whose onSuccess and onError do nothing until overridden. handleMessage returns
 * true without acting, so every message is consumed and the Handler's own handleMessage never
 * runs. The WHAT codes tag messages sent by CallbackHandler. Parceling writes no data, and the
 * base CREATOR rebuilds a plain CallbackResponse.
 */
package ae.gov.telvetro.utils;

import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackResponse implements Handler.Callback, Parcelable {
    private static final String TAG = CallbackResponse.class.getSimpleName();
    /**
     * Message.what values CallbackHandler uses for errors (-1) and successes (1).
     */
    public static final int WHAT_ERROR = -1, WHAT_SUCCESS = 1;
    public static final Creator<CallbackResponse> CREATOR = new Creator<CallbackResponse>() {
        @Override
        public CallbackResponse createFromParcel(Parcel in) {
            return new CallbackResponse(in);
        }

        @Override
        public CallbackResponse[] newArray(int size) {
            return new CallbackResponse[size];
        }
    };

    @Override
    public boolean handleMessage(Message message) {
        return true;
    }

    public void onSuccess(Object obj) {

    }

    public void onError(Throwable throwable) {

    }

    public CallbackResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CallbackResponse(Parcel in) {
    }
}
