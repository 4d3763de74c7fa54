package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.copyToCache
import loading.PermissionHelper
import loading.ProgressDialogData
import app.resources.StringResources
import cosplay.ui.binding.ToolbarRecyclerGroupBinding
import java.util.UUID

/**
 * Copies each picked image into the cache under a fresh id, records the selection, then starts
 * face analysis shortly afterwards.
 */
internal suspend fun StepTwoFragment.importSelectedPictures(
    selectedPictures: List<MediaUriData>,
) {
    // A new dialog replaces the stored progress reference on each import.
    progress = PermissionHelper(requireContext())

    progress?.show(
        ProgressDialogData(
            count = selectedPictures.size,
            progressText = "0/" + selectedPictures.size,
            headerText = getString(StringResources.importing_photos),
            cancelText = getString(StringResources.cancel_cosplay),
        ),
        ::progressCancelled
    )

    val selectedPicturesWithoutContents = selectedPictures.map { data ->

        val imageId = UUID.randomUUID().hashCode()

        val uri = data.uri

        // When copying fails the path falls back to an empty string and the uri stays null.
        val copiedUri =
            copyToCache(requireContext().applicationContext, uri, imageId)

        SelectedPicture(
            selectedImagePath = copiedUri ?: "",
            detectedFaceCount = 0,
            imageId = imageId,
            uri = copiedUri,
        )
    }

    // Index pairing relies on map keeping the order and length of selectedPictures.
    stepTwoViewModel.selectedMedia = ArrayList(selectedPicturesWithoutContents.mapIndexed { index, selectedPicture ->
        MediaUriDataViewData(selectedPicture.imageId, selectedPictures[index])
    })

    (binding as ToolbarRecyclerGroupBinding?)?.root?.postDelayed(
        {
            // Runs after a 200 ms delay, and only if the binding root exists at scheduling time.
            faceAnalysisViewModel.processSelectedPictures(
                context = "genericProcess",
                newSelectedPictures = ArrayList(selectedPicturesWithoutContents),
                shouldReplaceItems = false
            )
        },
        200
    )
}
