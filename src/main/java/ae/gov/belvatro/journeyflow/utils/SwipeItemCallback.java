/*
 * Implements swipe-to-reveal for RecyclerView rows: a swipe released past 300 px leaves a labelled
 * button open instead of removing the row. Each swipe frame in onChildDraw installs a touch
 * listener that, on release, records which side opened; convertToAbsoluteDirection then returns 0
 * so ItemTouchHelper settles instead of swiping out, and onChildDraw keeps the row offset by the
 * button width. The next press and release runs attachSettleListener, which closes the row and
 * calls the SwipeActionListener if the tap hit the button. drawActions paints the button for the
 * last drawn holder.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.LocaleUtils2;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorIds;

public class SwipeItemCallback extends ItemTouchHelper.Callback {

    /**
     * Set on release and read by convertToAbsoluteDirection; cleared when the settle listener
     * closes the button.
     */
    private boolean swipeBack = false;
    /**
     * Which side's button is open; GONE means ordinary swiping and drawing.
     */
    private Visibility buttonShowedState = Visibility.GONE;
    /**
     * Hit area tested against the closing tap; drawMyButton sets it only while a button is open.
     */
    private RectF buttonInstance = null;
    private RecyclerView.ViewHolder currentItemViewHolder = null;
    private SwipeActionListener listener = null;

    public SwipeItemCallback(SwipeActionListener l) {
        listener = l;
    }

    /**
     * The button is a 300 px strip the row's full height, on the right edge, or the left edge when
     * LocaleUtils2.isArabic() is true, matching the swipe direction from getMovementFlags.
     */
    private void drawMyButton(Canvas canvas, RecyclerView.ViewHolder holder, String separator) {
        View itemView = holder.itemView;
        RectF onScreenButton;
        Paint p = new Paint();


        if (!LocaleUtils2.isArabic()){
            onScreenButton
                    = new RectF(itemView.getRight() - 300,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom());

        }else {
            onScreenButton
                    = new RectF(itemView.getLeft(),
                    itemView.getTop(),
                    itemView.getLeft() + 300,
                    itemView.getBottom());
        }

        p.setColor(holder.itemView.getContext()
                .getResources().getColor(ColorIds.notification_red));
        canvas.drawRect(onScreenButton, p);
        drawLabel(separator, canvas, onScreenButton, p);
        buttonInstance = null;
        if( buttonShowedState == Visibility.RIGHT_VISIBLE || buttonShowedState == Visibility.LEFT_VISIBLE) {
            buttonInstance = onScreenButton;
        }
    }

    /**
     * Text is centred horizontally; adding half the 60 px text size to centerY approximates
     * vertical centring of the baseline. Example: a button from top 0 to 150 puts the baseline at
     * 75 + 30 = 105.
     */
    private void drawLabel(String text, Canvas canvas, RectF button, Paint paint) {
        int textSize = 60;
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        float textWidth = paint.measureText(text);
        canvas.drawText(text, button.centerX()-(textWidth/2), button.centerY()+(textSize/2),
                paint);
    }

    /**
     * Turned off while a button is open so item clicks do not fire on the closing tap.
     */
    private void setChildrenClickable(RecyclerView list, boolean enable) {
        for (int i=0; i < list.getChildCount(); i++)
            list.getChildAt(i).setClickable(enable);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachSwipeListener(Canvas c,
                                     RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                     float dx,
                                     float dy,
                                     int actionState,
                                     boolean isCurrentlyActive) {

        // Returning false leaves the RecyclerView's own handling in place. On the next press,
        // parents are asked not to intercept the gesture and the settle listener replaces this
        // one.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    attachSettleListener(c, recyclerView, viewHolder, dx, dy,
                            actionState, isCurrentlyActive);
                }
                return false;
            }
        });
    }

    // on release, keeps the button shown when the item was swiped past its width
    @SuppressLint("ClickableViewAccessibility")
    private void attachSwipeBackListener(Canvas c,
                                         RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                         float dx,
                                         float dy,
                                         int actionState,
                                         boolean isCurrentlyActive) {

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // swipeBack is true only on ACTION_UP or ACTION_CANCEL, and
                // convertToAbsoluteDirection reads it.
                swipeBack = motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL;
                if (swipeBack) {
                    // dx comes from the last frame before release, since onChildDraw reinstalls
                    // this listener on each frame while no button is open. Example: release at dx
                    // -350 opens the right button, at 350 the left one; between -300 and 300 the
                    // state stays GONE.
                    if (dx < -300)
                        buttonShowedState = Visibility.RIGHT_VISIBLE;
                    else if (dx > 300)
                        buttonShowedState = Visibility.LEFT_VISIBLE;

                    if (buttonShowedState != Visibility.GONE) {
                        attachSwipeListener(c, recyclerView, viewHolder, dx, dy,
                                actionState, isCurrentlyActive);
                        setChildrenClickable(recyclerView, false);
                    }
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachSettleListener(Canvas c,
                                      RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dx,
                                      float dy,
                                      int actionState,
                                      boolean isCurrentlyActive) {

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                // On release after a button opened, the row is drawn back at zero offset, the
                // touch listener becomes a no-op, clicks are re-enabled and the state resets
                // whether or not the tap hit the button.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    SwipeItemCallback.super.onChildDraw(c,
                            recyclerView,
                            viewHolder,
                            0,
                            dy,
                            actionState, isCurrentlyActive);
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                    setChildrenClickable(recyclerView, true);
                    swipeBack = false;
                    // A tap inside the open button reports the row's adapter position: the
                    // left-side button calls onSwipeStart and the right-side one onSwipeAction.
                    if (listener != null && buttonInstance != null && buttonInstance.contains(e.getX(), e.getY())) {
                        if(buttonShowedState == Visibility.LEFT_VISIBLE)
                            listener.onSwipeStart(viewHolder.getAdapterPosition());
                        else if(buttonShowedState == Visibility.RIGHT_VISIBLE)
                            listener.onSwipeAction(viewHolder.getAdapterPosition());
                    }
                    buttonShowedState = Visibility.GONE;
                    currentItemViewHolder = null;
                }
                return false;
            }
        });
    }

    /**
     * Draws only for the holder last passed to onChildDraw, with label as the button text.
     */
    public void drawActions(Canvas c, String label) {
        if (currentItemViewHolder != null)
            drawMyButton(c, currentItemViewHolder, label);
    }

    /**
     * No drag reordering: getMovementFlags grants no drag directions and moves are refused.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Actions come only from button taps, so a completed swipe does nothing here.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // swallows the swipe while a button is shown so the item does not leave the list
    @Override
    public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
        if (swipeBack) {
            // While a button is open swipeBack stays true, so later direction checks also return 0
            // until the settle listener clears it.
            swipeBack = buttonShowedState != Visibility.GONE ;
            return 0;
        }
        return super.convertToAbsoluteDirection(dragFlags, swipeFlags);
    }

    /**
     * Only one swipe direction: right when LocaleUtils2.isArabic() is true, otherwise left.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                      @NonNull RecyclerView.ViewHolder viewHolder) {

        if (LocaleUtils2.isArabic())
            return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.RIGHT);
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                          @NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          float dx,
                          float dy,
                          int actionState,
                          boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != Visibility.GONE) {

                // Keeps an open button uncovered: with the right button open a drag to -100 is
                // drawn at -300, and with the left one a drag to 100 is drawn at 300.
                if (buttonShowedState == Visibility.LEFT_VISIBLE)
                    dx = Math.max(dx, 300);
                dx = (buttonShowedState == Visibility.RIGHT_VISIBLE) ?
                        Math.min(dx, -300) : dx;
                super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);

            } else {
                // The row itself is drawn by the GONE check below.
                attachSwipeBackListener(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
            }
        }
        // Also draws rows outside the swipe state; with a button open and another state, this
        // method draws nothing.
        if (buttonShowedState == Visibility.GONE)
            super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);

        // Remembered for drawActions, which paints the button over this holder.
        currentItemViewHolder = viewHolder;
    }

}
