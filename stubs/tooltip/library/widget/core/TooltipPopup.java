/*
 * Stand-in for the tooltip library the app names as tooltip.library.widget.core (not served by any
 * registry): a popup with the text of a TooltipStyle, shown above or below an anchor view. Only the
 * members the app calls.
 */
package tooltip.library.widget.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TooltipPopup {
    private final PopupWindow window;
    private final View anchor;
    private final int gravity;

    private TooltipPopup(Builder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        TooltipStyle style = builder.style;
        TextView textView = new TextView(builder.context);
        textView.setTextColor(Color.WHITE);
        if (style != null) {
            textView.setText(style.text);
            if (style.textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
            }
            textView.setPadding(style.padding[0], style.padding[1], style.padding[2], style.padding[3]);
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.backgroundColor);
            background.setCornerRadius(style.cornerRadius);
            textView.setBackground(background);
        }
        window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    public void show() {
        if (anchor == null) {
            return;
        }
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        window.showAsDropDown(anchor, 0, yOffset);
    }

    public void dismiss() {
        window.dismiss();
    }

    public static final class Builder {
        private final Context context;
        private View anchor;
        private TooltipStyle style;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setStyle(TooltipStyle style) {
            this.style = style;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TooltipPopup build() {
            return new TooltipPopup(this);
        }
    }
}
