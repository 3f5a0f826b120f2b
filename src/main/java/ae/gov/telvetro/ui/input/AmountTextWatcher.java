/*
 * Formats whole-number amounts with comma grouping after each edit, so typing 1234567 shows as
 * 1,234,567. afterTextChanged removes the existing commas and leaves any text containing a decimal
 * point as typed. It parses the rest as a long and replaces the whole field with the formatted
 * value.
 */
package ae.gov.telvetro.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountTextWatcher implements TextWatcher {
    /**
     * Set while this watcher rewrites the text, because editable.replace fires afterTextChanged
     * again and the nested call must do nothing.
     */
    private boolean isFormatting = false;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(!isFormatting){
            isFormatting = true;
            String textEntered = editable.toString().replaceAll(",","");
            // Text with a decimal point is left unformatted, and the flag is reset before
            // returning so later edits still format.
            if(textEntered.contains(".")){
                isFormatting = false;
                return;
            }

            // US locale keeps the grouping separator a comma on every device, matching the commas
            // stripped above.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            formatter.applyPattern("###,###,###,###.##");

            try {
                // Empty text, non-digits or a value beyond long range throw here, and the catch
                // empties the field; deleting the last digit therefore ends with an empty field.
                textEntered = formatter.format(Long.valueOf(textEntered));
                //reset
                editable.replace(0,editable.length(),textEntered);

            }catch(NumberFormatException ex){
                editable.clear();
            }

           isFormatting = false;
        }
    }
}
