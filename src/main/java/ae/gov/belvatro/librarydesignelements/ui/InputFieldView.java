/*
 * A labelled input row built from XML attributes. It inflates its own layout, fills the label and
 * placeholder texts, and either wires the hint icon to show a tooltip popup or hides it. All
 * attributes are read and the array recycled before any view work, so the click handler captures
 * only plain values. setKeyValue, setLabel and setPlaceHolder later change the two TextViews
 * stored during construction.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import library.design.elements.res.Colors;
import library.design.elements.res.Dimens;
import library.design.elements.res.Ids;
import library.design.elements.res.Layouts;
import library.design.elements.res.Styleables;
import tooltip.library.widget.core.TooltipPopup;
import tooltip.library.widget.core.TooltipStyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InputFieldView extends FrameLayout {

    private TextView labelTextView;
    private TextView placeHolderTextView;

    public InputFieldView(Context context) {
        this(context, null);
    }

    public InputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context, attrs, defStyle);
    }

    private void initUI(Context context, AttributeSet attrs, int style){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.InputFieldView,
                0, 0);

        boolean showHint;
        CharSequence hintText;
        int hintPosition;
        CharSequence labelText;
        CharSequence placeHolderText;
        try {
            // When the attributes are missing, showHint defaults to false and hintPosition to 0.
            showHint = typedArray.getBoolean(Styleables.InputFieldView_showHint, false);
            hintText = typedArray.getText(Styleables.InputFieldView_hintText);
            hintPosition = typedArray.getInt(Styleables.InputFieldView_hintPosition, 0);
            labelText = typedArray.getText(Styleables.InputFieldView_labelText);
            placeHolderText = typedArray.getText(Styleables.InputFieldView_placeHolderText);
        } finally {
            typedArray.recycle();
        }

        View view = inflate(getContext(), Layouts.input_field_view, this);
        View hintIcon = view.findViewById(Ids.hintIcon);

        if(showHint){
            // With showHint true, an absent or empty hintText makes construction throw.
            if(hintText == null || hintText.toString().isEmpty()){
                throw new RuntimeException("Hint text cannot be empty if show hint property is true");
            }

            // Converted once here, so the click handler holds a String instead of a value read
            // from the array.
            String hint = hintText.toString();

            // click listener is registered through the AppDynamics runtime
            com.appdynamics.eumagent.runtime.c_2.w(hintIcon, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tooltip is rebuilt on every click, reading sizes and colour from
                    // resources each time, and is anchored to the clicked icon.
                    float textSize = getContext().getResources().getDimension(Dimens.fourteen_sp);
                    int padding = (int) getContext().getResources().getDimension(Dimens.five_dp);
                    int corner = (int) getContext().getResources().getDimension(Dimens.five_dp);
                    TooltipStyle.Builder builder = new TooltipStyle.Builder();
                    builder.setText(hint);
                    builder.setTextSize(textSize);
                    builder.setBackgroundColor(getContext().getResources().getColor(Colors.toolTipBg));
                    builder.setCornerRadius(corner);
                    builder.setPadding(padding, padding, padding, padding);
                    TooltipStyle balloon = builder.build();
                    TooltipPopup.Builder popupBuilder = new TooltipPopup.Builder(InputFieldView.this.getContext());
                    popupBuilder.setAnchor(view);
                    popupBuilder.setStyle(balloon);
                    // Values 0 and 1 place the tooltip above the icon and 2 below it. Any other
                    // value sets no gravity and keeps the builder's default.
                    switch (hintPosition){
                        case 0:
                        case 1:
                            popupBuilder.setGravity(Gravity.TOP);
                            break;
                        case 2:
                            popupBuilder.setGravity(Gravity.BOTTOM);
                            break;
                    }
                    popupBuilder.build().show();
                }
            });

        }else{
            // With showHint false the icon is hidden and gets no click handler.
            hintIcon.setVisibility(GONE);
        }

        labelTextView = view.findViewById(Ids.label);

        // Absent or empty texts keep whatever the inflated layout defines.
        if(labelText != null && !labelText.toString().isEmpty()){
            labelTextView.setText(labelText);
        }

        placeHolderTextView = view.findViewById(Ids.placeholder);

        if(placeHolderText != null && !placeHolderText.toString().isEmpty()){
            placeHolderTextView.setText(placeHolderText);
        }

    }

    /**
     * Sets both texts, then redraws and requests a new layout, since new text can change the
     * view's size.
     */
    public void setKeyValue(String key, String value){
        labelTextView.setText(key);
        placeHolderTextView.setText(value);
        invalidate();
        requestLayout();
    }

    public void setLabel(String key){
        labelTextView.setText(key);
        invalidate();
        requestLayout();
    }

    public void setPlaceHolder(String value){
        placeHolderTextView.setText(value);
        invalidate();
        requestLayout();
    }

}
