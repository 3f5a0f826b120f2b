/*
 * Runs one fingerprint scan through FingerprintManager (API 23) and passes the system callbacks on
 * to an optional AuthListener. authenticate starts a scan tied to a fresh CancellationSignal.
 * cancel fires that signal and marks the instance as cancelled, so the error callback that follows
 * a cancellation is not reported as an error. Help messages are dropped, and callbacks that arrive
 * while no listener is set are also lost, so setListener should come before authenticate.
 */
package app.net.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(23)
public final class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {
    /**
     * Holds the signal for the running scan; it is null before the first scan and after cancel.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Tells onAuthenticationError that an error came from our own cancel.
     */
    private boolean cancelled;
    private AuthListener listener;

    public FingerprintAuthenticator() {
    }

    /**
     * The context is only null-checked and is not kept.
     */
    public FingerprintAuthenticator(Context context) {
        this();
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final void setListener(AuthListener authListener) {
        this.listener = authListener;
    }

    public final void authenticate(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        Intrinsics.checkParameterIsNotNull(fingerprintManager, "fingerprintManager");
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Clearing the flag lets errors from this new scan reach the listener even after an
        // earlier cancel.
        this.cancelled = false;
        this.cancellationSignal = cancellationSignal;
        // Passing a null handler makes the framework deliver callbacks on the main thread's
        // looper; flags must be 0.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public final void cancel() {
        CancellationSignal cancellationSignal = this.cancellationSignal;
        // A second cancel without a new authenticate finds no signal and does nothing.
        if (cancellationSignal != null) {
            this.cancelled = true;
            cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors after our own cancel are swallowed, so the listener only hears about failures it
        // did not cause.
        if (this.cancelled) {
            return;
        }
        AuthListener authListener = this.listener;
        if (authListener != null) {
            authListener.onError();
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public void onAuthenticationFailed() {
        AuthListener authListener = this.listener;
        if (authListener != null) {
            authListener.onFailure();
        }
    }

    @Override // android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        Intrinsics.checkParameterIsNotNull(authenticationResult, "result");
        AuthListener authListener = this.listener;
        if (authListener != null) {
            authListener.onAuthenticated();
        }
    }

    public interface AuthListener {
        void onAuthenticated();

        void onError();

        void onFailure();
    }
}
