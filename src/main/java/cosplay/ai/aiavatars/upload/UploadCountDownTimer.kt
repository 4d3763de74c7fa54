/*
 * Advances the upload progress bar once a second from a shared millisecond counter. When the
 * countdown ends, it hides the timer texts and shows the loading indicator instead.
 */
package cosplay.ai.aiavatars.upload

import android.os.CountDownTimer
import cosplay.ai.uimodule.extensions.hide
import androidx.core.view.isVisible
import cosplay.ai.uimodule.extensions.show
import kotlin.jvm.internal.Ref

class UploadCountDownTimer(
    val fragment : UploadFragment,
    val elapsedTime: Ref.IntRef,
    millisInFuture : Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // When binding is null, the comparison null == false is false, so nothing is touched after
        // the view is gone.
        if (fragment.binding?.circleProgressBarInf?.isVisible == false) {
            fragment.binding?.processText?.hide()
            fragment.binding?.processText2?.hide()
            fragment.binding?.circleProgressBarInf?.show()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // elapsedTime is a Ref passed in, so the caller sees the same count. After three ticks it
        // holds 3000, and that value becomes the progress.
        elapsedTime.element += 1000
        val progressValue = elapsedTime.element
        fragment.binding?.circleProgressBar?.setProgress(progressValue)
        fragment.updateRemainingTime()
    }

}
