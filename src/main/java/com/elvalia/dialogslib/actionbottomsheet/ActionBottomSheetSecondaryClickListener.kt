package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cosplay.ai.settings.ui.feedback.FeedbackDialog
import databinding.FeedbackBinding

/**
 * Click listener shared by two hosts. `kind` 0 expects an ActionBottomSheetDialog host with
 * ActionBottomSheetData; any other value expects a FeedbackDialog and sends its feedback. A
 * mismatch throws ClassCastException.
 */
internal class ActionBottomSheetSecondaryClickListener(
    private val host: BottomSheetDialogFragment,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                with(host as ActionBottomSheetDialog) {
                    dismissAllowingStateLoss()

                    val requestKey = (payload as ActionBottomSheetData).requestKey
                    // The requestKey is both the result key and the bundle key, so the listener
                    // reads SecondaryBtnClick back under the same string.
                    val secondaryBtnClick = Bundle().apply {
                        putParcelable(requestKey, ActionBottomSheetResult.SecondaryBtnClick)
                    }
                    setFragmentResult(
                        requestKey,
                        secondaryBtnClick
                    )
                }
            }

            else -> {
                // The feedback dialog in the build sends from its own apply button's listener.
                ((host as FeedbackDialog).binding as FeedbackBinding?)?.applyButton?.performClick()
            }
        }
    }
}
