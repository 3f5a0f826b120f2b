/*
 * setColors rebuilds one child view per colour, so child i always pairs with colors.get(i).
 * selectedIndex is the state shared between the click handlers, setSelectedIndex and
 * refreshSwatches. refreshSwatches repaints every child from that state, drawing a thick dark ring
 * on the selected swatch and a thin light ring on the others. Because setColors clears the
 * selection, callers must call setSelectedIndex after setColors, not before.
 */
package ae.gov.belvatro.journeyflow.component.filter.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of round colour swatches. Tapping a swatch selects it, rings it, and reports its index and
 * colour to the listener; tapping it again clears the selection.
 */
public class ColorPickerPalette extends LinearLayout {

    public interface OnColorSelectedListener {
        /**
         * @param index the swatch's index, or -1 when the selection is cleared
         * @param color the swatch's colour, or 0 when the selection is cleared
         */
        void onColorSelected(int index, int color);
    }

    private final List<Integer> colors = new ArrayList<>();
    private OnColorSelectedListener listener;
    /**
     * -1 means no swatch is selected. Every setter maps invalid indices to this value.
     */
    private int selectedIndex = -1;

    public ColorPickerPalette(Context context) {
        super(context);
        init();
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the swatches; the selection is cleared.
     */
    public void setColors(List<Integer> newColors) {
        colors.clear();
        colors.addAll(newColors);
        selectedIndex = -1;
        // The old swatches are dropped, so the child count matches the new colour list that
        // refreshSwatches indexes into.
        removeAllViews();
        // Each swatch is a 32 dp square with an 8 dp gap at its end side.
        int size = dp(32);
        int gap = dp(8);
        for (int i = 0; i < colors.size(); i++) {
            // A final copy of the loop index lets each click handler know which swatch it belongs
            // to.
            final int index = i;
            View swatch = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(gap);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected swatch toggles it off. With swatch 2 selected, a tap on
                    // 2 sets -1 and a tap on 1 sets 1.
                    setSelectedIndex(index == selectedIndex ? -1 : index);
                    if (listener != null) {
                        // The listener is called after the selection and the rings are updated, so
                        // it receives the new state: (-1, 0) on a clear.
                        listener.onColorSelected(selectedIndex, getSelectedColor());
                    }
                }
            });
            addView(swatch);
        }
        refreshSwatches();
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setSelectedIndex(int index) {
        // An index outside the list becomes -1. With three colours, both 3 and -7 clear the
        // selection.
        selectedIndex = index >= 0 && index < colors.size() ? index : -1;
        refreshSwatches();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @return the selected colour, or 0 with nothing selected
     */
    public int getSelectedColor() {
        return selectedIndex >= 0 ? colors.get(selectedIndex) : 0;
    }

    private void refreshSwatches() {
        for (int i = 0; i < getChildCount(); i++) {
            // A new drawable is built for each swatch on every refresh, since each one carries its
            // own fill colour and stroke.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colors.get(i));
            if (i == selectedIndex) {
                circle.setStroke(dp(3), Color.DKGRAY);
            } else {
                circle.setStroke(dp(1), Color.LTGRAY);
            }
            getChildAt(i).setBackground(circle);
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    private int dp(int value) {
        // The density is scaled and rounded to whole pixels. For example, 32 dp at density 1.5
        // gives 48 px, and 3 dp at 1.5 gives 4.5, which rounds to 5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
