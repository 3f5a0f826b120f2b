/*
 * Makes chosen substrings of a TextView's text tappable and shows a one-button alert dialog, both
 * through the shared helper instance. setLinks pairs each link string with the ClickableSpan at
 * the same index, spans the first place that string occurs in the view's current text, then puts
 * the spanned copy back into the view. showDialog builds an AlertDialog whose only button uses a
 * listener that does nothing, so a tap just closes the dialog.
 */
package app.net.status;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogUtils {

    /**
     * Callers reach both methods through this one shared instance; the marker constructor only
     * forwards to the private one.
     */
    public static final LinkDialogHelper helper = new LinkDialogHelper(null);

    public static final class LinkDialogHelper {
        private LinkDialogHelper() {
        }

        public LinkDialogHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final void setLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            Intrinsics.checkParameterIsNotNull(links, "links");
            Intrinsics.checkParameterIsNotNull(clickableSpans, "clickableSpans");
            // The spans go onto a copy of the current text, and the copy replaces the view's text
            // at the end, so the text must already be set before this call.
            SpannableString spannableString = new SpannableString(textView.getText());
            // The loop length comes from links alone, so clickableSpans needs at least as many
            // entries as links.
            int length = links.length;
            int i = 0;
            while (i < length) {
                ClickableSpan clickableSpan = clickableSpans[i];
                String link = links[i];
                // index of the link text within the view's text
                int start = kotlin.text.StringsKt.indexOf(textView.getText().toString(), link, 0, false);
                // Only the first occurrence of each link is spanned, from start to start plus its
                // length; for example, "terms" found at index 10 covers characters 10 to 15.
                spannableString.setSpan(clickableSpan, start, link.length() + start, 33);
                i++;
            }
            // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        public final void showDialog(String title, String message, String actionButtonLabel, Context context) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(actionButtonLabel, "actionButtonLabel");
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A finishing or destroyed Activity can no longer host a dialog, so the call returns
            // silently; contexts that are not Activities skip this check.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            // Unlike title and label, message is not null-checked, so a null message is passed
            // straight to the builder.
            builder.setMessage(message);
            builder.setPositiveButton(actionButtonLabel, NoOpClickListener.INSTANCE);
            builder.show();
        }
    }
}
