/*
 * Starts importing the picked images. A progress dialog is shown whose cancel button resets the
 * import. Each image is copied into the cache as a SelectedPicture, and id-to-source pairs are
 * recorded in editPersonViewModel.mediaUris. The list then goes to face analysis after a short
 * delay.
 */
package cosplay.ai.aiavatars.steps.selectprop

import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.copyToCache
import app.ui.loading.PermissionHelper
import app.ui.loading.ProgressDialogData
import app.resources.StringResources
import java.util.UUID

internal suspend fun SelectEditPersonFragment.startProgressHelperCoroutine(
    multipleImages: List<MediaUriData>,
    processId: String
) {
    val context = requireContext()

    // The helper is kept in pendingCallback so the cancel action can null it; the dialog starts at
    // 0 of N, e.g. "0/3" for three images.
    pendingCallback = PermissionHelper(context)
    pendingCallback?.show(
        dialogData = ProgressDialogData(
            size = multipleImages.size,
            exp = "0/" + multipleImages.size,
            header = getString(StringResources.importing_photos),
            positiveButton = getString(StringResources.cancel_cosplay),
        ),
        positiveButtonClickListener = ProgressCancelledReference(this)
    )

    // Convert and cache the images
    val list = multipleImages.map {
        val imageId = UUID.randomUUID().hashCode()

        val uri = it.uri
        val outputPath = uri.copyToCache(requireContext().applicationContext, imageId)

        // A failed copy gives an empty filePath but leaves realPath null; width is set to 0 here.
        SelectedPicture(
            filePath = outputPath.orEmpty(),
            imageWidth = 0,
            imageId = imageId,
            realPath = outputPath
        )
    }

    // mediaUris pairs each picture with the multipleImages entry at the same index, which holds
    // because map keeps order. Processing is posted 200 ms later on the binding root, and nothing
    // is posted if binding is null.
    ArrayList(list).apply {

        // Save the media uris for the next screens
        editPersonViewModel.mediaUris =
            ArrayList(mapIndexed { index, selectedPicture ->
                MediaUriDataViewData(
                    id = selectedPicture.imageId,
                    mediaUriData = multipleImages[index]
                )
            })

        // Start processing
        binding?.root?.postDelayed(
            { faceAnalysisViewModel.processSelectedPictures(processId, this, false) }, 200
        )
    }
}
