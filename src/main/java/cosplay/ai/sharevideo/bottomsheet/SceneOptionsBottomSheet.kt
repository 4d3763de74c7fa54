package cosplay.ai.sharevideo.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Options of one slide: how long it shows, how its image is cut (cropKey, e.g. "fill-center") or
 * that it is deleted.
 */
class SceneOptionsBottomSheet : BottomSheetDialogFragment() {
    data class OptionState(
        val id: String,
        val duration: Long,
        val cropKey: String? = "fill-center",
        val isDelete: Boolean = false,
    )

    interface Listener {
        fun onStateChange(state: OptionState)
    }
}
