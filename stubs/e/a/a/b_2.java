/*
 * Stand-in for the CircularReveal library's animator wrapper (io.codetail.animation.SupportAnimator;
 * no registry serves the library). It wraps the platform circular-reveal Animator that d_2 builds.
 * Called members only: a(listener) adds a listener, b() gives the reversed reveal.
 */
package e.a.a;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Interpolator;

public final class b_2 {

    /** Listener of the reveal: a() start, b() end, c() cancel, d() repeat. */
    public interface a_2 {
        void a();

        void b();

        void c();

        void d();
    }

    private final Animator animator;
    private final View target;
    private final int centerX;
    private final int centerY;
    private final float startRadius;
    private final float endRadius;

    b_2(View target, int centerX, int centerY, float startRadius, float endRadius) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.animator = ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void cancel() {
        animator.cancel();
    }

    public void start() {
        animator.start();
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /** The same reveal run backwards, from the end radius to the start radius. */
    public b_2 b() {
        return new b_2(target, centerX, centerY, endRadius, startRadius);
    }

    /** Adds a listener. */
    public void a(final a_2 listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d();
            }
        });
    }
}
