/*
 * Routes a click by actionType: 0 logs save analytics for the share fragment and starts its video
 * or image save check, and any other value runs a permission sheet's positive callback and closes
 * the sheet.
 */
package cosplay.ai.aieffects.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cosplay.ai.core.event.UserEventData
import kotlinx.coroutines.launch
import permission.BottomSheetPermission

/**
 * Click listener shared by several screens: [actionType] 0 handles the save button of
 * [MelriVanShareFragmentNew], any other value the positive button of [BottomSheetPermission].
 */
class ActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // The cast fails with ClassCastException if target is not that fragment, so
                // actionType must match the target passed in.
                val fragment = target as MelriVanShareFragmentNew
                UserEventData.logEvent(null, "app_convert")
                // A missing binding and an unchecked switch both give "img"; a null shareData
                // gives an empty itemId.
                val src = if (fragment.binding?.sectionSwitch?.isChecked() == true) "video" else "img"
                val itemId = fragment.viewModel.shareData?.itemId ?: ""
                val bundle = Bundle()
                bundle.putString("src", src)
                bundle.putString("itemId", itemId)
                UserEventData.logEvent(bundle, "appSave")
                if (fragment.binding?.sectionSwitch?.isChecked() == true) {
                    // The check runs in the view lifecycle scope, so it is cancelled once the
                    // fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.checkProBeforeSaveVideo()
                    }
                } else {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.checkProBeforeSave()
                    }
                }
            }
            else -> {
                val bottomSheetPermission = target as BottomSheetPermission
                bottomSheetPermission.mViewBinding.titleText.isEnabled = false
                // The callback may be absent, and the sheet is dismissed either way.
                bottomSheetPermission.positiveButtonClickListener?.invoke()
                bottomSheetPermission.dismiss()
            }
        }
    }
}
