/*
 * Stand-in for the CoachMark library's tooltip item (com.rizafu.coachmark; no registry serves the
 * library): the observable count, title, visibility and icon that the widget_coach_tooltip binding
 * reads, and the three binding adapters it calls. Called members only.
 */
package com.rizafu.coachmark;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class b_2 {
    private final ObservableInt count = new ObservableInt();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean visible = new ObservableBoolean();
    private final ObservableField<View> icon = new ObservableField<>();

    /** Count shown by the tooltip. */
    public ObservableInt a() {
        return count;
    }

    /** Title of the tooltip. */
    public ObservableField<String> b() {
        return title;
    }

    /** Whether the tooltip's side layout shows. */
    public ObservableBoolean c() {
        return visible;
    }

    /** View shown as the tooltip's icon. */
    public ObservableField<View> d() {
        return icon;
    }

    /** Puts the icon view (if any) into the layout in place of what it held. */
    public static void g(ViewGroup layout, ObservableField<View> icon) {
        View view = icon != null ? icon.get() : null;
        if (view != null && view.getParent() == layout) {
            return;
        }
        layout.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layout.addView(view);
        }
    }

    /** The layout shows while visible and it has a title or a count; the title is its description. */
    public static void f(View layout, int count, String title, boolean visible) {
        layout.setContentDescription(title);
        layout.setVisibility(visible && (!TextUtils.isEmpty(title) || count > 0) ? View.VISIBLE : View.GONE);
    }

    /** An arrow icon shows when there is a title or a count to point at. */
    public static void h(ImageView icon, int count, String title) {
        icon.setVisibility(!TextUtils.isEmpty(title) || count > 0 ? View.VISIBLE : View.GONE);
    }
}
