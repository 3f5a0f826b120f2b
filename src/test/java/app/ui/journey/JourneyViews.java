package app.ui.journey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ae.gov.belvatro.journeyflow.component.ComponentContract;

/** Looks up the views of a journey screen for the journey tests. */
final class JourneyViews {

    private JourneyViews() {
    }

    /** The first view of the given type in the tree under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first button with the given text in the tree under root, or null. */
    static Button button(View root, String title) {
        if (root instanceof Button && title.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button button = button(((ViewGroup) root).getChildAt(i), title);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The view of the page's component at index. */
    static View view(JourneyFragment2 page, int index) {
        return ((ComponentContract) page.components.get(index)).getView();
    }
}
