/*
 * Stand-in for RangeBar of the materialrangebar library (com.appyvet.materialrangebar; no registry
 * serves it): a horizontal bar over the ticks tickStart, tickStart + tickInterval, ... tickEnd with
 * two pins the user drags; each pin snaps to a tick. Called members only.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    /** Called when a pin moves to another tick. */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    /** Gives the value text of the pin at a tick index. */
    public interface OnRangeBarTextListener {
        String getPinValue(RangeBar rangeBar, int tickIndex);
    }

    /** Turns a pin's value into the label drawn above it. */
    public interface PinTextFormatter {
        String getText(String value);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boundaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private boolean drawTicks = true;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private float selectorBoundarySize;
    private OnRangeBarChangeListener changeListener;
    private OnRangeBarTextListener textListener;
    private PinTextFormatter pinTextFormatter;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        connectingPaint.setColor(Color.DKGRAY);
        connectingPaint.setStrokeWidth(4 * density);
        tickPaint.setColor(Color.GRAY);
        pinPaint.setColor(Color.DKGRAY);
        selectorPaint.setColor(Color.WHITE);
        boundaryPaint.setStyle(Paint.Style.STROKE);
        boundaryPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    private int tickCount() {
        // Fewer than two ticks count as one tick here; the materialrangebar RangeBar instead
        // throws IllegalArgumentException when a tick setting gives fewer than two ticks.
        if (tickInterval <= 0 || tickEnd <= tickStart) {
            return 1;
        }
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    private void clampPins() {
        int last = tickCount() - 1;
        leftIndex = Math.max(0, Math.min(leftIndex, last));
        rightIndex = Math.max(leftIndex, Math.min(rightIndex, last));
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampPins();
        invalidate();
    }

    public float getTickStart() {
        return tickStart;
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        clampPins();
        invalidate();
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        clampPins();
        invalidate();
    }

    public double getTickInterval() {
        return tickInterval;
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    public void setPinColor(int pinColor) {
        pinPaint.setColor(pinColor);
        connectingPaint.setColor(pinColor);
        invalidate();
    }

    public void setSelectorColor(int selectorColor) {
        selectorPaint.setColor(selectorColor);
        invalidate();
    }

    public void setSelectorBoundaryColor(int color) {
        boundaryPaint.setColor(color);
        invalidate();
    }

    public void setSelectorBoundarySize(int size) {
        selectorBoundarySize = size;
        boundaryPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setPinTextFormatter(PinTextFormatter pinTextFormatter) {
        this.pinTextFormatter = pinTextFormatter;
        invalidate();
    }

    public void setPinTextListener(OnRangeBarTextListener textListener) {
        this.textListener = textListener;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.changeListener = listener;
    }

    /** Moves the pins to the ticks nearest the two values (left never past right). */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        // Values off the scale are clamped to the end ticks, and a left value above the right one
        // is swapped, in this stub. The materialrangebar RangeBar throws IllegalArgumentException
        // for pin values out of bounds.
        int left = indexOf(leftPinValue);
        int right = indexOf(rightPinValue);
        leftIndex = Math.min(left, right);
        rightIndex = Math.max(left, right);
        clampPins();
        invalidate();
        notifyChange();
    }

    private int indexOf(float value) {
        if (tickInterval <= 0) {
            return 0;
        }
        return Math.round((value - tickStart) / tickInterval);
    }

    public String getLeftPinValue() {
        return pinValue(leftIndex);
    }

    public String getRightPinValue() {
        return pinValue(rightIndex);
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    private String pinValue(int index) {
        if (textListener != null) {
            return textListener.getPinValue(this, index);
        }
        float value = tickStart + tickInterval * index;
        return value == (long) value ? Long.toString((long) value) : Float.toString(value);
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float pinRadius() {
        return 8 * density;
    }

    private float barLeft() {
        return getPaddingLeft() + pinRadius() + selectorBoundarySize;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - pinRadius() - selectorBoundarySize;
    }

    private float xOf(int index) {
        int last = tickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int nearestIndex(float x) {
        int last = tickCount() - 1;
        if (last == 0 || barRight() <= barLeft()) {
            return 0;
        }
        int index = Math.round((x - barLeft()) / (barRight() - barLeft()) * last);
        return Math.max(0, Math.min(last, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * pinRadius() + 2 * selectorBoundarySize + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - pinRadius() - selectorBoundarySize;
        canvas.drawLine(barLeft(), cy, barRight(), cy, barPaint);
        if (drawTicks) {
            for (int i = 0; i < tickCount(); i++) {
                canvas.drawCircle(xOf(i), cy, 2 * density, tickPaint);
            }
        }
        canvas.drawLine(xOf(leftIndex), cy, xOf(rightIndex), cy, connectingPaint);
        for (int index : new int[]{leftIndex, rightIndex}) {
            float x = xOf(index);
            if (selectorBoundarySize > 0) {
                canvas.drawCircle(x, cy, pinRadius() + selectorBoundarySize / 2, boundaryPaint);
            }
            canvas.drawCircle(x, cy, pinRadius(), selectorPaint);
            String text = pinValue(index);
            if (pinTextFormatter != null) {
                text = pinTextFormatter.getText(text);
            }
            canvas.drawText(text, x, cy - pinRadius() - selectorBoundarySize - 4 * density, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = nearestIndex(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) <= Math.abs(event.getX() - xOf(rightIndex));
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int oldLeft = leftIndex;
                    int oldRight = rightIndex;
                    if (draggingLeft) {
                        leftIndex = Math.min(index, rightIndex);
                    } else {
                        rightIndex = Math.max(index, leftIndex);
                    }
                    if (oldLeft != leftIndex || oldRight != rightIndex) {
                        invalidate();
                        notifyChange();
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        dragging = false;
                        performClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
