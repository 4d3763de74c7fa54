/*
 * Wraps a row whose only referenced child is a nested RecyclerView, found by id when the binding
 * is built. inflate sizes the row against the parent without attaching it. It adds the row only
 * when attachToParent is true and the parent is non-null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Binds row_history_horizontal_list: the row holding the video creations side by side. */
class RowHistoryHorizontalListBinding(private val rootView: View) : ViewBinding {
    val resultRv: RecyclerView = rootView.findViewById(R.id.resultRv)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowHistoryHorizontalListBinding(inflater.inflate(R.layout.row_history_horizontal_list, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
