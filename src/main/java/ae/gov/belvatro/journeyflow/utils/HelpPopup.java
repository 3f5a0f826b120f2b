/*
 * Shows a component's tooltip title and detail in an untitled Dialog placed beside an anchor
 * image. showPopup inflates the popup, fills its two text views, then positions the window with
 * top-left gravity: x at the anchor's screen left and y from computePosition, which measures the
 * popup unconstrained and returns a point just above the anchor. The usable display height then
 * decides whether the popup hangs from the anchor's midline or stays above it. Touching the popup
 * or clicking its close view dismisses the dialog.
 */
package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.Component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.appdynamics.eumagent.runtime.c_2;

public class HelpPopup {
    private Component formField;
    private Context context;

    public HelpPopup(Component comp, View parent, Context context) {
        this.formField = comp;
        this.context = context;
    }

    /**
     * UNSPECIFIED measure specs give the popup's natural size before the dialog lays it out.
     * Example: anchor left 100, width 40, top 500 with content 200 by 80 gives x = 100 + 20 - 100
     * = 20 and y = 500 - 80 = 420.
     */
    private int[] computePosition(View content, View itemView) {
        int root_width = 0, root_height = 0;

        content.measure(View.MeasureSpec.makeMeasureSpec(root_width, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(root_height, View.MeasureSpec.UNSPECIFIED));
        int content_width = content.getMeasuredWidth();
        int content_height = content.getMeasuredHeight();


        // Centred horizontally on the anchor view, placed just above it
        Rect rect = getScreenRect(itemView);
        int[] location = new int[2];
        location[0] = rect.left + (rect.right - rect.left)/2 - content_width/2;
        location[1] = rect.top - content_height;
        return location;
    }



    /**
     * Screen bounds come from the view's on-screen location plus its measured size; a null view
     * gives an empty Rect, so its edges read as 0.
     */
    private Rect getScreenRect(View view) {
        if (view == null) {
            return new Rect();
        }
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        return rect;
    }

    public void showPopup(ImageView anchor) {
        View layout = UiUtils
                .inflateLayout(context,
                        LayoutIds.popup_window,
                        null);

        layout.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

        final Dialog mDialog = new Dialog(context);
        WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Android requires window features to be requested before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);


        ((TextView)layout.findViewById(ViewIds.textViewTitle)) //title
                .setText(formField.getTooltip().getTitle());
        ((TextView)layout.findViewById(ViewIds.description)) //description
                .setText(formField.getTooltip().getDetail());

        // Only the vertical result of computePosition is used; x lines the popup's left edge up
        // with the anchor's left edge.
        mDialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        wmlp.x = getScreenRect(anchor).left;

        int y = computePosition(layout, anchor)[1];
        wmlp.y = y;

        int h = context.getResources().getDisplayMetrics().heightPixels;
        // the action bar and status bar heights are subtracted only when the theme has an action bar size
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int titleBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());

            int statusBarHeight = 0;
            // Looked up by name from the system resources; the status bar height stays 0 when no
            // such dimension exists.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            h = h - titleBarHeight - statusBarHeight;
        }

        // layout's measured height equals the content height subtracted in computePosition, so the
        // else branch moves y to the anchor's top plus half its height. Example: top 500, anchor
        // 40 high, popup 80, h 1800: 420 + 40 + 80 = 540 fits, so y = 420 + 20 + 80 = 520; had it
        // not fit, y would become 420 - 20 = 400, further above the anchor.
        if ((wmlp.y+anchor.getHeight()+layout.getMeasuredHeight()) > h)
            wmlp.y -= anchor.getHeight()/2;
        else
            wmlp.y = wmlp.y + anchor.getHeight()/2 + layout.getMeasuredHeight();

        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDialog.dismiss();
                return true;
            }
        });

        c_2.w((ImageView)layout.findViewById(ViewIds.close),
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

}
