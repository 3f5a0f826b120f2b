/*
 * Handler that converts messages and success or error callbacks into ResponseArgs and passes them
 * to an AsyncProgressTracker, held weakly so the binder never keeps the tracker alive. Messages go
 * to the tracker's finishRequest, optionally after being forwarded to a second handler. Direct
 * success and error calls go to the tracker's ResultCallback instead.
 */
package ae.gov.telvetro.utils.asyncprogressviewmanager;

import ae.gov.telvetro.utils.CallbackHandler;

import android.os.Handler;
import android.os.Message;
import android.os.Parcel;

import java.lang.ref.WeakReference;

public class DSGAsyncProgressViewManager$CallbackHandlerBinder extends CallbackHandler {
    
    private WeakReference<AsyncProgressTracker> managerRef;
    
    private AsyncProgressTracker.ResultCallback callback;
    
    /**
     * When set, incoming messages are forwarded here and tracker notification runs on this
     * handler's thread.
     */
    private CallbackHandler handler = null;
    
    protected DSGAsyncProgressViewManager$CallbackHandlerBinder() {
        super((Parcel) null);
    }
    
    
    /**
     * Does nothing once the tracker has been garbage collected.
     */
    private void dispatch(Object payload, ResponseArgs responseArgs){
        final AsyncProgressTracker asyncProgressTracker = managerRef.get();
        if (asyncProgressTracker != null){
            asyncProgressTracker.finishRequest(payload, responseArgs);
        }
    }
   
    
    @Override
    public void handleMessage(Message msg) {
        // The message is copied because Android may recycle the original after handleMessage
        // returns, while the copy's values are still needed when the posted runnable runs.
        final Message copy = new Message();
        copy.copyFrom(msg);
        final Object payload = copy.obj;
        
        if (handler != null){
            handler.sendMessage(copy);
            // Posted after the forwarded copy on the same handler, so that handler processes the
            // message before the tracker is told.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A what of 1 maps to SUCCESS, and any other code maps to SERVER_ERROR.
                    dispatch(payload, ResponseArgs.ofCode(copy.what));
                }
            });
        }
        else{
            dispatch(payload, ResponseArgs.ofCode(copy.what));
        }
        
    }
    
    @Override
    public void dispatchSuccess(Object obj) {
        final AsyncProgressTracker asyncProgressTracker = managerRef.get();
        if (asyncProgressTracker != null){
            // The success path reports code 1 through the ResultCallback and does not call
            // finishRequest.
            callback.handle(obj, ResponseArgs.ofCode(1));
        }
    }
    
    @Override
    public void dispatchError(Throwable throwable) {
        final AsyncProgressTracker asyncProgressTracker = managerRef.get();
        if (asyncProgressTracker != null){
            // The payload is null and the throwable is kept, so the result reads as SERVER_ERROR.
            callback.handle(null, ResponseArgs.ofThrowable(throwable));
        }
    }
}
