/*
 * One click listener shared by two screens, where actionType chooses both the branch and the type
 * that target is cast to.
 */
package cosplay.ai.aiavatars.videoshare

import android.os.Bundle
import android.view.View
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog

class MultiActionClickListener (
    private val target: Any,
    private val actionType: Int,
    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A value of 0 means target is the VideoShareFragment, and any other value means a
        // BottomSheetProfileSelectorDialog. A target of the wrong type throws ClassCastException
        // on click.
        when (actionType) {
            0 -> {
                val viewHolder = target as VideoShareFragment
                // Here app_convert is logged before appShare, which is the reverse of
                // SaveClickListener's order.
                viewHolder.viewModel.events.eventProvider.logEvent(null, "app_convert")
                val param = Bundle().apply {
                    putString("src", "video")
                    putString("itemId", null)
                }
                viewHolder.viewModel.events.eventProvider.logEvent(param, "appShare")
                viewHolder.viewModel.onShareClicked()
            }
            else -> {
                val viewHolder: BottomSheetProfileSelectorDialog = target as BottomSheetProfileSelectorDialog
                // If resultCallback is null, the click does nothing.
                viewHolder.resultCallback?.invoke(viewHolder.selectedData)
            }
        }

    }
}
