/*
 * Inserts dashes as digits are typed, building a 3-4-7-1 layout such as 123-4567-1234567-8 of at
 * most 18 characters. Edits that push the text past 18 characters are undone by restoring the text
 * saved before the last insertion.
 */
package ae.gov.telvetro.ui.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class DashSeparatorTextWatcher implements TextWatcher {
    /**
     * Saved only when characters are being added, so it holds the text from before the latest
     * insertion.
     */
    private String previousText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(after>0)
            previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //remove last dash

        if(s.length()>0 && (s.length()==4||s.length()==9||s.length()==17) && '-' == s.charAt(s.length()-1)){
            // A backspace that leaves a trailing dash at a group boundary also removes that dash,
            // e.g. 123-4 becomes 123- and then 123.
            s.delete(s.length()-1,s.length());
        }

        if(s.length()>18){
            s.clear();
            s.append(previousText);
        }else if(s.length()>0 && (s.length()==4||s.length()==9||s.length()==17) && Character.isDigit(s.charAt(s.length()-1))&& TextUtils.split(s.toString(), String.valueOf('-')).length <=3 ) {
            //insert a dash before the last typed digit
            s.insert(s.length()-1, String.valueOf('-'));
        }
    }
}
