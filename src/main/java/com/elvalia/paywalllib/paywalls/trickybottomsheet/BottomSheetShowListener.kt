/*
 * Connects a shown bottom sheet dialog to the behavior, callback and layout listener held by
 * TrickyBottomSheetDialog. It writes the behavior back into that dialog, so the dialog's other
 * code can use it only after show.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import app.paywall.ErrorDialogBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: TrickyBottomSheetDialog,
    private val binding: ErrorDialogBinding
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        // If the sheet frame is absent, nothing is attached and bottomSheetBehavior keeps its
        // previous value.
        bottomSheet?.let {
            dialog.bottomSheetBehavior = BottomSheetBehavior.from(it)
            dialog.bottomSheetBehavior?.addBottomSheetCallback(dialog.bottomSheetCallback)
            binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(dialog.globalLayoutListener)
        }
    }
}
