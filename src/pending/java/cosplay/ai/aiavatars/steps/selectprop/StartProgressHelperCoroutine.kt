package cosplay.ai.aiavatars.steps.selectprop

import cosplay.ui.binding.ToolbarListBinding
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.copyToCache
import progress.PermissionHelper
import progress.ProgressDialogData
import app.resources.StringResources
import java.util.UUID

internal suspend fun SelectEditPersonFragment.startProgressHelperCoroutine(
    multipleImages: List<MediaUriData>,
    processId: String
) {
    val context = requireContext()

    // The dialog is kept in pendingCallback so cancelling can clear it.
    pendingCallback = PermissionHelper(context)
    // Progress starts at "0/n", for example "0/3" for three images.
    pendingCallback?.show(
        data = ProgressDialogData(
            itemCount = multipleImages.size,
            place = "0/" + multipleImages.size,
            progressText = getString(StringResources.importing_photos),
            cancelText = getString(StringResources.cancel_cosplay),
        ),
        cancelAction = ProgressCancelledReference(this)
    )

    // Convert and cache the images
    val list = multipleImages.map {
        // Each image gets a random Int id from the UUID hash, used both as the cache file id and
        // as the index of its media entry.
        val imageId = UUID.randomUUID().hashCode()

        val uri = it.uri
        // copyToCache may return null; the file name then becomes empty while originalMediaUri
        // stays null.
        val outputPath = requireContext().applicationContext.copyToCache(uri, imageId)

        SelectedPicture(
            fileName = outputPath.orEmpty(),
            personId = 0,
            imageId = imageId,
            originalMediaUri = outputPath
        )
    }

    // Entries are matched to multipleImages by position, so the list order must match the input
    // order.
    ArrayList(list).apply {

        // Save the media uris for the next screens
        editPersonViewModel.mediaUris =
            ArrayList(mapIndexed { index, selectedPicture ->
                MediaUriDataViewData(
                    index = selectedPicture.imageId,
                    data = multipleImages[index]
                )
            })

        // Start processing
        (binding as ToolbarListBinding?)?.contentView?.postDelayed(
            { faceAnalysisViewModel.processSelectedPictures(processId, this, false) }, 200
        )
    }
}
