/*
 * Shows a full-screen, theme-tinted progress dialog and keeps one ProgressLoader per tag in a
 * static map, so callers that use the same tag share one dialog. Callers get an instance from
 * getInstance, configure it through the setters, then call show2. hide schedules the dismissal 100
 * ms later and removes the tag from the map, so the next getInstance for that tag builds a fresh
 * loader. The static currentTag records the last shown loader so that show2 can dismiss it. The
 * offset and visibility flags are read only in LoaderDialog.onCreate, which Android runs on the
 * dialog's first show, so they must be set before that.
 */
package ae.gov.telvetro.loader;

import ae.gov.telvetro.IdResources;
import ae.gov.telvetro.LayoutRes;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.model.Theme;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class ProgressLoader {

    /**
     * Tag of the loader that most recently called show2; it is shared by all instances and hide
     * does not clear it.
     */
    private static String currentTag;
    /**
     * Registry keyed by tag: getInstance adds an entry, and only a hide whose delayed task still
     * finds the HIDING state removes it.
     */
    private static HashMap<String, ProgressLoader> instances = new HashMap<>();
    private LoaderDialog dialog;
    private Fragment fragment = null;
    /**
     * These flags are read in LoaderDialog.onCreate, so changes made after the dialog's first show
     * do not alter its layout.
     */
    private boolean statusBarOffset = false, actionBarOffset = false, opaqueVisible = true, canceledOnTouchOutside = true, gitImageVisible = false;
    private boolean showing;
    private boolean cancelable = true;
    /**
     * Guards the delayed dismissal in hide: a show2 between hide and the task's run sets SHOWING,
     * so the task does nothing.
     */
    private LoaderState state = LoaderState.NONE;
    private String tag;

    /**
     * Private, so instances come only from getInstance; the dialog uses the Holo light progress
     * theme.
     */
    private ProgressLoader(Context context) {
        dialog = new LoaderDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * Returns the existing loader for tag and ignores context, or else builds a loader that is not
     * cancelable and registers it. Example: two calls with tag "login" return the same object
     * until a hide has removed that entry.
     */
    public static ProgressLoader getInstance(Context context, String tag) {
        ProgressLoader instance = null;

        if (instances.containsKey(tag)) {
            instance = instances.get(tag);
        } else {
            instance = new ProgressLoader(context);
            instance.setCancelable(false);
            instance.tag = tag;
            instances.put(tag, instance);
        }

        return instance;
    }

    private boolean isFragmentHidden() {
        return fragment != null && fragment.isHidden();
    }

    private boolean isFragmentVisible() {
        return fragment != null && fragment.isVisible();
    }

    /**
     * Dismisses only when the dialog is showing, and discards any exception thrown by dismiss.
     */
    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks HIDING and defers the real dismissal by 100 ms on a Handler bound to the calling
     * thread's Looper, so a show2 that arrives in that window cancels the hide; the calling thread
     * therefore needs a Looper.
     */
    public void hide() {
        state = LoaderState.HIDING;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == LoaderState.HIDING) {
                    dismissDialog();
                    showing = false;
                    fragment = null;
                    state = LoaderState.NONE;
                    // With the entry removed, later getInstance calls for this tag get a new
                    // loader and a new dialog.
                    instances.remove(tag);
                }
            }
        }, 100);
    }

    /**
     * The flag is also kept on the loader because onCreate applies it to the dialog again with
     * setCancelable.
     */
    public ProgressLoader setCancelable(boolean flag) {
        cancelable = flag;
        dialog.setCancelable(flag);
        return this;
    }

    public void setActionBarOffset(boolean actionBarOffset) {
        this.actionBarOffset = actionBarOffset;
    }

    public void setStatusBarOffset(boolean statusBarOffset) {
        this.statusBarOffset = statusBarOffset;
    }

    public ProgressLoader setIndeterminate(boolean indeterminate) {
        dialog.setIndeterminate(indeterminate);
        return this;
    }

    public ProgressLoader setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public ProgressLoader setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    public ProgressLoader setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /**
     * Dismisses the previously shown loader when its tag differs and this loader's fragment is
     * visible. It then records this tag, marks SHOWING and shows the dialog, unless the dialog is
     * already up or the fragment is hidden; with no fragment the dialog is shown.
     */
    public void show2() {
        if (currentTag != null && instances.containsKey(currentTag) && currentTag != tag && isFragmentVisible()) {
            instances.get(currentTag).dismissDialog();
        }

        currentTag = tag;
        state = LoaderState.SHOWING;
        // SHOWING is set before this return, so a pending hide is still cancelled even when the
        // dialog is already on screen.
        if (dialog.isShowing()) {
            return;
        }

        if (!isFragmentHidden()) {
            dialog.show();
        }

    }

    private enum LoaderState {NONE, SHOWING, HIDING }

    /**
     * Inner class, so onCreate can read the outer loader's flags when it builds the layout on the
     * first show.
     */
    private class LoaderDialog extends ProgressDialog {

        public LoaderDialog(Context context, int theme) {
            super(context, theme);
        }

        /**
         * Collects alpha animators for the dialog and both holders, plus scale animators from 0.16
         * to 1, into one AnimatorSet played together; as a side effect it sets both holders
         * VISIBLE.
         */
        @SuppressLint("ObjectAnimatorBinding")
        private Animator buildShowAnimation(View holder, View holderShadow) {
            List<Animator> animators = new ArrayList<>();

            ObjectAnimator o1 = ObjectAnimator.ofPropertyValuesHolder(ProgressLoader.LoaderDialog.this,
                    PropertyValuesHolder.ofFloat("alpha", 1f));
            o1.setInterpolator(new AccelerateInterpolator());
            o1.setDuration(250);

            animators.add(o1);

            holder.setVisibility(View.VISIBLE);
            ObjectAnimator o2 = ObjectAnimator.ofPropertyValuesHolder(holder,
                    PropertyValuesHolder.ofFloat("alpha", 1f));
            o2.setInterpolator(new AccelerateInterpolator());
            o2.setDuration(400);
            animators.add(o2);
            ObjectAnimator o2ScaleX = ObjectAnimator.ofFloat(holder, "scaleX", 0.16f, 1f);
            ObjectAnimator o2ScaleY = ObjectAnimator.ofFloat(holder, "scaleY", 0.16f, 1f);
            animators.add(o2ScaleX);
            animators.add(o2ScaleY);
            o2ScaleX.setDuration(200);
            o2ScaleY.setDuration(200);

            holderShadow.setVisibility(View.VISIBLE);
            ObjectAnimator o3 = ObjectAnimator.ofPropertyValuesHolder(holderShadow,
                    PropertyValuesHolder.ofFloat("alpha", 1f));
            o3.setInterpolator(new AccelerateInterpolator());
            o3.setDuration(400);
            animators.add(o3);
            ObjectAnimator o3ScaleX = ObjectAnimator.ofFloat(holderShadow, "scaleX", 0.16f, 1f);
            ObjectAnimator o3ScaleY = ObjectAnimator.ofFloat(holderShadow, "scaleY", 0.16f, 1f);
            animators.add(o3ScaleX);
            animators.add(o3ScaleY);
            o3ScaleX.setDuration(200);
            o3ScaleY.setDuration(200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            return animatorSet;
        }

        /**
         * Looks up the platform dimen status_bar_height by name and returns its pixel size, or 0
         * when no resource id is found.
         */
        public int getStatusBarHeight() {
            int result = 0;
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getContext().getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A full-size window with no dim and no window animation, centred.
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            // With outside-touch watching on, taps outside arrive as ACTION_OUTSIDE, which
            // onTouchEvent turns into cancel().
            if (!canceledOnTouchOutside) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }
            getWindow().setDimAmount(0.0F);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(0);

            // Setting the status bar colour needs API 21; the bar takes the active theme's primary
            // shade.
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ThemeManager.getInstance().getActiveTheme(getContext()).getPrimaryShade());
            }
            setContentView(LayoutRes.progress_loader);
            View holder = findViewById(IdResources.progressBarHolder);
            View holderShadow = findViewById(IdResources.progressBarHolderShadow);
            ProgressBar pb = (ProgressBar) findViewById(IdResources.progressBar);
            Theme theme = ThemeManager.getInstance().getActiveTheme(getContext());
            // SRC_IN recolours the spinner drawable with the theme's primary colour.
            pb.getIndeterminateDrawable().setColorFilter(theme.getPrimaryColor(),
                    PorterDuff.Mode.SRC_IN);
            // The built animation is never started; building it makes the holders visible
            buildShowAnimation(holder, holderShadow);

            LinearLayout opaqueViewLinearLayout = (LinearLayout) findViewById(IdResources.opaqueView);
            ViewGroup.LayoutParams opaqueViewLinearLayoutParam = opaqueViewLinearLayout.getLayoutParams();
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            if (opaqueVisible) {
                opaqueViewLinearLayout.setVisibility(View.VISIBLE);
            } else {
                opaqueViewLinearLayout.setVisibility(View.INVISIBLE);
            }


            Resources r = getContext().getResources();
            // Image mode hides the spinner, its background and its shadow, and shows the image
            // view in their place.
            if (gitImageVisible) {

                pb.setVisibility(View.GONE);
                findViewById(IdResources.imageViewBg).setVisibility(View.GONE);
                holderShadow.setVisibility(View.GONE);
                findViewById(IdResources.gitImageView).setVisibility(View.VISIBLE);
            }
            TypedValue tv = new TypedValue();
            // The opaque view's height is changed only when outside-touch cancel is on and
            // actionBarSize resolves. It becomes the display height less the enabled offsets.
            // Example: a 1920 px display with a 168 px action bar, a 72 px status bar and both
            // offsets on gives 1920 - 168 - 72 - 20 = 1660. With only one offset on, the extra 20
            // is 0.
            if (canceledOnTouchOutside && getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarSize = actionBarOffset ? TypedValue.complexToDimensionPixelSize(tv.data, r.getDisplayMetrics()) : 0;
                int statusBarHeight = statusBarOffset ? getStatusBarHeight() : 0;
                int finalOffset = statusBarOffset && actionBarOffset ? 20 : 0;
                opaqueViewLinearLayoutParam.height = size.y - actionBarSize - statusBarHeight - finalOffset;
            }

            // Applied again here so that the values set on the loader still hold after the dialog
            // is created.
            this.setCanceledOnTouchOutside(canceledOnTouchOutside);
            this.setCancelable(cancelable);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_OUTSIDE:
                    cancel();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void show() {
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }
}
