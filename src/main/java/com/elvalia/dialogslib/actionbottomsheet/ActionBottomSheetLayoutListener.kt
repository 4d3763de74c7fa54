/*
 * Keeps the dialog's bottom sheet fully expanded with zero peek height, reapplying this after each
 * global layout pass of the observed view tree.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ActionBottomSheetLayoutListener(
    private val dialog: ActionBottomSheetDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        (dialog.bottomSheetBehavior?.takeIf { currentSheetBehavior ->
            currentSheetBehavior.state != BottomSheetBehavior.STATE_DRAGGING &&
                currentSheetBehavior.state != BottomSheetBehavior.STATE_SETTLING
        })?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 0
        }
    }
}
