package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML fragments journeys send into styled text.
 */
public class HtmlUtils {

    /**
     * A null text gives empty text.
     */
    public static Spanned fromHtml(Context context, String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
