/*
 * Compound view that inflates a layout with a key and a value text into itself. Every constructor
 * chains into the three-argument one, which calls initUI, so both TextView fields exist before any
 * setter runs. initUI applies the optional key and value XML attributes. Each setter changes text,
 * then invalidates and requests layout so the change is redrawn and re-measured.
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

public class KeyValueView extends FrameLayout {
    private TextView keyTextView, valTextView;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs, defStyleAttr);
    }

    private void initUI(Context context, AttributeSet attrs, int defStyleAttr) {
        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.KeyValueView,
                0,/* defStyleAttr */
                0/* defStyleRes */);

        CharSequence keyText = "" , valText = "";
        try {
            keyText = a.getText(Styleables.KeyValueView_key);
            valText = a.getText(Styleables.KeyValueView_value);
        } finally {
            // Releasing in finally frees the TypedArray even when a read throws.
            a.recycle();
        }

        View view = inflate(getContext(), LayoutIds.key_value_view, this);

        keyTextView = view.findViewById(ViewIds.key);
        // getText returns null for a missing attribute, so an absent or empty key or value keeps
        // the layout's own text.
        if (keyText != null && !keyText.toString().isEmpty())
            keyTextView.setText(keyText);

        valTextView = view.findViewById(ViewIds.value);
        if (valText != null && !valText.toString().isEmpty())
            valTextView.setText(valText);
    }

    public void setKey(String key) {
        keyTextView.setText(key);
        invalidate();
        requestLayout();
    }

    /**
     * Sets both texts before a single invalidate and layout request, instead of the two passes
     * that setKey and setValue would cost.
     */
    public void setKeyValue(String key, String val) {
        keyTextView.setText(key);
        valTextView.setText(val);
        invalidate();
        requestLayout();
    }

    public void setValue(String val) {
        valTextView.setText(val);
        invalidate();
        requestLayout();
    }
}
