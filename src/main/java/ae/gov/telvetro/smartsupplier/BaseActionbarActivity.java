/*
 * Base activity giving screens a shared action-bar and status-bar colour, an up button that
 * behaves like back, and a loader overlay found by the view id loaderview. setStatusBarColor needs
 * the support action bar to exist, because it uses it without a null check. showLoader needs
 * loaderview in the current layout, while hideLoader does nothing when it is absent.
 */
package ae.gov.telvetro.smartsupplier;

import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.smartsupplier.R;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActionbarActivity extends AppCompatActivity {

    protected final void setStatusBarColor() {
        int color = getResources().getColor(R.color.nav_bar);
        final Drawable colorDrawable = new ColorDrawable(color);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(colorDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This flag must be set before setStatusBarColor, or the window does not draw the
            // colour behind the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // From API 23, the light-status-bar flag makes the status icons dark so they stay
            // visible on a light bar colour; setting visibility this way replaces any other system
            // UI flags.
            if (Build.VERSION.SDK_INT >= 23)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(color);
            // The window background uses the same drawable as the action bar, so both show one
            // colour.
            getWindow().setBackgroundDrawable(colorDrawable);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    public final void showBackButton(boolean shouldShow) {
        // Both calls are needed: the first shows the up arrow and the second shows the home area
        // it sits in. Passing false leaves the current state unchanged.
        if (shouldShow && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Integer menuID = item != null ? Integer.valueOf(item.getItemId()) : null;
        // android.R.id.home is the up button's id; pressing it runs the normal back behaviour, and
        // super is still called for every item.
        if (menuID != null && menuID == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void hideLoader() {
        FrameLayout loaderview = findViewById(R.id.loaderview);
        if (loaderview != null)
            loaderview.setVisibility(View.GONE);
    }

    public final void showLoader() {
        FrameLayout loaderview = findViewById(R.id.loaderview);
        loaderview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        UiHelper.INSTANCE.doNothing(this);
        // The theme is set after super.onCreate, so it applies to views a subclass inflates after
        // calling this method.
        setTheme(R.style.newDubaiNowTheme);
    }

}
