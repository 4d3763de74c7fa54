/*
 * Connects this module's layout resource ids to their generated binding classes for the Android
 * data binding library. A static SparseIntArray turns each of ten R.layout ids into a local
 * constant from 1 to 10. getDataBinder switches on that constant, checks the root view's tag
 * against the expected "layout/..._0" string and builds the matching binding. getLayoutId runs the
 * other way through LayoutTagHolder, and convertBrIdToString resolves variable ids through
 * BrIdHolder.
 */
package com.elvalia.dialogslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.elvalia.dialogslib.R;

import bindings.DialogPickerOptionsBinding;
import bindings.DialogRewardedResultBinding;
import bindings.DialogslibActionBottomSheetBinding;
import bindings.DialogslibLanviTecBinding;
import bindings.DialogslibLanviTecPreviewBinding;
import bindings.DialogslibItemLanviTecPreviewSsBinding;
import bindings.DialogslibItemLanviTecSsBinding;
import bindings.DialogslibNotificationPermissionBinding;
import bindings.DialogslibPlayDetectBinding;
import rate.binding.DialogslibRateBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean a layout this mapper does not know.
     */
    private static final int LAYOUT_DIALOGPICKEROPTIONS = 1;
    private static final int LAYOUT_DIALOGREWARDEDRESULT = 2;
    private static final int LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET = 3;
    private static final int LAYOUT_DIALOGSLIBCROSSPROMO = 4;
    private static final int LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW = 5;
    private static final int LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS = 6;
    private static final int LAYOUT_DIALOGSLIBITEMCROSSPROMOSS = 7;
    private static final int LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION = 8;
    private static final int LAYOUT_DIALOGSLIBPLAYDETECT = 9;
    private static final int LAYOUT_DIALOGSLIBRATE = 10;

    /**
     * Sized for the ten entries put in the static block below; adding a layout means adding an
     * entry here, a case in getDataBinder and a tag in LayoutTagHolder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_options, LAYOUT_DIALOGPICKEROPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rewarded_result, LAYOUT_DIALOGREWARDEDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_action_bottom_sheet, LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_cross_promo, LAYOUT_DIALOGSLIBCROSSPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_cross_promo_preview, LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_item_cross_promo_preview_ss, LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_item_cross_promo_ss, LAYOUT_DIALOGSLIBITEMCROSSPROMOSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_notification_permission, LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_play_detect, LAYOUT_DIALOGSLIBPLAYDETECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogslib_rate, LAYOUT_DIALOGSLIBRATE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds new mapper instances on every call, two in total, for the base adapters library
        // and the android_core module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.dialogslib_rate gives 10 and selects the last case; an id from
        // another module gives 0, fails the test below and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag throws here instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" form of its tag; any other tag object throws
            // IllegalArgumentException naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGPICKEROPTIONS: {
                    if("layout/dialog_picker_options_0".equals(tag)) {
                        return new DialogPickerOptionsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_picker_options is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREWARDEDRESULT: {
                    if("layout/dialog_rewarded_result_0".equals(tag)) {
                        return new DialogRewardedResultBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rewarded_result is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET: {
                    if("layout/dialogslib_action_bottom_sheet_0".equals(tag)) {
                        return new DialogslibActionBottomSheetBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_action_bottom_sheet is invalid. Received: " + tag);
                }
                // The four cross_promo layouts build DialogslibLanviTec bindings, so the class
                // name does not follow the layout name in these cases.
                case  LAYOUT_DIALOGSLIBCROSSPROMO: {
                    if("layout/dialogslib_cross_promo_0".equals(tag)) {
                        return new DialogslibLanviTecBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_cross_promo is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW: {
                    if("layout/dialogslib_cross_promo_preview_0".equals(tag)) {
                        return new DialogslibLanviTecPreviewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_cross_promo_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS: {
                    if("layout/dialogslib_item_cross_promo_preview_ss_0".equals(tag)) {
                        return new DialogslibItemLanviTecPreviewSsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_item_cross_promo_preview_ss is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBITEMCROSSPROMOSS: {
                    if("layout/dialogslib_item_cross_promo_ss_0".equals(tag)) {
                        return new DialogslibItemLanviTecSsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_item_cross_promo_ss is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION: {
                    if("layout/dialogslib_notification_permission_0".equals(tag)) {
                        return new DialogslibNotificationPermissionBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_notification_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBPLAYDETECT: {
                    if("layout/dialogslib_play_detect_0".equals(tag)) {
                        return new DialogslibPlayDetectBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_play_detect is invalid. Received: " + tag);
                }
                // This layout is the only one built through an Impl class, and its variable
                // rateStarViewState is listed in BrIdHolder.
                case  LAYOUT_DIALOGSLIBRATE: {
                    if("layout/dialogslib_rate_0".equals(tag)) {
                        return new DialogslibRateBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_rate is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked; a null tag throws, and any
        // other outcome still returns null, since no case builds a binding from several views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and a tag missing from layoutIdByTag give 0, matching the "not found"
        // value used by INTERNAL_LAYOUT_ID_LOOKUP.
        if (tag == null) {
            return 0;
        }
        // LayoutTagHolder is a nested class, so its map is filled only when this line first
        // touches it.
        Integer tmpVal = LayoutTagHolder.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0 and 1, as SparseArray.get does for a missing key.
        String tmpVal = BrIdHolder.brIdNames.get(localId);
        return tmpVal;
    }

    public static final class BrIdHolder {
        /**
         * Id 0 names "_all" and id 1 names rateStarViewState; the map is public and can be changed
         * by any caller.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(2);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "rateStarViewState");
        }
    }

    public static final class LayoutTagHolder {
        /**
         * Each key must stay identical to the tag string checked in getDataBinder, or getLayoutId
         * and getDataBinder will disagree about the same layout.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(10);
        static {
            layoutIdByTag.put("layout/dialog_picker_options_0", R.layout.dialog_picker_options);
            layoutIdByTag.put("layout/dialog_rewarded_result_0", R.layout.dialog_rewarded_result);
            layoutIdByTag.put("layout/dialogslib_action_bottom_sheet_0", R.layout.dialogslib_action_bottom_sheet);
            layoutIdByTag.put("layout/dialogslib_cross_promo_0", R.layout.dialogslib_cross_promo);
            layoutIdByTag.put("layout/dialogslib_cross_promo_preview_0", R.layout.dialogslib_cross_promo_preview);
            layoutIdByTag.put("layout/dialogslib_item_cross_promo_preview_ss_0", R.layout.dialogslib_item_cross_promo_preview_ss);
            layoutIdByTag.put("layout/dialogslib_item_cross_promo_ss_0", R.layout.dialogslib_item_cross_promo_ss);
            layoutIdByTag.put("layout/dialogslib_notification_permission_0", R.layout.dialogslib_notification_permission);
            layoutIdByTag.put("layout/dialogslib_play_detect_0", R.layout.dialogslib_play_detect);
            layoutIdByTag.put("layout/dialogslib_rate_0", R.layout.dialogslib_rate);
        }
    }
}
