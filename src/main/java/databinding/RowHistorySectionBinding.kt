/*
 * Wraps a row holding one TextView, resolved by id at construction. inflate takes layout params
 * from the parent but does not attach. The row is added only when attachToParent is true and a
 * parent exists.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Binds row_history_section: a section title in the history list. */
class RowHistorySectionBinding(private val rootView: View) : ViewBinding {
    val tvSectionAiAvatar: TextView = rootView.findViewById(R.id.tvSectionAiAvatar)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowHistorySectionBinding(inflater.inflate(R.layout.row_history_section, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
