/*
 * TextInputLayout that reapplies the same white divider background to its EditText after every
 * drawable-state change and after every setError call. Calling super first and then setting the
 * background keeps this background in place of whatever the base class applies at those points,
 * including when an error is shown or cleared.
 */
package ae.gov.telvetro.utils;

import ae.belvatro.smartsupplier.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class SupplierTextInputLayout extends TextInputLayout {

    private Context coontext;

    public SupplierTextInputLayout(Context context) {
        super(context);
        this.coontext = context;
    }

    public SupplierTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.coontext = context;
    }

    public SupplierTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.coontext = context;
    }

    @Override
    protected void drawableStateChanged() {
        // Runs the base state update first so the background set below is applied last.
        super.drawableStateChanged();

        EditText editText = getEditText();

        // getEditText is null until an EditText child is added, and drawable state can change
        // before that.
        if (editText != null) {
            editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_with_divider));
        }
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        // Showing or clearing an error goes through here, and the same background is restored
        // afterwards.
        super.setError(error);

        EditText editText = getEditText();

        if (editText != null) {
            editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_with_divider));
        }
    }
}
