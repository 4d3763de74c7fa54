/*
 * Sends a picture picked in the gallery either straight to video generation or to the crop step.
 * startProgress resolves the selected URI to a file path, then decodes the image with Glide on the
 * IO dispatcher to measure its width-to-height ratio. Pictures in range go to navigateToFluxVideo
 * with the collection the view model finds from the fragment arguments. All others log a crop-open
 * event and open the crop screen.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import com.bumptech.glide.Glide
import com.elvalia.gallerylib.ui.GalleryFragmentResult

import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import cosplay.ai.common.data.SelectedPicture

import file.FilePathResolver

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WelcomeVideoFragment.startProgress(
    galleryResult: GalleryFragmentResult
) {

    val contextTemp = requireContext().applicationContext
    // The result must be a single selection, because the cast sits outside the try below and any
    // other kind throws here.
    val imagePath = FilePathResolver.getFilePath(contextTemp,(galleryResult as GalleryFragmentResult.Selected.SingleSelection).selectedUri) ?: ""

    // images with an aspect ratio between 1:2 and 2:1 can skip the crop step
    val ratio = try {
        withContext( Dispatchers.IO) {
            val requestManager = Glide.with(requireContext())
            val future =
                requestManager
                    .asBitmap()
                    .load(imagePath)
                    .submit()
            try {
                val bitmap = future.get()
                val y = bitmap.width.toFloat() / bitmap.height
                val ratio = y.toDouble()
                // For example, 1080x1920 gives 0.5625, which is in range, so the crop step is
                // skipped, while 800x2000 gives 0.4, so crop opens.
                ratio in 0.5..2.0
            } finally {
                // Clearing in finally releases the Glide request whether get() returns or throws.
                requestManager.clear(future)
            }
        }
    } catch (ex: Exception) {
        // Any load or decode failure counts as out of range and falls through to the crop step.
        false
    }

    if (ratio) {

        val selectedPicture =
            SelectedPicture(
                filePath = imagePath,
                imageWidth = 0,
                imageId = UUID.randomUUID().hashCode(),
                realPath = imagePath,
            )
        // Path and collection are both read from the same navigation arguments bundle.
        navigateToFluxVideo(selectedPicture,"fluxVideo",viewModel.findCollection(context= requireContext(),path = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).path,WelcomeVideoFragmentArgs.fromBundle(requireArguments()).collection))
        return
    }

    val selectedPicture =
        SelectedPicture(
            filePath = imagePath,
            imageWidth = 0,
            imageId = UUID.randomUUID().hashCode(),
            realPath = imagePath,
        )
    viewModel.eventTracker.eventProvider.logEvent(
        null,
        "cropOpen"
    )
    val action = ActionWelcomeToFragmentStepCrop(
        selectedPicture = StepCropFragmentData(selectedPicture)
    )
    navigationListener?.navigate(action, null)


}
