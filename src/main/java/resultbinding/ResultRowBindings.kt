/*
 * View bindings for the result list screen and its rows. Each class takes an already inflated root
 * and looks up its children once, in its constructor. Each implements ViewBinding so holders reach
 * the root through getRoot. The static inflate functions inflate the layout and cast its root to
 * the type the constructor expects.
 */
package resultbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.bottomsheetshare.BottomSheetShareView
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar

/** Binds fragment_result_list: toolbar, result grid, sticker share bar and the saving overlay. */
class ResultFragmentBinding(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Lookups run at construction. A missing id makes findViewById return null, which fails the
     * non-null property here. A view of another type fails the cast instead.
     */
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
    /**
     * The layout's root is the title itself, so tvSection and getRoot are the same view.
     */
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
    /**
     * Here tvSection is a child found by id, unlike RowSectionBinding, where the title is the
     * root.
     */
    val tvSection: TextView = rootView.findViewById(R.id.tvSection)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowDownloadAllImagesBinding(inflater.inflate(R.layout.row_download_all_images, parent, attachToParent) as FrameLayout)
    }
}

/** Binds row_promoted_info, the promoted block: title, four previews and its button. */
class RowPromotedInfoBinding(private val rootView: LinearLayout) : ViewBinding {
    val tvSection: TextView = rootView.findViewById(R.id.tvSection)
    val image1: CircleImageView = rootView.findViewById(R.id.image1)
    val image2: CircleImageView = rootView.findViewById(R.id.image2)
    val image3: CircleImageView = rootView.findViewById(R.id.image3)
    val image4: CircleImageView = rootView.findViewById(R.id.image4)
    val tvButton: TextView = rootView.findViewById(R.id.tvButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowPromotedInfoBinding(inflater.inflate(R.layout.row_promoted_info, parent, attachToParent) as LinearLayout)
    }
}
