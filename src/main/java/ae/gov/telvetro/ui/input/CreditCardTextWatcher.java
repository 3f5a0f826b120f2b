/*
 * After each edit, the field's text is rebuilt from its digits, and the Editable is replaced only
 * when the rebuilt text differs.
 */
package ae.gov.telvetro.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups a card number in fours with spaces as it is typed ("1234 5678 9012 3456"); 16 digits at
 * most.
 */
public class CreditCardTextWatcher implements TextWatcher {
    private static final int MAX_DIGITS = 16;
    private static final char SEPARATOR = ' ';
    /**
     * Set while this watcher replaces the text, because replace fires afterTextChanged again; the
     * early return stops that re-entry.
     */
    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        // Non-digits, including the old spaces, are dropped, and digits beyond 16 are ignored. For
        // example, "1234-56789" gives 123456789, which is formatted as "1234 5678 9".
        for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(SEPARATOR);
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
