package resultbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.bottomsheetshare.BottomSheetShareView
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar

/** Binds fragment_result_list: toolbar, result grid, sticker share bar and the saving overlay. */
class ResultFragmentBinding(private val rootView: FrameLayout) : ViewBinding {
    val customToolbar: StandardCustomToolbar = rootView.findViewById(R.id.customToolbar)
    val resultRv: RecyclerView = rootView.findViewById(R.id.resultRv)
    val shareSticker: BottomSheetShareView = rootView.findViewById(R.id.shareSticker)
    val loadingLayout: View = rootView.findViewById(R.id.loadingLayout)
    val cancelBtn: TextView = rootView.findViewById(R.id.cancelBtn)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ResultFragmentBinding(inflater.inflate(R.layout.fragment_result_list, null, false) as FrameLayout)
    }
}

/** Binds row_section_result_info, the list's header. */
class RowSectionResultInfoBinding(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowSectionResultInfoBinding(inflater.inflate(R.layout.row_section_result_info, parent, attachToParent) as TextView)
    }
}

/** Binds row_section_result, a section title. */
class RowSectionBinding(private val rootView: TextView) : ViewBinding {
    val tvSection: TextView = rootView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowSectionBinding(inflater.inflate(R.layout.row_section_result, parent, attachToParent) as TextView)
    }
}

/** Binds row_download_all_images, the save-all row. */
class RowDownloadAllImagesBinding(private val rootView: FrameLayout) : ViewBinding {
    val tvSection: TextView = rootView.findViewById(R.id.tvSection)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowDownloadAllImagesBinding(inflater.inflate(R.layout.row_download_all_images, parent, attachToParent) as FrameLayout)
    }
}
