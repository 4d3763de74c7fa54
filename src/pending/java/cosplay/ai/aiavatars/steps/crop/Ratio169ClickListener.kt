/*
 * Selects the first entry of the view model's aspect ratio pair when its option is tapped. It
 * updates the selection flags, analytics, the crop view's aspect ratio and the look of both option
 * buttons. It mirrors Ratio916ClickListener with first and second swapped, and the two listeners
 * together keep exactly one entry selected.
 */
package cosplay.ai.aiavatars.steps.crop

import android.graphics.PorterDuff
import android.view.View
import app.resources6.ColorIds
import compat.ContextColors.getColor
import cosplay.ai.facecrop.model.AspectRatio
import app.resources5.DrawableIds

class Ratio169ClickListener(
    private val fragment: StepCropFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            // A tap on the option that is already selected does nothing, so no duplicate analytics
            // event is sent and the crop view is left alone.
            if (stepViewModel.aspectRatioOptions.first.isSelected.not()) {
                stepViewModel.aspectRatioOptions.first.isSelected = true
                stepViewModel.aspectRatioOptions.second.isSelected = false
                stepViewModel.analytics.reportRatioItemClick(fragment.stepViewModel.aspectRatioOptions.first.eventName)
                val selectedRatio = stepViewModel.aspectRatioOptions.first.aspectRatio
                val faceCropView = binding?.faceCropView

                // If the entry's aspectRatio is null, the crop view falls back to ASPECT_FREE.
                selectedRatio?.let {
                    faceCropView?.aspectRatio = it
                } ?: run {
                    faceCropView?.aspectRatio = AspectRatio.ASPECT_FREE
                }
                // The first entry is drawn on the right-hand views and the second on the left.
                // Selecting the first therefore highlights rightLayout, valueText and rightImage
                // and dims the left-hand ones.
                binding?.rightLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_selected)
                binding?.valueText?.setTextColor(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOnto
                    )
                )
                // SRC_IN tints only the opaque pixels of the icon, so its shape stays and only its
                // colour changes.
                binding?.rightImage?.setColorFilter(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOnto
                    ), PorterDuff.Mode.SRC_IN
                )
                binding?.leftLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_not_selected)
                binding?.labelText?.setTextColor(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOntoNo
                    )
                )
                binding?.leftImage?.setColorFilter(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOntoNo
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
