/*
 * Forwards each tapped bottom-navigation MenuItem to a Kotlin Function1 and returns that
 * function's result as whether the item is shown as selected.
 */
package ae.gov.telvetro.smartsupplier;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the bottom navigation item selection listener.
 */
final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
  private final Function1 handler;

  NavItemSelectedListener(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem p0) {
    Object result = this.handler.invoke(p0);
    // The handler must return a Boolean: any other type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    boolean selected = ((Boolean)result).booleanValue();
    return selected;
  }
}
