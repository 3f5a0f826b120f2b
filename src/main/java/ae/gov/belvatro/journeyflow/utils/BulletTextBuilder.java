package ae.gov.belvatro.journeyflow.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import java.util.List;

/**
 * Builds bulleted paragraphs: each text gets a bullet with the given gap in pixels before it.
 */
public final class BulletTextBuilder {

    private BulletTextBuilder() {
    }

    /**
     * One bulleted paragraph. With newLine a line break ends it, so further paragraphs can be
     * appended after it. A null text gives a bullet with no text.
     */
    public static SpannableStringBuilder createBulletedText(int gapWidth, boolean newLine, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (newLine) {
            builder.append("\n");
        }
        builder.setSpan(new BulletSpan(gapWidth), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * One bulleted paragraph per line, in order. An empty list gives empty text.
     */
    public static CharSequence createBulletedList(int gapWidth, List<CharSequence> lines) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            builder.append(createBulletedText(gapWidth, i < lines.size() - 1, lines.get(i)));
        }
        return builder;
    }
}
