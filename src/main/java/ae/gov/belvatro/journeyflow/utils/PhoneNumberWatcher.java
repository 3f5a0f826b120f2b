/*
 * Reformats a phone-number field while it is edited, using libphonenumber's AsYouTypeFormatter for
 * one region. afterTextChanged runs the text through formatNumber, writes the result back under
 * the selfEditing guard and moves the cursor to follow the same digits. beforeTextChanged and
 * onTextChanged turn formatting off when an outside edit removes or inserts a separator character,
 * and setCountry swaps the formatter and cuts the held text to digits for reformatting.
 */
package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class PhoneNumberWatcher implements TextWatcher {
    private boolean selfEditing = false;
    PhoneNumberUtil phoneUtil;
    Editable editable = null;
    private int countryCode;
    private boolean skipNextChange;
    private boolean allowLeadingZero;
    private boolean updatingText = false;
    private AsYouTypeFormatter formatter;

    public PhoneNumberWatcher(Context context,
                              String countryCode,
                              String number) {
        this (context, countryCode, number, true);
    }

    /**
     * The second argument picks the formatter's region and the third is parsed as the numeric
     * calling code, so a non-numeric value throws NumberFormatException; the three-argument form
     * allows a leading zero.
     */
    public PhoneNumberWatcher(Context context,
                              String countryCode,
                              String number,
                              boolean allowLeadingZero) {
        if (countryCode == null || countryCode.length() == 0) {
            throw new IllegalArgumentException();
        }

        phoneUtil = PhoneNumberUtil.createInstance(context);
        setCountry(countryCode, Integer.parseInt(number));
        this.allowLeadingZero = allowLeadingZero;
    }

    /**
     * True when the range holds a character that isNonSeparator rejects, such as a space or dash;
     * digits, '+', '*' and '#' do not count.
     */
    private boolean hasDigitsInRange(CharSequence s, int start, int count) {
        for(int i=start; i<start + count; i++) {
            if (!PhoneNumberUtils.isNonSeparator(s.charAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Example with code 971 and "501234567": the formatter receives "+971501234567", and "+971"
     * plus the following space is cut from its output, leaving the national grouping. With
     * allowLeadingZero false, text starting with '0' gets no prefix and nothing is cut.
     */
    private String formatNumber(CharSequence text) {
        String previousFormatResult = "";
        String formatted = "";
        char lastNonSeparator = 0;
        String zeros = "";

        formatter.clear();

        // prefix the country code unless the number starts with a local zero
        zeros = "+" + countryCode;
        if (allowLeadingZero
                || (text.length() > 0 && text.charAt(0) != '0'))
            text = zeros + text;

        // Feeding one step late still passes every non-separator in order; formatted ends as the
        // output after the last one.
        for(int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(ch)) {
                if (lastNonSeparator != 0) {
                    formatted = formatter.inputDigit(lastNonSeparator);
                }
                lastNonSeparator = ch;
            }
        }

        if (lastNonSeparator != 0) {
            formatted = formatter.inputDigit(lastNonSeparator);
        } else
            formatted = previousFormatResult;

        // remove any leading characters
        formatted = formatted.trim();

        // strip the country code prefix added above
        if (!allowLeadingZero
                && text.length() != 0 && text.charAt(0) == '0') {
        }else {
            // An output no longer than the prefix, such as "+971" for empty input, carries no
            // national digits and becomes empty.
            if (formatted.length() > zeros.length()) {
                if (formatted.charAt(zeros.length()) == ' ')
                    formatted = formatted.substring(zeros.length() + 1);
                else
                    formatted = formatted.substring(zeros.length());
            }else
                formatted = "";
        }

        if (!TextUtils.isEmpty(formatted))
            return formatted;
        return previousFormatResult;
    }

    private void suppressNextChange() {
        skipNextChange = true;
        formatter.clear();
    }


    @Override
    synchronized public void afterTextChanged(Editable s) {
        // Once suppressed, formatting stays off for every later change until the text is empty.
        if (skipNextChange) {
            skipNextChange = (s.length() != 0);
            return;
        }

        if (selfEditing) {
            return;
        }

        int selectionEnd = Selection.getSelectionEnd(s);
        boolean lastPosition = false;
        if (selectionEnd == s.length())
            lastPosition = true;

        String text = formatNumber(s);
        int newSelectionPosition = selectionEnd;

        if (!text.equals(s.toString())) {
            if (!lastPosition) {
                // Example: old "501234" with the cursor after "501" gives 3 digits; in "50 1234"
                // the third digit ends at index 4. If the count is never reached inside the loop,
                // the cursor goes to 0.
                int digitsBefore = 0;
                for (int i = 0;
                     i < s.length() && i < selectionEnd;
                     i++) {
                    if (PhoneNumberUtils.isNonSeparator(s.charAt(i)))
                        digitsBefore++;
                }

                // keep the cursor after the same number of digits
                newSelectionPosition = 0;
                for(int i = 0, digitCount = 0; i < text.length(); i++) {
                    if (digitCount == digitsBefore) {
                        newSelectionPosition = i;
                        break;
                    }

                    char ch = text.charAt(i);
                    if (PhoneNumberUtils.isNonSeparator(ch)) {
                        digitCount++;
                    }
                }
            }else
                newSelectionPosition = text.length();
        }

        if (!lastPosition) {
            // Steps the cursor back over separators just before it, so in "50 1234" a position
            // after the space moves to 2, right after "50"; index 0 is never examined.
            for (int i = newSelectionPosition-1;
                 i > 0;
                 i--) {
                if (!PhoneNumberUtils.isNonSeparator(text.charAt(i)))
                    newSelectionPosition--;
                else
                    break;
            }
        }

        if (text != null) {
            try {
                // The replace below fires this watcher's callbacks again; selfEditing makes them
                // return without suppressing or reformatting.
                selfEditing = true;
                s.replace(0, s.length(), text, 0, text.length());
                selfEditing = false;
                editable = s;
                Selection.setSelection(s, newSelectionPosition);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * count > 0 means characters are about to be replaced or removed; updatingText keeps
     * setCountry's own rewrite from suppressing.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!selfEditing
                && !skipNextChange
                && count > 0
                && hasDigitsInRange(s, start, count)
                && updatingText == false)
                suppressNextChange();
    }

    public void setCountry(String countryIso, int countryCode) {
        this.countryCode = countryCode;
        formatter = phoneUtil.getAsYouTypeFormatter(countryIso);
        formatter.clear();

        if (editable != null) {
            updatingText = true;
            String number = PhoneNumberUtil.normalizeDigitsOnly(editable);
            editable.replace(0, editable.length(),
                    number, 0, number.length());
            updatingText = false;
        }
    }

    /**
     * count > 0 means characters were inserted, such as a typed or pasted space; setCountry
     * inserts digits only, so it never triggers this.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!selfEditing
                && !skipNextChange
                && count > 0
                && hasDigitsInRange(s, start, count))
                    suppressNextChange();
    }
}
