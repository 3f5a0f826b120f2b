/*
 * Compound view that inflates a layout with a label and a placeholder text into itself. Every
 * constructor chains into the three-argument one, which calls initUI, so both TextView fields are
 * set before any setter can run. initUI applies the optional labelText and placeHolderText XML
 * attributes. Each setter changes text, then invalidates and requests layout so the view is
 * redrawn and re-measured.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import resources.design.elements.generated.Styleables;
import resources.design.elements.generated.LayoutIds;
import resources.design.elements.generated.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InputPickerView extends FrameLayout {
    private TextView labelTextView, placeHolderTextView;

    public InputPickerView(Context context) {
        this(context, null);
    }

    public InputPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs, defStyleAttr);
    }

    private void initUI(Context context, AttributeSet attrs, int defStyleAttr) {
        // Default style attribute and resource are both 0 here, so values come only from the XML
        // attributes and the theme.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.InputPickerView,
                0,/* defStyleAttr */
                0/* defStyleRes */);

        CharSequence labelText = "", placeHolderText = "";
        try {
            labelText = a.getText(Styleables.InputPickerView_labelText);
            placeHolderText = a.getText(Styleables.InputPickerView_placeHolderText);
        } finally {
            // recycle in finally releases the TypedArray even if a read throws; it must not be
            // touched after this.
            a.recycle();
        }

        // Passing this as the root attaches the inflated children to this FrameLayout, so the
        // returned view is this view itself.
        View view = inflate(getContext(), LayoutIds.input_picker_view, this);

        labelTextView = view.findViewById(ViewIds.label);
        // getText gives null for a missing attribute, so an absent or empty value leaves the text
        // the inflated layout already holds.
        if (labelText != null && !labelText.toString().isEmpty())
            labelTextView.setText(labelText);

        placeHolderTextView = view.findViewById(ViewIds.placeholder);
        if (placeHolderText != null && !placeHolderText.toString().isEmpty())
            placeHolderTextView.setText(placeHolderText);
    }

    public void setKeyValue(String key, String val) {
        labelTextView.setText(key);
        placeHolderTextView.setText(val);
        invalidate();
        requestLayout();
    }

    public void setLabel(String key) {
        labelTextView.setText(key);
        invalidate();
        requestLayout();
    }

    public void setPlaceHolder(String val) {
        placeHolderTextView.setText(val);
        invalidate();
        requestLayout();
    }
}
