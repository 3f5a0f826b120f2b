/*
 * Supplies the data binding lookup tables for a module that declares no layouts of its own: binder
 * requests give null, tag lookups give 0 and only BR id 0 has a name. collectDependencies hands
 * the framework two further mappers to consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Empty table, so get returns 0 for every layout id and the tag checks below never throw.
     */
    private static final SparseIntArray EMPTY_VIEW_IDS = new SparseIntArray(0);

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new ae.gov.telvetro.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tagId = EMPTY_VIEW_IDS.get(layoutId);
        if(tagId > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int tagId = EMPTY_VIEW_IDS.get(layoutId);
        if(tagId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }



    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without reaching HashMap.get; with the map empty, every other tag
        // also gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class TagLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Names of the binding variable ids; an id this module does not declare gives null.
        return BrLookup.keys.get(localId);
    }

    private static class BrLookup {
        static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

        static {
            // Id 0 is the only entry, so convertBrIdToString returns _all for 0 and null for any
            // other id.
            keys.put(0, "_all");
        }
    }
}
