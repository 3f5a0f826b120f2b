/*
 * Supplies the screen-specific pieces that the library's forget-password activity asks for: the
 * layout, the username, registered and send views, and a loader view that is shown or hidden.
 * onCreate installs the toolbar as the support action bar, hides its built-in title in favour of a
 * text view, colors the bars and turns on the back arrow. Every view lookup goes through Kotlin's
 * not-null check, so an id missing from the layout fails with an exception instead of returning
 * null.
 */
package ae.gov.telvetro.smartsupplier.login;

import ae.gov.telvetro.smartsupplier.ViewIds;
import ae.gov.telvetro.utils.UiHelper;
import ae.belvatro.librarylogin.login.ui.ForgetPasswordActivity;
import ae.belvatro.smartsupplier.R;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierForgetPasswordActivity extends ForgetPasswordActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_forget_password;
    }

    @Override
    public EditText getRegisteredField() {
        EditText forgetPassRegistered = (EditText) findViewById(ViewIds.forgetPassRegistered);
        Intrinsics.checkExpressionValueIsNotNull(forgetPassRegistered, "forgetPassRegistered");
        return forgetPassRegistered;
    }

    @Override
    public Button getSendButton() {
        Button sendButton = (Button) findViewById(ViewIds.sendButton);
        Intrinsics.checkExpressionValueIsNotNull(sendButton, "sendButton");
        return sendButton;
    }

    @Override
    public EditText getUsernameField() {
        EditText forgetPassUsername = (EditText) findViewById(ViewIds.forgetPassUsername);
        Intrinsics.checkExpressionValueIsNotNull(forgetPassUsername, "forgetPassUsername");
        return forgetPassUsername;
    }

    @Override
    public void hideLoader() {
        View loaderview = findViewById(ViewIds.loaderview);
        Intrinsics.checkExpressionValueIsNotNull(loaderview, "loaderview");
        // Unlike INVISIBLE, GONE also frees the loader's space in the layout.
        loaderview.setVisibility(View.GONE);
    }

    @Override
    public void showLoader() {
        View loaderview = findViewById(ViewIds.loaderview);
        Intrinsics.checkExpressionValueIsNotNull(loaderview, "loaderview");
        loaderview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both calls come before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        UiHelper.INSTANCE.doNothing(this);
        TextView txtToolbarTitle = (TextView) findViewById(ViewIds.txtToolbarTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtToolbarTitle, "txtToolbarTitle");
        txtToolbarTitle.setText(getString(R.string.lbl_forget_pass_title));
        setTheme(R.style.newDubaiNowTheme);
        // The toolbar has to be installed before getSupportActionBar is read. If no action bar
        // results, the check below throws and the screen fails to open.
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        supportActionBar.setDisplayShowTitleEnabled(false);
        // Both helpers below read the action bar set up above, which is why they run last.
        setStatusBarColor();
        showBackButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Integer itemId = null;
        if (menuItem != null) {
            itemId = Integer.valueOf(menuItem.getItemId());
        }
        // A null menuItem leaves itemId null and skips the back step. In every case the item is
        // still passed to super and its answer is returned.
        if (itemId != null && itemId.intValue() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected final void setStatusBarColor() {
        // One color resource drives the action bar background and, on API 21 and above, the status
        // bar and window background as well.
        int color = getResources().getColor(R.color.nav_bar);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        supportActionBar.setBackgroundDrawable(colorDrawable);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 21 this branch is skipped and the check after it returns, so only the action
        // bar background changes.
        if (sdkInt >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            // API 23 and above also sets an extra system UI visibility flag on the decor view
            // before the status bar color is applied.
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(8192);
            }
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(color);
            getWindow().setBackgroundDrawable(colorDrawable);
            return;
        }
        if (sdkInt != 21) {
            return;
        }
        Window statusWindow = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(statusWindow, "window");
        statusWindow.setStatusBarColor(color);
    }

    public final void showBackButton() {
        // Does nothing when there is no action bar. Otherwise it enables both the up arrow and the
        // home display.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
