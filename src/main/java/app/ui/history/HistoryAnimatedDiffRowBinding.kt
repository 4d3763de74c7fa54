/*
 * Finds a history row's views once, at construction, and keeps them as non-null properties.
 */
package app.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.aiavatars.history.CountDownTextView
import cosplay.ai.art.generator.R

/** Binds row_history_giff_horizontal: a video creation's player, title, state and delete button. */
class HistoryAnimatedDiffRowBinding(private val rootView: View) : ViewBinding {
    /**
     * A missing id fails here with a null-check exception.
     */
    val image: PlayerView = rootView.findViewById(R.id.image)
    val clError: View = rootView.findViewById(R.id.clError)
    val clLoading: View = rootView.findViewById(R.id.clLoading)
    val headerTryNow: TextView = rootView.findViewById(R.id.headerTryNow)
    val expTryNow: TextView = rootView.findViewById(R.id.expTryNow)
    val textView: TextView = rootView.findViewById(R.id.textView)
    /**
     * A view of another type under this id fails construction with a ClassCastException.
     */
    val remainingTime: CountDownTextView = rootView.findViewById(R.id.remainingTime)
    val deleteButton: View = rootView.findViewById(R.id.deleteButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is inflated against the parent but unattached, so the parent's layout params
         * apply; it is added only when attachToParent is true and the parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HistoryAnimatedDiffRowBinding(inflater.inflate(R.layout.row_history_giff_horizontal, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
