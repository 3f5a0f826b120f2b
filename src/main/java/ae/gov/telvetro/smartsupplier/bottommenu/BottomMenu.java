/*
 * Shows a bottom sheet of tappable rows built in code. The rows are the visible items of an
 * optional menu resource followed by an optional list of options. A tap closes the sheet and
 * passes the option, with the sheet's tag, to the parent fragment if it is an OptionListener, else
 * to the activity if that is one. Only the menu resource id is kept over a recreation.
 */
package ae.gov.telvetro.smartsupplier.bottommenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of options sliding up from the bottom of the screen. The rows come either from a menu
 * resource or from a list of options; a tapped row closes the sheet and is reported to the
 * fragment (or else the activity) that showed it, when that one is an OptionListener.
 */
public final class BottomMenu {

    /**
     * Never instantiated; it only holds the nested types.
     */
    private BottomMenu() {
    }

    /**
     * Implemented by the fragment or activity that shows the sheet, to hear which row was tapped.
     */
    public interface OptionListener {
        /**
         * @param tag the tag the sheet was shown with
         */
        void onBottomMenuOption(String tag, MenuOption option);
    }

    public static class BottomMenuDialog extends BottomSheetDialogFragment {

        private static final String MENU_RES = "MENU_RES";

        /**
         * 0 means the sheet has no menu resource.
         */
        private int menuRes;
        private List<MenuOption> options = new ArrayList<>();

        public int getMenuRes() {
            return menuRes;
        }

        /**
         * The sheet lists the items of this menu resource, with their ids as option ids.
         */
        public void setMenuRes(int menuRes) {
            this.menuRes = menuRes;
        }

        public void setOptions(List<MenuOption> options) {
            // The list is copied, so later changes to the caller's list do not alter the sheet;
            // null gives an empty list.
            this.options = options != null ? new ArrayList<>(options) : new ArrayList<MenuOption>();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A value already set wins; only a recreated sheet without one reads the saved id.
            if (savedInstanceState != null && menuRes == 0) {
                menuRes = savedInstanceState.getInt(MENU_RES);
            }
            // A list of options isn't kept over a recreation: such a sheet closes instead of
            // showing none of its rows.
            if (savedInstanceState != null && menuRes == 0 && options.isEmpty()) {
                dismiss();
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Stores 0 when there is no menu, which onCreate reads back as no menu.
            outState.putInt(MENU_RES, menuRes);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // Used both for the side padding and the gap between icon and text; at density 2.0 it
            // is 32 px.
            int padding = dp(context, 16);
            list.setPadding(0, dp(context, 8), 0, dp(context, 8));
            for (final MenuOption option : allOptions(context)) {
                TextView row = new TextView(context);
                row.setText(option.getTitle());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinHeight(dp(context, 48));
                row.setPadding(padding, 0, padding, 0);
                row.setCompoundDrawablePadding(padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // A drawable set on the option wins over its icon resource id; with neither, the
                // row has no icon.
                Drawable icon = option.getIconDrawable();
                if (icon == null && option.getIcon() != 0) {
                    icon = ContextCompat.getDrawable(context, option.getIcon());
                }
                // Relative placement puts the icon at the start side, so on the right in
                // right-to-left layouts.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes on every tap, whether or not anyone listens.
                        dismiss();
                        notifySelected(option);
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return list;
        }

        private List<MenuOption> allOptions(Context context) {
            List<MenuOption> all = new ArrayList<>();
            if (menuRes != 0) {
                // PopupMenu serves only to inflate the menu resource into a Menu; it is anchored
                // to a detached view and never shown.
                PopupMenu popup = new PopupMenu(context, new View(context));
                popup.inflate(menuRes);
                Menu menu = popup.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    // Hidden items get no row; visible ones keep their id and title, an icon
                    // resource of 0 and the item's drawable.
                    if (!item.isVisible()) {
                        continue;
                    }
                    MenuOption option = new MenuOption(item.getItemId(),
                            item.getTitle() != null ? item.getTitle().toString() : "", 0, null);
                    option.setIconDrawable(item.getIcon());
                    all.add(option);
                }
            }
            // List options always come after the menu items.
            all.addAll(options);
            return all;
        }

        private void notifySelected(MenuOption option) {
            // The parent fragment is asked first; with no listener at all the tap only closes the
            // sheet.
            Fragment parent = getParentFragment();
            if (parent instanceof OptionListener) {
                ((OptionListener) parent).onBottomMenuOption(getTag(), option);
            } else if (getActivity() instanceof OptionListener) {
                ((OptionListener) getActivity()).onBottomMenuOption(getTag(), option);
            }
        }

        private static int dp(Context context, int value) {
            // Rounds to whole pixels: 8 dp at density 1.5 gives 12 px.
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
