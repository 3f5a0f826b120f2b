/*
 * Shows a title and an optional subtitle taken from the titleText and subTitleText XML attributes.
 * The constructor chain inflates the header layout into the view itself and keeps both TextViews.
 * The public setters later change the texts through those stored views.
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

public class HeaderView extends FrameLayout {

    private TextView titleTextView;
    private TextView subTitleTextView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context, attrs, defStyle);
    }

    private void initUI(Context context, AttributeSet attrs, int style){
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleables.HeaderView,
                0, 0);

        CharSequence titleText;
        CharSequence subTitleText;
        try {
            titleText = typedArray.getText(Styleables.HeaderView_titleText);
            subTitleText = typedArray.getText(Styleables.HeaderView_subTitleText);
        } finally {
            // Both texts are copied out before recycling, because the array cannot be read
            // afterwards.
            typedArray.recycle();
        }

        // With this as the root, inflate attaches the layout and returns this, so both lookups
        // search the whole header.
        View view = inflate(getContext(), Layouts.headerview, this);
        titleTextView = view.findViewById(Ids.title);
        titleTextView.setText(titleText);

        subTitleTextView = view.findViewById(Ids.subTitle);
        // An absent or empty subtitle is hidden with GONE, so it takes no space.
        if(subTitleText == null || subTitleText.toString().isEmpty()){
            subTitleTextView.setVisibility(GONE);
        }else {
            subTitleTextView.setText(subTitleText);
        }

    }

    /**
     * A non-empty subtitle also sets VISIBLE, which undoes a GONE left by construction or by an
     * earlier call. Null or empty hides it again.
     */
    public void setSubTitle(String subTitle){
        if(subTitle == null || subTitle.isEmpty()){
            subTitleTextView.setVisibility(GONE);
        }else {
            subTitleTextView.setText(subTitle);
            subTitleTextView.setVisibility(VISIBLE);
        }
        // Redraws and requests a new layout, since showing, hiding or changing text can change the
        // header's size.
        invalidate();
        requestLayout();

    }

    public void setTitle(String title){
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

}
