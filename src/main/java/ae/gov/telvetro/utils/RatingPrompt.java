package ae.gov.telvetro.utils;

import android.content.Context;

/**
 * Decides whether the user should be asked to rate the app and shows the prompt.
 */
public interface RatingPrompt<T> {

    boolean shouldShow();

    void showPrompt(Context appActivity);

}
