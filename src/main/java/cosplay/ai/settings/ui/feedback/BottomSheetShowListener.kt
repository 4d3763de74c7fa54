/*
 * When the dialog appears, stretches its bottom sheet to full height and opens it fully expanded,
 * with the collapsed state skipped.
 */
package cosplay.ai.settings.ui.feedback

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
    private val dialog: FeedbackDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // This cast throws if the listener is attached to anything other than a BottomSheetDialog.
        val d = dialog as BottomSheetDialog

        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val params = it.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = params
            // With collapsed skipped, dragging the sheet down hides it instead of stopping at peek
            // height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
