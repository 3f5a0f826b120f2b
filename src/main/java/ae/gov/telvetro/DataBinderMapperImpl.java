/*
 * Adapts this package to the data-binding runtime, but maps no layout of its own. Both
 * getDataBinder overloads return null, and getLayoutId returns 0 for every tag, because their
 * lookup tables start empty. collectDependencies hands back the library's base-adapters mapper so
 * the runtime can consult it as well. convertBrIdToString names only variable id 0.
 */
package ae.gov.telvetro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single dependent mapper that is added below it.
    ArrayList<DataBinderMapper> dependencies = new ArrayList(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, and EMPTY_SPARSE_ARRAY is created empty with
    // no writes here, so every layoutId takes this null branch.
    if (EMPTY_SPARSE_ARRAY.get(layoutId) <= 0) {
      return null;
    } else if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views != null && views.length != 0) {
      if (EMPTY_SPARSE_ARRAY.get(layoutId) <= 0) {
        return null;
      } else if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      // LAYOUT_IDS is created empty, so a non-null tag also falls through to 0, the same value
      // returned for a null tag.
      Integer tmpVal = (Integer) InnerLayoutIdLookup.LAYOUT_IDS.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap(0);

    private InnerLayoutIdLookup() {
    }
  }

  private static final SparseIntArray EMPTY_SPARSE_ARRAY = new SparseIntArray(0);

  @Override
  public String convertBrIdToString(int localId) {
    // Names of the binding variable ids; an id this module does not declare gives null.
    return BrLookup.keys.get(localId);
  }

  private static class BrLookup {
    static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

    static {
      // Id 0 is the entry named "_all".
      keys.put(0, "_all");
    }
  }
}
