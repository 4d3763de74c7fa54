/*
 * Gives the result detail screen typed handles on its views so callers never look ids up
 * themselves. inflate creates the unattached FrameLayout root, and the constructor resolves each
 * child once. The root can be reached both as the public rootView and through getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.uimodule.bottomsheetgrid.BottomSheetGridSelectorDialog
import cosplay.ai.art.generator.R

/** Binds fragment_result_detail: the carousel, its page, the actions, the snackbar, the promotions sheet and the saving overlay. */
class FragmentResultDetailBinding(val rootView: FrameLayout) : ViewBinding {
    /**
     * Children are looked up in declaration order while the constructor runs and are kept from
     * then on, so the layout must already contain them.
     */
    val backButton: TextView = rootView.findViewById(R.id.backButton)
    val pageIndicator: TextView = rootView.findViewById(R.id.pageIndicator)
    val proBadge: TextView = rootView.findViewById(R.id.proBadge)
    val unlock: TextView = rootView.findViewById(R.id.unlock)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val saveToPhotos: TextView = rootView.findViewById(R.id.saveToPhotos)
    val saveToPhotos4k: TextView = rootView.findViewById(R.id.saveToPhotos4k)
    val shareButton: TextView = rootView.findViewById(R.id.shareButton)
    val tagText: TextView = rootView.findViewById(R.id.tagText)
    val snackbar: TextView = rootView.findViewById(R.id.snackbar)
    val snackbarAction: TextView = rootView.findViewById(R.id.snackbarAction)
    val loadingLayout: View = rootView.findViewById(R.id.loadingLayout)
    /**
     * The layout must declare this view as a BottomSheetGridSelectorDialog or a subclass.
     * Otherwise the cast on this typed lookup throws ClassCastException while the binding is
     * built.
     */
    val bottomSheetGrid: BottomSheetGridSelectorDialog = rootView.findViewById(R.id.bottomSheetGrid)
    val layoutAiDescription: View = rootView.findViewById(R.id.layoutAiDescription)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentResultDetailBinding(inflater.inflate(R.layout.fragment_result_detail, null, false) as FrameLayout)
    }
}
