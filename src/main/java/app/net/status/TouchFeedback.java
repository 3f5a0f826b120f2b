/*
 * Gives a view a shrink-and-darken press effect and sends the clicks itself, based on the raw
 * touch stream. attach or attachToList creates an instance, and install posts the setup of an
 * OnTouchListener. On press, that listener scales the view to 0.97 and darkens the drawable chosen
 * by ViewType. On release, cancel or outside it springs back and restores the earlier color
 * filter. A release that stays inside the press bounds and had no long click calls performClick.
 * If the view has no click listener and a list was given, it clicks the list row under the finger
 * instead. Every event also goes to a GestureDetector, whose LongPressListener sets the shared
 * longClicked flag so the following release does not also click.
 */
package app.net.status;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

/**
 * Creates custom "press" animation for views in an app and dispatches
 * "clicks" that would otherwise not be dispatched.
 */
public class TouchFeedback {
    /**
     * Both the view that gets the touch listener and the one whose drawable is tinted.
     */
    private View view;
    private ViewType viewType;
    /**
     * The list whose row is clicked when the view has no click listener; null when attached
     * through attach.
     */
    private AbsListView listView;
    // set when a long click was handled during the current press
    private boolean longClicked;

    /**
     * A factory to return the actual view holding the drawables on which to operate
     * on the basis of the view type.  There are 4 view types
     * - TextViews with Top Drawables
     * - Buttons
     * - ImageButtons
     * - ImageViews
     *
     * @return The drawable where the color filters are to be applied.
     */
    private Drawable getViewDrawable() {
        // Each ViewType picks which drawable receives the pressed color filter.
        Drawable result = null;
        switch (viewType) {
            case TEXT_VIEW_WITH_TOP_DRAWABLE:
                TextView tv = (TextView) view;
                // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top
                // drawable, which may be null.
                result = tv.getCompoundDrawables()[1];
                break;
            case BUTTON:
                // Buttons are tinted through their background.
                result = view.getBackground();
                break;
            case IMAGE_BUTTON:
                // Image buttons return their image here, but onTouch tints them with
                // ImageButton.setColorFilter instead of using this drawable.
                result = ((ImageView) view).getDrawable();
                break;
            case IMAGE_VIEW:
                result = ((ImageView) view).getDrawable();
                break;
        }
        return result;
    }
    /*
        Injects Touch feedback into the View passed and its type on-the-fly.
     */
    public static void attach(View view, ViewType viewType) {
        // With no list, a release on a view without a click listener dispatches nothing.
        attachToList(view, viewType, null);
    }

    public static void attachToList(
            View view, ViewType viewType, AbsListView listView
    ) {
        // The new instance is not stored anywhere; it stays alive only through the listener that
        // install sets.
        new TouchFeedback(view, viewType, listView).install();
    }

    /**
     * Moves a point from startView's coordinates into transformView's by adding the gap between
     * their screen positions; for example, startView at (100,300), transformView at (0,200) and
     * point (10,5) give (110,105).
     */
    public static Point toLocalPoint(Point windowPoint, View startView, View transformView) {
        int[] startViewPoint = new int[2];
        int[] resultViewPoint = new int[2];
        startView.getLocationOnScreen(startViewPoint);
        transformView.getLocationOnScreen(resultViewPoint);
        return new Point(
                startViewPoint[0] - resultViewPoint[0] + windowPoint.x,
                startViewPoint[1] - resultViewPoint[1] + windowPoint.y
        );
    }

    public enum ViewType {
        TEXT_VIEW_WITH_TOP_DRAWABLE, BUTTON, IMAGE_BUTTON, IMAGE_VIEW
    }

    /**
     * Only stores its arguments; nothing happens until install is called.
     */
    public TouchFeedback(View view, ViewType viewType, AbsListView listView) {
        this.view = view;
        this.viewType = viewType;
        this.listView = listView;
    }

