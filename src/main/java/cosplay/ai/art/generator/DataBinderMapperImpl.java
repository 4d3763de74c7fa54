/*
 * Data binding mapper for this module that resolves layout ids and binding ids and names five
 * dependency mappers. Its private layout table holds no entries, so getDataBinder returns null for
 * any layout, whether given one view or several. Layout names resolve through LayoutIdLookup and
 * binding ids through BrIdLookup.
 */
package cosplay.ai.art.generator;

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
     * Never filled here, so get returns the SparseIntArray default of 0 for any id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdLookup.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        return BrIdLookup.brIdToName.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.android_core.DataBinderMapperImpl());
        arrayList.add(new cosplay.ai.aieffects.edit.DataBinderMapperImpl());
        arrayList.add(new cosplay.ai.home.DataBinderMapperImpl());
        arrayList.add(new cosplay.ai.paywall.DataBinderMapperImpl());
        return arrayList;
    }

    public static final class BrIdLookup {
        /**
         * Filled once when the class loads. Id 0 holds "_all" and id 1 holds "rateStarViewState".
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(2);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "rateStarViewState");
        }
    }

    public static final class LayoutIdLookup {
        /**
         * Starts empty, so every getLayoutId lookup misses unless other code adds entries to this
         * public map.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }
}
