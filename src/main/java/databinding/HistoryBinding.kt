/*
 * Wraps a FrameLayout root and resolves its four children once, as property initializers, while
 * the object is constructed. inflate creates the tree with no parent and casts it, so the layout
 * root must be a FrameLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar

/** Binds fragment_history: toolbar, the history list and the empty state. */
class HistoryBinding(private val rootView: FrameLayout) : ViewBinding {
    val customToolbar: StandardCustomToolbar = rootView.findViewById(R.id.customToolbar)
    val historyRv: RecyclerView = rootView.findViewById(R.id.historyRv)
    /**
     * gpEmpty is kept as a plain View, so only View-level calls such as setting visibility work
     * without a cast.
     */
    val gpEmpty: View = rootView.findViewById(R.id.gpEmpty)
    val emptyImage: ImageView = rootView.findViewById(R.id.emptyImage)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HistoryBinding(inflater.inflate(R.layout.fragment_history, null, false) as FrameLayout)
    }
}
