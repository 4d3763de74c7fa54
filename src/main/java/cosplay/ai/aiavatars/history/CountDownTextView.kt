/*
 * Shows how many minutes remain in a timerMax-minute window that starts at validData, or the
 * adjusting-colors text once the window has passed. setDataFromText stores the settings and
 * renders at once. onAttachedToWindow repeats the same math from the stored fields, and
 * onDetachedFromWindow cancels the timer. CountDownTextTimer is given the remaining milliseconds
 * and this view.
 */
package cosplay.ai.aiavatars.history

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.CountDownTextBinding
import app.resources.StringResources
import kotlin.math.abs

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CountDownTextBinding =
        CountDownTextBinding.inflate(LayoutInflater.from(context), this)

    var countDownTimer: CountDownTimer? = null
    var validData: Long? = null // in mill
    var listener: ((String) -> Unit)? = null
    var timerMax: Int = 25 // default

    //whether to show the expired text once the time is up, or leave it empty
    var showText: Boolean = true

    fun setDataFromText(
        validData: Long?,
        timerMax: Int = 25,
        showText: Boolean = true,
        listener: ((String) -> Unit)? = null
    ) {
        this.validData = validData
        this.showText = showText
        this.listener = listener
        this.timerMax = timerMax

        val now = System.currentTimeMillis()
        // abs makes a start time in the future count like one in the past. A null start becomes 0,
        // so diff spans the whole epoch time and the window counts as expired.
        val diff = abs(now - (validData ?: 0L))
        // Elapsed whole minutes, rounded down: 90,000 ms gives 1, so with timerMax 25 the text
        // shows 24 minutes left.
        val toMin = diff / 60000
        val minLeft = timerMax - toMin
        countDownTimer?.cancel()
        countDownTimer = null
        // The window expires once elapsed whole minutes reach timerMax. The listener still
        // receives the adjusting-colors text even when showText leaves the view empty.
        if (timerMax <= toMin) {
            if (showText) {
                binding.remainingTime.text =
                    binding.root.context.getString(StringResources.adjusting_colors)
            } else {
                binding.remainingTime.text = ""
            }
            listener?.invoke(binding.root.context.getString(StringResources.adjusting_colors))
            return
        }

        binding.remainingTime.text =
            binding.root.context.getString(StringResources.min_left, minLeft.toString())

        countDownTimer?.cancel()
        countDownTimer = null
        // Remaining milliseconds: with timerMax 25 and diff 90,000, the timer runs for 1,410,000
        // ms.
        countDownTimer = CountDownTextTimer(timerMax * 60000L - diff, this)
        countDownTimer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        countDownTimer?.cancel()
        countDownTimer = null

        // Nothing to restore until setDataFromText has supplied a start time.
        if (validData == null) return

        val now = System.currentTimeMillis()
        val diff = abs(now - (validData ?: 0L))
        val toMin = diff / 60000
        val minLeft = timerMax - toMin
        if (timerMax <= toMin) {
            if (showText) {
                binding.remainingTime.text =
                    binding.root.context.getString(StringResources.adjusting_colors)
            } else {
                binding.remainingTime.text = ""
            }
            listener?.invoke(binding.root.context.getString(StringResources.adjusting_colors))
            return
        }

        binding.remainingTime.text =
            binding.root.context.getString(StringResources.min_left, minLeft.toString())


        val timeLeft = timerMax * 60000L - diff

        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = CountDownTextTimer(timeLeft, this)
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticking while off-screen; onAttachedToWindow rebuilds the timer from the stored
        // fields.
        countDownTimer?.cancel()
        countDownTimer = null
    }


}
