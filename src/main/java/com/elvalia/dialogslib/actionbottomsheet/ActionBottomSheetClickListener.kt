/*
 * Primary-button handler: dismisses the sheet, then posts PrimaryBtnClick as a fragment result.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult

class ActionBottomSheetClickListener(
    private val dialog: ActionBottomSheetDialog,
    private val actionBottomSheetData: ActionBottomSheetData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        dialog.setFragmentResult(
            actionBottomSheetData.requestKey,
            Bundle().apply {
                // requestKey serves as both the result key and the Bundle entry key, so receivers
                // read it back with that same key.
                putParcelable(actionBottomSheetData.requestKey, ActionBottomSheetResult.PrimaryBtnClick)
            }
        )
    }
}
