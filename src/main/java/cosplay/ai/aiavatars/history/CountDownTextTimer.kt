/*
 * Shows a countdown of minutes left in a CountDownTextView, ticking once a minute. Each tick
 * recomputes the minutes from the wall clock and the view's validData, not from
 * millisUntilFinished. When the timer finishes, it shows either a fixed message or empty text and
 * then notifies the view's listener.
 */
package cosplay.ai.aiavatars.history

import android.os.CountDownTimer
import app.resources.StringResources
import kotlin.math.abs

class CountDownTextTimer(timeLeftInMillis: Long, val textView: CountDownTextView) :
    CountDownTimer(timeLeftInMillis, 60_000) {

    override fun onTick(millisUntilFinished: Long) {

        val now = System.currentTimeMillis()
        val oldData = textView.validData ?: 0L // in ms
        val passedTimeInMillis = abs(now - oldData)
        // Whole minutes, rounded down: 150,000 ms passed gives 2, so a timerMax of 10 shows 8.
        val passedTime = (passedTimeInMillis / 60_000)
        val minsLeft = textView.timerMax - passedTime
        val context = textView.binding.root.context
        textView.binding.textView.text = context.getString(StringResources.min_left, minsLeft.toString())
    }

    override fun onFinish() {
        if (textView.showText) {
            val context = textView.binding.root.context
            val text = context.getString(StringResources.adjusting_colors)
            textView.binding.textView.text = text
        } else {
            textView.binding.textView.text = ""
        }
        textView.listener?.invoke(
            textView.binding.root.context.getString(StringResources.adjusting_colors)
        )
    }
}
