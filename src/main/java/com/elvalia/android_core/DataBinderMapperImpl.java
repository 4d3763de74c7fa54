/*
 * Supplies the data binding framework with this module's lookups for layouts and binding ids, and
 * chains to the base adapters mapper through collectDependencies. The module registers no layouts,
 * so both getDataBinder overloads return null after a tag check that cannot fire, and getLayoutId
 * yields 0 for every tag. Only binding id 0 resolves to a name.
 */
package com.elvalia.android_core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps global layout ids to local ones; SparseIntArray.get returns 0 for absent keys, and this
     * class adds no entries, so every lookup yields 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single mapper added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Lists the base adapters mapper so the framework also consults its bindings alongside
        // this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public  String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, so only 0 maps to "_all".
        final String _Key = DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
        return _Key;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive local id would mean the layout belongs to this module, and inflated views
        // must then carry a tag; with the empty table, localizedLayoutId stays 0 and this branch
        // is skipped.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returning null for any layoutId leaves the binding to other registered mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value the lookup gives for unknown tags.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so a non-null tag such as "layout/x_0" also gets null here and 0 is
        // returned.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guarding against null or empty input keeps views[0] below from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static final class InnerBrLookup {
        /**
         * Holds the one entry, key 0 mapped to "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Created empty with capacity 0, so getLayoutId finds no tag in it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
