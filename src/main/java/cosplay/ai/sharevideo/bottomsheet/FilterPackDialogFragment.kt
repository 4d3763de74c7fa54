package cosplay.ai.sharevideo.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter

/**
 * Picks the colour filter of a slide, or of the whole video when no slide is selected.
 */
class FilterPackDialogFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onFilterPackSelected(filterPack: PackFilter)
    }
}