    public void install() {
        // The setup is posted to the view's queue, so the listener and its animators are created
        // on a later pass of the UI thread rather than during this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setOnTouchListener(new View.OnTouchListener() {
                    // the color filter in place before the press, restored on release
                    private ColorFilter originalFilter;

                    // Multiplies each color channel by 0x88/0xFF and adds nothing, which darkens
                    // the drawable while it is pressed.
                    private LightingColorFilter pressedFilter =
                            new LightingColorFilter(0xff888888, 0x000000);

                    // is the control ready?
                    private boolean ready = true;

                    // Created once in the initializer and reused on every press.
                    @SuppressWarnings("FieldCanBeLocal")
                    private
                    ObjectAnimator scaleXAnimator, scaleYAnimator;

                    // Scale values: 1 at rest and 0.97 while pressed.
                    private final static float UPPER_END = 0.97f, LOWER_END = 1f;

                    // duration of the press and release animations
                    private final static int DURATION_MILLIS = 100;

                    // forwards long presses to the view
                    private GestureDetectorCompat gestureDetector = new GestureDetectorCompat(view.getContext(), new LongPressListener(view));

                    // the view's bounds at the time of the press, checked on moves
                    private Rect bounds;

                    // set once the pointer leaves the pressed bounds
                    private boolean moved = false;

                    {
                        view.getMeasuredWidth();
                        // Both animators run from the rest scale 1 down to the pressed scale 0.97.
                        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", LOWER_END, UPPER_END);
                        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", LOWER_END, UPPER_END);
                    }

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every event goes to the detector first, so long presses are seen no
                        // matter how the switch handles the event.
                        gestureDetector.onTouchEvent(event);
                        int action = event.getAction();
                        Drawable drawable = null;
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                // ready stays false from a down until the release, so a repeated
                                // DOWN does not restart the animation or overwrite the saved
                                // originalFilter.
                                if (ready) {
                                    moved = false;
                                    longClicked = false;
                                    ready = false;
                                    scaleXAnimator.setDuration(DURATION_MILLIS);
                                    scaleYAnimator.setDuration(DURATION_MILLIS);
                                    AnimatorSet scaleAS = new AnimatorSet();
                                    scaleAS.setInterpolator(new AccelerateDecelerateInterpolator());
                                    scaleAS.setTarget(v);
                                    scaleAS.play(scaleXAnimator).with(scaleYAnimator);
                                    scaleAS.start();
                                    drawable = getViewDrawable();
                                    if (viewType == ViewType.IMAGE_BUTTON) {
                                        ImageButton b = (ImageButton) view;
                                        // The existing filter is saved so the release can put it
                                        // back instead of clearing it.
                                        originalFilter = b.getColorFilter();
                                        b.setColorFilter(pressedFilter);
                                    } else {
                                        if (drawable != null) {
                                            // Drawable.getColorFilter exists only from API 21, so
                                            // older devices get no tint, only a log entry.
                                            if (isLollipopOrLater()) {
                                                originalFilter = drawable.getColorFilter();
                                                drawable.setColorFilter(pressedFilter);
                                            } else {
                                                Log.wtf("TouchUIFactory", "Too bad!");
                                            }
                                        }
                                    }
                                    // The press bounds are stored in parent coordinates and later
                                    // checked against moves.
                                    bounds = new Rect(
                                            v.getLeft(),
                                            v.getTop(),
                                            v.getRight(),
                                            v.getBottom()
                                    );
                                }
                                // Returning true for DOWN keeps the rest of the gesture coming
                                // here, but it also keeps DOWN from the view's own handler, so the
                                // view cannot detect a click on its own; that is why clicks are
                                // sent further down.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (v != null && null != bounds) {
                                    // Event coordinates are relative to the view, so adding left
                                    // and top puts them in the parent's coordinates, the same as
                                    // bounds; for example, left 50 and x 20 gives 70.
                                    if (bounds.contains(
                                            v.getLeft() + (int) event.getX(),
                                            v.getTop() + (int) event.getY()
                                    )) {
                                        moved = false;
                                    } else {
                                        moved = true;
                                    }
                                } else {
                                    // With no stored bounds, the gesture counts as moved, so no
                                    // click follows.
                                    moved = true;
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                            case MotionEvent.ACTION_UP:
                                // only a release dispatches clicks; cancel and outside just reset
                                if (action == MotionEvent.ACTION_UP && !moved && !longClicked) {
                                    if (v.hasOnClickListeners()) {
                                        // A click is sent only on a real release that stayed
                                        // inside the bounds and was not already used up by a long
                                        // click.
                                        v.performClick();
                                    } else {
                                        if (listView != null &&
                                                listView.getOnItemClickListener() != null) {
                                            // The finger position is converted into the list's
                                            // coordinates so pointToPosition can find the row
                                            // under it.
                                            Point p = toLocalPoint(
                                                    new Point(
                                                            (int) event.getX(),
                                                            (int) event.getY()),
                                                    view, listView);
                                            int pos = listView.pointToPosition(p.x, p.y);
                                            if (pos != AdapterView.INVALID_POSITION) {
                                                // getChildAt counts only visible children, so the
                                                // adapter position is shifted by the first visible
                                                // position; for example, position 12 with first
                                                // visible 10 gives child 2.
                                                listView.performItemClick(
                                                        listView.getChildAt(pos -
                                                                listView.getFirstVisiblePosition()),
                                                        pos,
                                                        listView.getItemIdAtPosition(pos));
                                            }
                                        }
                                    }
                                }
                                // Every ending action resets the press state, whether or not a
                                // click was sent.
                                ready = true;
                                // The view jumps to the pressed scale before easing back over 100
                                // ms, so the release animation plays in full even if the press
                                // animation had not finished.
                                v.setScaleX(UPPER_END);
                                v.setScaleY(UPPER_END);
                                v.animate().scaleX(LOWER_END).setDuration(DURATION_MILLIS)
                                        .start();
                                v.animate().scaleY(LOWER_END).setDuration(DURATION_MILLIS)
                                        .start();
                                drawable = getViewDrawable();
                                if (viewType == ViewType.IMAGE_BUTTON) {
                                    ((ImageButton) view).setColorFilter(originalFilter);
                                } else {
                                    if (drawable != null) {
                                        // Clears the pressed tint and then puts back the filter
                                        // saved on press, which may be null.
                                        drawable.clearColorFilter();
                                        drawable.setColorFilter(originalFilter);
                                    }
                                }
                                break;
                        }
                        // Every action except DOWN returns false, so the view's own touch handling
                        // still runs for those events.
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Forwards long presses to the view as long clicks when it is long-clickable.
     */
    class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        public LongPressListener(View view) {
            this.view = view;
        }

        private View view;

        @Override
        public void onLongPress(MotionEvent e) {
            // Only long-clickable views are handled. longClicked takes the result of
            // performLongClick, so a long press that no listener consumed still lets the release
            // click.
            if (view.isLongClickable()) {
                longClicked = view.performLongClick();
            }
            super.onLongPress(e);
        }
    }

    /**
     * Guards the use of Drawable.getColorFilter, which needs API 21 (Lollipop).
     */
    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
