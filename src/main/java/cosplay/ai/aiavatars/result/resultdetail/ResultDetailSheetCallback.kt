/*
 * Reacts to a bottom sheet's settled states by showing or hiding the AI description layout of the
 * fragment it holds.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class ResultDetailSheetCallback(@JvmField val fragment: ResultDetailFragmentAll) :
    BottomSheetBehavior.BottomSheetCallback() {

    // Shows the AI description while the sheet is expanded and hides it once collapsed.
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling and other states fall to else and keep the last visibility; a null
        // binding makes every branch a no-op.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.binding?.layoutAiDescription?.show()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding?.layoutAiDescription?.hide()
            }

            else -> {}
        }
    }

    /**
     * Slide progress is ignored, so visibility only changes once the sheet settles.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
