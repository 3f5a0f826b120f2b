/*
 * Shows one layout resource when the activity is created; it keeps no state and adds nothing
 * beyond setting that content view.
 */
package ae.belvatro.librarylogin.login.ui;

import app.resources2.LayoutResources;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TermsConditionLibActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the user interface layout for this activity
        setContentView(LayoutResources.activity_terms_condition_lib);
    }


}
