/*
 * Displays a required hint description, taken from the hintText XML attribute, in its own inflated
 * layout.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import library.design.elements.res.Ids;
import library.design.elements.res.Layouts;
import library.design.elements.res.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HintTextArea extends FrameLayout {

    public HintTextArea(Context context) {
        this(context, null);
    }

    public HintTextArea(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintTextArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context, attrs, defStyle);
    }

    private void initUI(Context context, AttributeSet attrs, int style){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.HintTextArea,
                0, 0);

        CharSequence hintDescriptionText;
        try {
            hintDescriptionText = typedArray.getText(Styleables.HintTextArea_hintText);
        } finally {
            // The array is recycled before the check below, so the throw happens after it has been
            // released.
            typedArray.recycle();
        }

        // An absent or empty hintText makes construction fail with a RuntimeException, so this
        // view cannot be built without one.
        if(hintDescriptionText == null || hintDescriptionText.toString().isEmpty()){
            throw new RuntimeException("Hint Description text cannot be empty");
        }

        View view = inflate(getContext(), Layouts.hint_text_area_view, this);
        TextView descriptionTextView = view.findViewById(Ids.descriptionTextView);
        descriptionTextView.setText(hintDescriptionText);
    }

}
