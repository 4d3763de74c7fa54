/*
 * When the dialog is shown, this finds the Material bottom-sheet container and stores its behavior
 * on the dialog. It then attaches the dialog's sheet callback and registers the dialog's layout
 * listener on the binding root; if the container is missing, nothing is set.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ActionBottomSheetShowListener(
    private val dialog: ActionBottomSheetDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                dialog.bottomSheetBehavior = BottomSheetBehavior.from(it)

                dialog.bottomSheetBehavior?.addBottomSheetCallback(dialog.bottomSheetCallback)

                dialog.binding.root.viewTreeObserver.addOnGlobalLayoutListener(dialog.layoutListener)
            }
    }
}
