/*
 * Runs an idle countdown while the app is stopped and reports session events through Callback2.
 * ON_STOP starts the countdown, and ON_START cancels it. IdleTimer ticks each second. The first
 * tick below the warning threshold during a background period calls onSessionTimeout. When the
 * countdown finishes, timedOut is set, and the next ON_START calls onSessionResume. The listener
 * and the inner timer share timedOut, inBackground and callback.
 */
package ae.gov.telvetro;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.profile.SessionUtils;

/**
 * Observer for lifecycle stop/start events. Going to the background starts an idle countdown and
 * returning to the foreground cancels it. The callback is set by whoever registers the listener,
 * before any event reaches the branches that call it.
 */
public final class LifecycleListener implements LifecycleObserver {

    public interface Callback2 {
        void onSessionTimeout();
        void onSessionResume();
    }

    private final IdleTimer timer;
    private Boolean timedOut;
    private Boolean inBackground;
    private Callback2 callback;

    public LifecycleListener() {
        // The value is in milliseconds despite the variable name. The default is 5 × 60 × 1000 =
        // 300000 ms.
        int minutes = 5 * 60 * 1000;

        if(SessionUtils.Companion.getSessionTimeoutMinutes() != null){
            // For example, a setting of 10 gives 600000 ms. The length is fixed here, at
            // construction.
            minutes = SessionUtils.Companion.getSessionTimeoutMinutes() * 60 * 1000;
        }

        timedOut = false;
        inBackground = false;
        timer = new IdleTimer(minutes, 1000);
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private final void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void  onMoveToBackground() {
        timer.start();
       // Resetting timedOut starts each background period fresh. Setting inBackground arms the
       // one-shot warning in onTick.
       this.timedOut = false; this.inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        this.stopTimer(); this.inBackground = false;
        // timedOut is set only by IdleTimer.onFinish, so the resume callback runs only after a
        // full countdown elapsed before this ON_START.
        if (this.timedOut) {
            this.callback.onSessionResume();
        }
    }

    private final class IdleTimer extends CountDownTimer {

        @Override
        public void onTick(long millisLeft) {
            if(!SessionUtils.Companion.isTimeoutWarningDisabled()) {
                Integer timeoutMinutes = SessionUtils.Companion.getSessionTimeoutMinutes();
                // less than 60% of the timeout is left
                if (millisLeft < timeoutMinutes * 36000) {
                    if (inBackground) {
                        callback.onSessionTimeout();
                        // Clearing the flag makes later ticks skip the warning, so it fires at
                        // most once per background period.
                        inBackground = false;
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            // This leaves timedOut set for onMoveToForeground to act on.
            timedOut = true; stopTimer();
        }

        IdleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }



}
