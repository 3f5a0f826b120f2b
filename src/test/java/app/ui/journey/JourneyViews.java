package app.ui.journey;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.homescreen.HomeCategory;
import stubserver.StubServer;

/** Looks up the views of a journey screen for the journey tests. */
public final class JourneyViews {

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
    public static Button button(View root, String title) {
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

    /** Opens the named journey of the stub on top of the stack, as a home category opens one. */
    static DynamicJourneyFragment open(BackStackFragment stack, Context host, HomeCategory category, String name, boolean showTitle) {
        DynamicJourneyFragment journey = DynamicJourneyFragment.Factory.newInstance(category, host, new JourneyRequest(), showTitle);
        ((JourneyRequest) journey.getArguments().getParcelable("journeyRequest")).setJourney(name);
        stack.pushFragment(journey);
        FromStart.settle();
        return journey;
    }

    /** The page at index of an opened journey, shown. */
    static JourneyFragment2 page(DynamicJourneyFragment journey, int index) {
        for (int i = 0; i < 20 && find(journey.getView(), ViewPager.class) == null; i++) {
            FromStart.settle();
        }
        ViewPager pager = find(journey.getView(), ViewPager.class);
        pager.setCurrentItem(index);
        FromStart.settle();
        return (JourneyFragment2) ((JourneyPagerAdapter) pager.getAdapter()).fragments[index];
    }

    /** The visible texts under root, each followed by "|". */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void texts(View root, StringBuilder out) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.append(((TextView) root).getText().toString().trim()).append('|');
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /** Asserts that the page's component at index shows each value as one of its texts. */
    static void assertShows(JourneyFragment2 page, int index, String... values) {
        String shown = "|" + texts(view(page, index));
        for (String value : values) {
            assertTrue(value + " in " + shown, shown.contains("|" + value + "|"));
        }
    }

    /** How many requests the stub took whose path ends with the given one. */
    static int calls(StubServer server, String path) {
        int count = 0;
        for (String call : server.calls()) {
            count += call.endsWith(path) ? 1 : 0;
        }
        return count;
    }
}
