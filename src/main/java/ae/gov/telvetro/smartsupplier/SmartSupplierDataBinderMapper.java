/*
 * Maps this module's 21 Android layout resource ids to their data-binding classes. A static
 * SparseIntArray turns each R.layout id into a case number from 1 to 21. getDataBinder uses that
 * number, checks the root view's tag against the expected "layout/<name>_0" string, and constructs
 * the matching binding. getLayoutId goes the other way, from tag to resource id, through a nested
 * map that is built on first use. convertBrIdToString names binding variable ids, and
 * collectDependencies supplies three further mappers from other packages.
 */
package ae.gov.telvetro.smartsupplier;

import ae.gov.telvetro.smartsupplier.databinding.AboutBindingImpl;
import ae.gov.telvetro.smartsupplier.databinding.ArrowItemBinding;
import ae.gov.telvetro.smartsupplier.databinding.AppVersionBinding;
import ae.gov.telvetro.smartsupplier.databinding.ContactUsBinding;
import ae.gov.telvetro.smartsupplier.databinding.CoachMarkItemBinding;
import ae.gov.telvetro.smartsupplier.databinding.EmptyStateBinding;
import ae.gov.telvetro.smartsupplier.databinding.HomeRecyclerBinding;
import ae.gov.telvetro.smartsupplier.databinding.InboxBinding;
import ae.gov.telvetro.smartsupplier.databinding.MainBindingImpl;
import ae.gov.telvetro.smartsupplier.databinding.ProfileBinding;
import ae.gov.telvetro.smartsupplier.databinding.ProfileBindingImpl;
import ae.gov.telvetro.smartsupplier.databinding.PushNotificationsBinding;
import ae.gov.telvetro.smartsupplier.databinding.PushNotificationsTextBinding;
import ae.gov.telvetro.smartsupplier.databinding.RateServiceBinding;
import ae.gov.telvetro.smartsupplier.databinding.SettingsBindingImpl;
import ae.gov.telvetro.smartsupplier.databinding.SplashBinding;
import ae.gov.telvetro.smartsupplier.databinding.TabPagerBinding;
import ae.gov.telvetro.smartsupplier.databinding.TermsConditionBinding;
import ae.gov.telvetro.smartsupplier.databinding.TopBarItemBinding;
import ae.gov.telvetro.smartsupplier.databinding.VeilRecyclerButtonsBinding;
import ae.gov.telvetro.smartsupplier.databinding.WebViewBinding;
import ae.belvatro.smartsupplier.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartSupplierDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so case numbers start at 1 and 0 means the
   * layout is not in this table. The capacity of 21 matches the entries added below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // When adding a layout, keep this number, the switch case in getDataBinder and the
    // LayoutIdLookup entry in step.
    layoutIds.put(R.layout.about_ss_vc, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_splashscreen, 3);
    layoutIds.put(R.layout.activity_terms_conditions, 4);
    layoutIds.put(R.layout.contact_us_vc, 5);
    layoutIds.put(R.layout.happiness_meter_view, 6);
    layoutIds.put(R.layout.header_terms_condition, 7);
    layoutIds.put(R.layout.home_screen_vc, 8);
    layoutIds.put(R.layout.inbox_attachment_item, 9);
    layoutIds.put(R.layout.inbox_detail_webview, 10);
    layoutIds.put(R.layout.inbox_details_vc, 11);
    layoutIds.put(R.layout.inbox_empty_view, 12);
    layoutIds.put(R.layout.inbox_list_item, 13);
    layoutIds.put(R.layout.more_vc, 14);
    layoutIds.put(R.layout.my_account_vc, 15);
    layoutIds.put(R.layout.personal_information, 16);
    layoutIds.put(R.layout.push_notifications_vc, 17);
    layoutIds.put(R.layout.settings_vc, 18);
    layoutIds.put(R.layout.tab_inbox, 19);
    layoutIds.put(R.layout.tab_template, 20);
    layoutIds.put(R.layout.widget_coach_tooltip, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. Each is fully qualified because they
    // share the simple name DataBinderMapperImpl.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ae.gov.telvetro.DataBinderMapperImpl());
    result.add(new app.resources.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id this module does not register gives 0, skips the block and reaches
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table. Views of unknown
      // layouts are never asked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a registered layout with no tag at all fails hard with an unchecked exception
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an equals test against one literal, then a throw. A tag
      // that is not a String therefore never matches and always throws.
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted. Any other tag value, even one naming the same layout,
          // goes to the throw below.
          if ("layout/about_ss_vc_0".equals(tag)) {
            return new AboutBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag so a mismatch can be traced to the inflated
          // view.
          throw new IllegalArgumentException("The tag for about_ss_vc is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_splashscreen_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_terms_conditions_0".equals(tag)) {
            return new TermsConditionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/contact_us_vc_0".equals(tag)) {
            return new ContactUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_vc is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/happiness_meter_view_0".equals(tag)) {
            return new RateServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for happiness_meter_view is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/header_terms_condition_0".equals(tag)) {
            return new AppVersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_terms_condition is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/home_screen_vc_0".equals(tag)) {
            return new HomeRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_vc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/inbox_attachment_item_0".equals(tag)) {
            return new TopBarItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_attachment_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/inbox_detail_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_detail_webview is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/inbox_details_vc_0".equals(tag)) {
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_details_vc is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/inbox_empty_view_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_empty_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/inbox_list_item_0".equals(tag)) {
            return new ArrowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_list_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/more_vc_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_vc is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/my_account_vc_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_account_vc is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/personal_information_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_information is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/push_notifications_vc_0".equals(tag)) {
            return new PushNotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for push_notifications_vc is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/settings_vc_0".equals(tag)) {
            return new PushNotificationsTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_vc is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/tab_inbox_0".equals(tag)) {
            return new InboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_inbox is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/tab_template_0".equals(tag)) {
            return new VeilRecyclerButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_template is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/widget_coach_tooltip_0".equals(tag)) {
            return new CoachMarkItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_coach_tooltip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. Every registered layout either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here constructs a binding. Apart from the missing-tag exception, this overload
    // returns null for every input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The first reference to LayoutIdLookup here runs its static initializer, so the tag map is
    // built only when a tag lookup is first needed.
    Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    // An unknown tag gives 0, the same value as a null tag. A known tag unboxes to its R.layout
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdLookup {
    /**
     * An initial capacity of 21 rounds up to a 32-bucket table with a resize threshold of 24 at
     * the default 0.75 load factor, so all 21 entries fit without rehashing.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(21);

    static {
      // The keys are the same strings getDataBinder compares against. So for any accepted tag,
      // getLayoutId returns the layout id whose case accepts it.
      layoutIdByTag.put("layout/about_ss_vc_0", R.layout.about_ss_vc);
      layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdByTag.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      layoutIdByTag.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
      layoutIdByTag.put("layout/contact_us_vc_0", R.layout.contact_us_vc);
      layoutIdByTag.put("layout/happiness_meter_view_0", R.layout.happiness_meter_view);
      layoutIdByTag.put("layout/header_terms_condition_0", R.layout.header_terms_condition);
      layoutIdByTag.put("layout/home_screen_vc_0", R.layout.home_screen_vc);
      layoutIdByTag.put("layout/inbox_attachment_item_0", R.layout.inbox_attachment_item);
      layoutIdByTag.put("layout/inbox_detail_webview_0", R.layout.inbox_detail_webview);
      layoutIdByTag.put("layout/inbox_details_vc_0", R.layout.inbox_details_vc);
      layoutIdByTag.put("layout/inbox_empty_view_0", R.layout.inbox_empty_view);
      layoutIdByTag.put("layout/inbox_list_item_0", R.layout.inbox_list_item);
      layoutIdByTag.put("layout/more_vc_0", R.layout.more_vc);
      layoutIdByTag.put("layout/my_account_vc_0", R.layout.my_account_vc);
      layoutIdByTag.put("layout/personal_information_0", R.layout.personal_information);
      layoutIdByTag.put("layout/push_notifications_vc_0", R.layout.push_notifications_vc);
      layoutIdByTag.put("layout/settings_vc_0", R.layout.settings_vc);
      layoutIdByTag.put("layout/tab_inbox_0", R.layout.tab_inbox);
      layoutIdByTag.put("layout/tab_template_0", R.layout.tab_template);
      layoutIdByTag.put("layout/widget_coach_tooltip_0", R.layout.widget_coach_tooltip);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names of the binding variable ids; an id this module does not declare gives null.
    return BrLookup.keys.get(localId);
  }

  private static class BrLookup {
    /**
     * Holds two entries, ids 0 and 1. Any other id misses, and get returns null.
     */
    static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(2);

    static {
      // Ids are the keys and names are the values; the two ids are contiguous from 0.
      keys.put(0, "_all");
      keys.put(1, "coachMark");
    }
  }
}
