package ae.gov.telvetro.smartsupplier;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import ae.belvatro.smartsupplier.R;
import ae.gov.telvetro.nav.BackStackFragment;
import ae.gov.telvetro.utils.AppPreferences;

/** What the tests of the tab screen look at and tap there. */
public final class TabScreens {

    private TabScreens() {
    }

    /** A fresh AppPreferences: its instance keeps the store of the test that first asked for it. */
    public static void resetPreferences() throws Exception {
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The back stack of the tab shown now. */
    public static BackStackFragment shownStack(SmartSupplierTabActivity tab) {
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackStackFragment && !fragment.isHidden()) {
                return (BackStackFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the home grid's tile at this position as a finger would. */
    public static void tapTile(SmartSupplierTabActivity tab, int position) {
        RecyclerView grid = tab.findViewById(R.id.recycler_view_home_screen);
        tapRow(grid, grid.getLayoutManager().findViewByPosition(position));
    }

    /** Taps the middle of a row of the list as a finger would (the lists take taps from touch events). */
    public static void tapRow(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        FromStart.settle();
    }

    /** The texts of the shown TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the dialogs showing now. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }
}
