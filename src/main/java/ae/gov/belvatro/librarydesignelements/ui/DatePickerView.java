/*
 * A FrameLayout that fills itself with the date picker layout when inflation from XML finishes.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import library.design.elements.res.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DatePickerView extends FrameLayout {
    
 public DatePickerView(Context context)
    {
        super(context);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // LayoutInflater calls onFinishInflate, so a DatePickerView created with new in code never
        // gets these children.
        inflate(getContext(), Layouts.datepickerview, this);

    }

    public DatePickerView(Context context, AttributeSet set)
    {
        super(context, set);
    }

    public DatePickerView(Context context, AttributeSet set, int defStyleAttr)
    {
        super(context, set, defStyleAttr);
    }


}
