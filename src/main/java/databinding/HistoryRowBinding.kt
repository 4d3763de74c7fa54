/*
 * Holds the views of one list row, looked up by id as the object is built, so each instance
 * belongs to a single inflated row. inflate builds the row against the given parent without
 * attaching it. It adds the row itself only when asked and returns a binding around that same
 * view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cosplay.ai.aiavatars.history.CountDownTextView
import cosplay.ai.art.generator.R

/** Binds row_history_list: a photo pack's four thumbnails, its title, count, time left and delete button. */
class HistoryRowBinding(private val rootView: View) : ViewBinding {
    val firstImage: ImageView = rootView.findViewById(R.id.firstImage)
    val secondImage: ImageView = rootView.findViewById(R.id.secondImage)
    val thirdImage: ImageView = rootView.findViewById(R.id.thirdImage)
    val forthImage: ImageView = rootView.findViewById(R.id.forthImage)
    val scrim: View = rootView.findViewById(R.id.scrim)
    val circleProgressBarInf: View = rootView.findViewById(R.id.circleProgressBarInf)
    /**
     * The declared type makes Kotlin cast the lookup result, so the view with this id must be a
     * CountDownTextView or construction throws ClassCastException.
     */
    val remainingTime: CountDownTextView = rootView.findViewById(R.id.remainingTime)
    val headerTryNow: TextView = rootView.findViewById(R.id.headerTryNow)
    val expTryNow: TextView = rootView.findViewById(R.id.expTryNow)
    val deleteButton: View = rootView.findViewById(R.id.deleteButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HistoryRowBinding(inflater.inflate(R.layout.row_history_list, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
