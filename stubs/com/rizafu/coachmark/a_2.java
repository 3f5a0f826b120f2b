/*
 * Stand-in for the CoachMark library's coach mark and its builder (com.rizafu.coachmark; no
 * registry serves the library), under the names the app's code uses: a dimmed overlay over the
 * activity that frames the target view and shows a tooltip with a title, a description and an
 * action. Called members only.
 */
package com.rizafu.coachmark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class a_2 {

    private final FrameLayout overlay;
    private boolean dismissed;

    a_2(FrameLayout overlay) {
        this.overlay = overlay;
    }

    /** dismiss(afterDismiss): removes the overlay, then runs afterDismiss when given. */
    public final void v(Function0<Unit> afterDismiss) {
        if (!dismissed) {
            dismissed = true;
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
        }
        if (afterDismiss != null) {
            afterDismiss.invoke();
        }
    }

    /** dismiss() without a follow-up. */
    public final void v() {
        v(null);
    }

    /** The default-argument form of dismiss: bit 0 of mask set means no afterDismiss was given. */
    public static void v(a_2 coachMark, Function0<Unit> afterDismiss, int mask, Object marker) {
        coachMark.v((mask & 1) != 0 ? null : afterDismiss);
    }

    /** The builder. */
    public static class a_3 {
        private final Activity activity;
        private View target;
        private Function1<? super a_2, Unit> onClickTarget;
        private String title;
        private String description;
        private String actionLabel;
        private int padding;
        private int pointerPosition;
        private boolean matchWidth;

        public a_3(Activity activity) {
            this.activity = activity;
        }

        /** setTarget: the view the mark frames. */
        public final a_3 A(View target) {
            this.target = target;
            return this;
        }

        /** setOnClickTarget: run with the mark when the target or the action is clicked. */
        public final a_3 z(Function1<? super a_2, Unit> onClickTarget) {
            this.onClickTarget = onClickTarget;
            return this;
        }

        /** setContent: the tooltip's title, description and action label. */
        public final a_3 d(Context context, String title, String description, String actionLabel) {
            this.title = title;
            this.description = description;
            this.actionLabel = actionLabel;
            return this;
        }

        /** setPadding: space in dp between the target and its frame. */
        public final a_3 B(int padding) {
            this.padding = padding;
            return this;
        }

        /** setTooltipPointer: where the tooltip's pointer sits (this stand-in draws no pointer). */
        public final a_3 D(int pointerPosition) {
            this.pointerPosition = pointerPosition;
            return this;
        }

        /** setTooltipMatchWidth: the tooltip spans the screen width. */
        public final a_3 C() {
            this.matchWidth = true;
            return this;
        }

        /** show: adds the overlay over the activity's content. */
        public final a_2 E() {
            final float density = activity.getResources().getDisplayMetrics().density;
            final FrameLayout overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(0x99000000);
            overlay.setClickable(true);
            final a_2 coachMark = new a_2(overlay);

            final View frame = new View(activity);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) (2 * density), Color.WHITE);
            border.setCornerRadius(4 * density);
            frame.setBackground(border);
            frame.setOnClickListener(v -> onClick(coachMark));
            overlay.addView(frame, new FrameLayout.LayoutParams(0, 0));

            LinearLayout tooltip = new LinearLayout(activity);
            tooltip.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * density);
            tooltip.setPadding(pad, pad, pad, pad);
            tooltip.setBackgroundColor(Color.WHITE);
            tooltip.addView(text(title, 18, Typeface.BOLD, Color.BLACK));
            tooltip.addView(text(description, 14, Typeface.NORMAL, Color.DKGRAY));
            TextView action = text(actionLabel, 16, Typeface.BOLD, 0xFF1F4E8C);
            action.setGravity(Gravity.END);
            action.setPadding(0, pad / 2, 0, 0);
            action.setOnClickListener(v -> onClick(coachMark));
            tooltip.addView(action);
            FrameLayout.LayoutParams tooltipParams = new FrameLayout.LayoutParams(
                    matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tooltipParams.leftMargin = tooltipParams.rightMargin = pad;
            overlay.addView(tooltip, tooltipParams);

            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.post(() -> place(decor, frame, tooltip, density));
            return coachMark;
        }

        private void onClick(a_2 coachMark) {
            if (onClickTarget != null) {
                onClickTarget.invoke(coachMark);
            } else {
                coachMark.v();
            }
        }

        /** Frames the target and puts the tooltip below it, or above it when it sits low. */
        private void place(ViewGroup decor, View frame, View tooltip, float density) {
            if (target == null) {
                return;
            }
            int[] decorAt = new int[2];
            int[] targetAt = new int[2];
            decor.getLocationInWindow(decorAt);
            target.getLocationInWindow(targetAt);
            int space = (int) (padding * density);
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frame.getLayoutParams();
            frameParams.leftMargin = targetAt[0] - decorAt[0] - space;
            frameParams.topMargin = targetAt[1] - decorAt[1] - space;
            frameParams.width = target.getWidth() + 2 * space;
            frameParams.height = target.getHeight() + 2 * space;
            frame.setLayoutParams(frameParams);
            FrameLayout.LayoutParams tooltipParams = (FrameLayout.LayoutParams) tooltip.getLayoutParams();
            if (frameParams.topMargin + frameParams.height / 2 < decor.getHeight() / 2) {
                tooltipParams.topMargin = frameParams.topMargin + frameParams.height + space;
            } else {
                tooltipParams.gravity = Gravity.BOTTOM;
                tooltipParams.bottomMargin = decor.getHeight() - frameParams.topMargin + space;
            }
            tooltip.setLayoutParams(tooltipParams);
        }

        private TextView text(String value, int sizeSp, int style, int color) {
            TextView view = new TextView(activity);
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setTypeface(Typeface.DEFAULT, style);
            view.setTextColor(color);
            return view;
        }
    }
}
