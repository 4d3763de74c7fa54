package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.core.extensions.getSafePackageName

/**
 * Same retry logic as PostGalbeRioErrorRetryAction; both branches must stay in step with it.
 */
class PostFailureErrorAction(private val fragment:UploadFragment,private val dialog: ConnectionDialog):()->Unit {
    override fun invoke() {

        // Without a model, retry with the upload URLs already received; otherwise post the face swap again
        if (fragment.viewModel.jobIdFlow.value?.modelId == null &&
            (!fragment.viewModel.resultUrlFlow.value?.uploadUrlResponse?.upload_urls.isNullOrEmpty() ||
                    !fragment.viewModel.resultUrlFlow.value?.uploadUrlResponse?.content?.upload_urls.isNullOrEmpty())
        ) {

            // Reuses the upload URL response already held instead of requesting new URLs.
            fragment.viewModel.processImageList(
                fragment.viewModel.resultUrlFlow.value?.uploadUrlResponse,
                fragment.viewModel.assetHelper.getFaceImage()
            )
            dialog.dismiss()
            return
        }

        fragment.viewModel.postGalbeRioConf(fragment.getImageCount(),
            fragment.requireActivity().application.getSafePackageName(),
            fragment.viewModel.jobIdFlow.value?.galbeRioSelections?.map {
                // Null selection entries become selections with null prompt and count.
                GalbeRioSelection(
                    it?.prompt_id,
                    it?.output_image_count
                )
            }?.let { ArrayList(it) },
            fragment.viewModel.jobIdFlow.value?.invoiceToken?:"")
        dialog.dismiss()
    }
}
