/*
 * Ticks every 300 ms, each time incrementing the shared counter and writing it, together with the
 * dialog's size, into valueText.
 */
package app.ui.loading

import android.os.CountDownTimer
import app.resources.StringResources
import kotlin.jvm.internal.Ref

class CountdownTicker(
    private val tickCounter: Ref.IntRef,
    private val dialog: PermissionHelper,
    millis: Long
) : CountDownTimer(
    millis,
    300L
) {
    override fun onTick(millisUntilFinished: Long) {
        tickCounter.element++

        dialog.binding.valueText.text = dialog.binding.rootLayout.context.getString(
            StringResources.dash_seperator,
            tickCounter.element,
            dialog.dialogData?.size ?: 10
        )
    }

    override fun onFinish() {
    }
}
