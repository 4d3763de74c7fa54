/*
 * Decides whether a video can be made from an image using one snapshot each of cosplay, AI video
 * and flux video results. If nothing is pending it saves the image into the create-video flow, and
 * otherwise it shows the creating-pack dialog on the main thread.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.uimodule.carouselimages.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun ResultDetailFragmentAll.checkAndCreateVideo(image: Image) {

    // An item counts as pending when it is uploaded but has no result data, so an empty or missing
    // snapshot leaves this true.
    var isAllUploaded = true
    viewModel.cosplayResultRepository.observeCosplayResults().firstOrNull()?.forEach {
        if (it.resultUiData == null) {
            if (it.isUploaded) {
                isAllUploaded = false
            }
        }
    }
    viewModel.cosplayResultRepository.observeAiVideoResults().firstOrNull()?.forEach {
        if (it.zalreRioGenerationResultData == null) {
            if (it.isUploaded) {
                isAllUploaded = false
            }
        }
    }
    viewModel.cosplayResultRepository.observeFluxVideoResults().firstOrNull()?.forEach {
        if (it.resultUiData == null) {
            if (it.isUploaded) {
                isAllUploaded = false
            }
        }
    }

    if (isAllUploaded) {
        viewModel.saveImageToCreateVideoFlow(requireContext(), image)
    } else {
        withContext(Dispatchers.Main) {
            showCreatingPackDialog()
        }
    }
}
