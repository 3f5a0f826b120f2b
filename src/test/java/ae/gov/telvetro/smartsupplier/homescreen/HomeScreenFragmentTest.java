/*
 * Robolectric tests of the home screen's category grid, each run from sign-in or guest entry
 * against the stub server that StubServerTest provides. A signed-in supplier gets five tiles and
 * two coach marks shown one after the other. A guest gets three tiles, no coach marks and no call
 * to the user-functions service. Tapping a tile pushes a DynamicJourneyFragment onto the shown
 * back stack. The helpers read the grid's laid-out rows, and tapText dismisses a coach mark by the
 * text of its button.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import ae.gov.telvetro.smartsupplier.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.DynamicJourneyFragment;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.smartsupplier.FromStart;
import ae.gov.telvetro.smartsupplier.SmartSupplierTabActivity;
import ae.gov.telvetro.smartsupplier.TabScreens;
import ae.gov.telvetro.smartsupplier.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenFragmentTest extends StubServerTest {

    /**
     * Runs before each test so that preferences stored by an earlier test in the same process
     * cannot decide what this one shows, such as whether the coach marks appear.
     */
    @Before
    public void freshPreferences() throws Exception {
        TabScreens.resetPreferences();
    }

    /** The user's categories from the server fill the grid, the coach marks show once, a tile opens its journey. */
    @Test
    public void categoriesOpenTheirJourneys() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // The order is asserted as well as the titles, so the grid must keep the order in which
        // the categories arrive; tiles reads only laid-out children, so a screen too small to hold
        // all five would fail here too.
        assertEquals(Arrays.asList("Tenders", "Purchase Orders", "Invoices", "Company Profile", "Favourites"), tiles(tab));
        assertIcons(tab);

        // The coach marks sit in the window's decor view rather than in the grid, so they are
        // searched from there; the first tap hides the first mark and shows the second, and the
        // second tap hides that one.
        ViewGroup decor = (ViewGroup) tab.getWindow().getDecorView();
        assertTrue(TabScreens.texts(decor).contains(tab.getString(R.string.coach_more_title)));
        tapText(decor, tab.getString(R.string.coach_action));
        assertFalse(TabScreens.texts(decor).contains(tab.getString(R.string.coach_more_title)));
        assertTrue(TabScreens.texts(decor).contains(tab.getString(R.string.coach_comp_profile_title)));
        tapText(decor, tab.getString(R.string.coach_action));
        assertFalse(TabScreens.texts(decor).contains(tab.getString(R.string.coach_comp_profile_title)));

        // Index 0 is the "Tenders" tile from the order asserted above; its journey shows "Open
        // tenders", and AppUtils records that tile's icon name.
        TabScreens.tapTile(tab, 0);
        BackStackFragment home = TabScreens.shownStack(tab);
        assertTrue(home.getTopFragment() instanceof DynamicJourneyFragment);
        assertTrue(TabScreens.texts(home.getTopFragment().getView()).contains("Open tenders"));
        assertEquals("ic_category_1", ae.gov.telvetro.utils.AppUtils.INSTANCE.getIconName());

        // A second activity built from the same intent shows five tiles again but not the first
        // coach mark, so having seen the marks outlasts the activity instance.
        SmartSupplierTabActivity again = Robolectric.buildActivity(SmartSupplierTabActivity.class, tab.getIntent()).setup().get();
        FromStart.settle();
        assertEquals(5, tiles(again).size());
        assertFalse(TabScreens.texts(again.getWindow().getDecorView()).contains(tab.getString(R.string.coach_more_title)));
    }

    /** Favourites: the tile opens the Favourite journey, whose lists show the marked rows only. */
    @Test
    public void favouritesTileShowsTheFavourites() {
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.signIn("supplier01", "Supplier#2024");
        // Index 4 is the "Favourites" tile, going by the order asserted in
        // categoriesOpenTheirJourneys.
        TabScreens.tapTile(tab, 4);
        BackStackFragment home = TabScreens.shownStack(tab);
        assertTrue(home.getTopFragment() instanceof DynamicJourneyFragment);
        List<String> shown = TabScreens.texts(home.getTopFragment().getView());
        assertTrue(shown.containsAll(Arrays.asList("Favourite invoices", "INV-8843", "INV-8848", "INV-8853")));
        // INV-8844 is an unmarked row, so its absence shows the lists are filtered to favourites
        // rather than merely topped with them.
        assertFalse(shown.contains("INV-8844"));
    }

    /** Guests: the categories of the asset, with the guest icon set, and no coach marks. */
    @Test
    public void guestsGetTheBundledCategories() {
        // The call count is taken before the guest tap, so the check below searches only the calls
        // this guest entry made.
        int calls = server.calls().size();
        Activity login = FromStart.toLogin();
        login.findViewById(ViewIds.btn_guest_sign_in).performClick();
        FromStart.settle();
        SmartSupplierTabActivity tab = (SmartSupplierTabActivity) FromStart.next(login);
        assertEquals(Arrays.asList("Tenders", "How to Register", "Register"), tiles(tab));
        assertIcons(tab);
        assertFalse(TabScreens.texts(tab.getWindow().getDecorView()).contains(tab.getString(R.string.coach_more_title)));
        assertFalse(server.calls().subList(calls, server.calls().size()).toString().contains("esmagetuserfuncs"));

        // Index 2 is the "Register" tile; the guest icon set gives it a different icon name from
        // the signed-in user's first tile.
        TabScreens.tapTile(tab, 2);
        assertTrue(TabScreens.shownStack(tab).getTopFragment() instanceof DynamicJourneyFragment);
        assertEquals("ic_category_011", ae.gov.telvetro.utils.AppUtils.INSTANCE.getIconName());
    }

    /**
     * Returns the titles of the grid's children as laid out, not of the whole adapter, so rows
     * scrolled off or not yet bound are left out.
     */
    private static List<String> tiles(Activity tab) {
        RecyclerView grid = tab.findViewById(R.id.recycler_view_home_screen);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.textView_category_title)).getText().toString());
        }
        return titles;
    }

    private static void assertIcons(Activity tab) {
        RecyclerView grid = tab.findViewById(R.id.recycler_view_home_screen);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.imageView_category_icon)).getDrawable());
        }
    }

    /**
     * Searches depth-first for a TextView showing exactly this text and clicks it, then settles.
     * Children are tried from last to first, so an overlay drawn on top is reached before the
     * views beneath it, and hidden children are skipped. After each child the text count under
     * this view is compared; a change means a click took effect and the search stops, so only one
     * view is clicked. When nothing matches, nothing is clicked and no error is raised.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            FromStart.settle();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    int before = TabScreens.texts(view).size();
                    tapText(child, text);
                    if (TabScreens.texts(view).size() != before) {
                        return;
                    }
                }
            }
        }
    }
}
