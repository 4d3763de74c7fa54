package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Binds count_down_text (merged into its CountDownTextView): the minutes-left text. */
class CountDownTextBinding(private val rootView: ViewGroup) : ViewBinding {
    val remainingTime: TextView = rootView.findViewById(R.id.countDownText)
    /** The timer's name for the same text. */
    val textView: TextView get() = remainingTime

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CountDownTextBinding {
            inflater.inflate(R.layout.count_down_text, parent)
            return CountDownTextBinding(parent)
        }
    }
}
