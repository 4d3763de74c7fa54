/*
 * Checks ActionBottomSheetDialog end to end. A listener is registered for the request key carried
 * in ActionBottomSheetData. The sheet then shows with no subtitle and an OK primary label. A
 * primary click posts PrimaryBtnClick under that key and dismisses the sheet.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionBottomSheetTest {

    @Test
    fun confirmingAnActionClosesTheSheetAndAnswersPrimaryUnderTheRequestKey() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: ActionBottomSheetResult? = null
        // The Parcelable is read using the request key itself, so the sheet must put its result in
        // the bundle under that same key.
        activity.supportFragmentManager.setFragmentResultListener("confirm-delete", activity) { key, bundle ->
            answer = bundle.getParcelable(key)
        }
        val sheet = ActionBottomSheetDialog().apply {
            arguments = bundleOf(
                "ActionBottomSheetDialogBundle" to ActionBottomSheetData(
                    android.R.string.dialog_alert_title, 0, android.R.string.ok, android.R.string.cancel, false, "confirm-delete"
                )
            )
        }
        sheet.show(activity.supportFragmentManager, "action")
        // Idling runs the pending fragment transaction so the sheet's view and binding exist.
        shadowOf(Looper.getMainLooper()).idle()
        // No subtitle (0) hides its line; the buttons carry the given labels.
        assertEquals(View.GONE, sheet.binding.tvSubTitle.visibility)
        assertEquals(activity.getString(android.R.string.ok), sheet.binding.primaryButton.text.toString())

        // The click delivers the result, and the idle lets the dismissal complete before isAdded
        // is checked.
        sheet.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActionBottomSheetResult.PrimaryBtnClick, answer)
        assertFalse(sheet.isAdded)
    }
}
