/*
 * Selects the second entry of the view model's aspect ratio pair when its option is tapped. It
 * clears the first entry's flag, reports analytics, sets the crop view's aspect ratio and swaps
 * the highlight between the two option buttons. The styling must stay the exact opposite of
 * Ratio169ClickListener's for the buttons to match the flags.
 */
package cosplay.ai.aiavatars.steps.crop

import android.graphics.PorterDuff
import android.view.View
import app.resources6.ColorIds
import compat.ContextColors.getColor
import cosplay.ai.facecrop.model.AspectRatio
import app.resources5.DrawableIds

class Ratio916ClickListener(
    private val fragment: StepCropFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            // A repeat tap on the selected option returns without sending analytics or touching
            // the crop view.
            if (stepViewModel.aspectRatioOptions.second.isSelected.not()) {
                stepViewModel.aspectRatioOptions.first.isSelected = false
                stepViewModel.aspectRatioOptions.second.isSelected = true
                // The event name comes from the second entry, so analytics records which of the
                // two options was picked.
                stepViewModel.analytics.reportRatioItemClick(
                    fragment.stepViewModel.aspectRatioOptions.second.eventName
                )
                val selectedRatio = stepViewModel.aspectRatioOptions.second.aspectRatio
                val faceCropView = binding?.faceCropView

                // A null aspectRatio on the entry falls back to ASPECT_FREE on the crop view.
                selectedRatio?.let {
                    faceCropView?.aspectRatio = it
                } ?: run {
                    faceCropView?.aspectRatio = AspectRatio.ASPECT_FREE
                }
                // The second entry owns the left-hand views, so leftLayout, labelText and
                // leftImage get the selected background and colour.
                binding?.leftLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_selected)
                binding?.labelText?.setTextColor(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOnto
                    )
                )
                binding?.leftImage?.setColorFilter(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOnto
                    ), PorterDuff.Mode.SRC_IN
                )
                binding?.rightLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_not_selected)
                binding?.valueText?.setTextColor(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOntoNo
                    )
                )
                // SRC_IN keeps the icon's shape and replaces its colour with the dimmed one.
                binding?.rightImage?.setColorFilter(
                    getColor(
                        requireContext(),
                        ColorIds.cropSurfaceOntoNo
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
