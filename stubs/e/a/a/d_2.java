/*
 * Stand-in for the CircularReveal library's factory (io.codetail.animation.ViewAnimationUtils; no
 * registry serves the library). a(...) builds a circular reveal of the view with the platform
 * animator.
 */
package e.a.a;

import android.view.View;

public final class d_2 {

    private d_2() {
    }

    /** Reveal of view around (centerX, centerY) growing from startRadius to endRadius. */
    public static b_2 a(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new b_2(view, centerX, centerY, startRadius, endRadius);
    }
}
