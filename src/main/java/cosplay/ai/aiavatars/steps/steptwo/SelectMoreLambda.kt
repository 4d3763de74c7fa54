/*
 * Callback that closes the fragment's current dialog and opens the gallery for multiple selection,
 * bounded by the view model's minimum and maximum image counts and seeded with any preselected
 * items.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData

internal class SelectMoreLambda(
    private val fragment: StepTwoFragment,
    private val preselectedUris: List<MediaUriData>?,
) : () -> Unit {

    override fun invoke() {
        fragment.dialogHelper?.dismiss()
        val galleryArgs = GallerySelectionType.Multiple(
            fragment.stepTwoViewModel.minImageCount,
            fragment.stepTwoViewModel.maxImageCount,
            preselectedUris ?: emptyList(),
            false
        )
        val faceDetectionConfig =
            FaceDetectionConfig(Int.MAX_VALUE)
        val args = ActionStepsToGalleryNavArgs(galleryArgs, faceDetectionConfig)
        fragment.navigationListener?.navigate(args, null)
    }
}
