package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is empty or a number between min and max,
 * both included, or below min while more digits could still bring it into range.
 */
public class RangeInputFilter implements InputFilter {

    private final Context context;
    private final double min;
    private final double max;

    public RangeInputFilter(Context context, double min, double max) {
        this.context = context;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value <= max && (value >= min || value * 10 <= max)) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        return "";
    }
}
