package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text through the system share sheet.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Opens the chooser with the text; an empty subject or chooser title is left out.
     */
    public static void share(Activity activity, String chooserTitle, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null && !subject.isEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        activity.startActivity(Intent.createChooser(intent, chooserTitle == null || chooserTitle.isEmpty() ? null : chooserTitle));
    }
}
