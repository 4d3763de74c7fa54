/*
 * Copies each picked gallery item into the cache under a random integer id, stores id-to-item
 * pairs on the step-two view model, then after 200 ms passes the copies to face analysis; a
 * cancellable progress dialog is shown first.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.copyToCache
import app.ui.loading.PermissionHelper
import app.ui.loading.ProgressDialogData
import app.resources.StringResources
import java.util.UUID

internal suspend fun StepTwoFragment.importSelectedPictures(
    selectedPictures: List<MediaUriData>,
) {
    progress = PermissionHelper(requireContext())

    progress?.show(
        ProgressDialogData(
            header = getString(StringResources.importing_photos),
            exp = "0/" + selectedPictures.size,
            size = selectedPictures.size,
            positiveButton = getString(StringResources.cancel_cosplay),
        ),
        ::progressCancelled
    )

    // Copies run one by one in list order; a failed copy leaves realPath null.
    val selectedPicturesWithoutContents = selectedPictures.map { data ->

        val imageId = UUID.randomUUID().hashCode()

        val uri = data.uri

        val copiedUri =
            uri.copyToCache(requireContext().applicationContext, imageId)

        SelectedPicture(
            filePath = copiedUri ?: "",
            imageWidth = 0,
            imageId = imageId,
            realPath = copiedUri,
        )
    }

    // Pairing by index holds because map keeps the input order.
    stepTwoViewModel.selectedMedia = ArrayList(selectedPicturesWithoutContents.mapIndexed { index, selectedPicture ->
        MediaUriDataViewData(selectedPicture.imageId, selectedPictures[index])
    })

    // With a null binding nothing is scheduled and face analysis never starts.
    binding?.root?.postDelayed(
        {
            faceAnalysisViewModel.processSelectedPictures(
                "genericProcess",
                ArrayList(selectedPicturesWithoutContents),
                false
            )
        },
        200
    )
}
