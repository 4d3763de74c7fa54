/*
 * Maps data binding layouts and binding ids for this module, and lists the mappers of the modules
 * it builds on. Its internal layout table is empty, so both getDataBinder overloads always return
 * null. Only collectDependencies, getLayoutId and convertBrIdToString hand back data.
 */
package cosplay.ai.aieffects.share;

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
     * Private and never filled in this class, so every get on it returns SparseIntArray's default
     * of 0.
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
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.android_core.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        arrayList.add(new cosplay.ai.paywall.DataBinderMapperImpl());
        return arrayList;
    }

    public static final class BrIdLookup {
        public static final SparseArray<String> brIdToName = new SparseArray<>(2);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "rateStarViewState");
        }
    }

    public static final class LayoutIdLookup {
        /**
         * Public and empty at creation, so getLayoutId returns 0 unless other code adds entries.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }
}
