/*
 * Retry handler for the upload-failed dialog: it restarts from whichever stage the view model's
 * state shows was reached, then closes the dialog. If no model id exists yet but upload URLs were
 * already received, either at the top level or inside content, it resends the face image to those
 * URLs. Otherwise it calls postGalbeRioConf again from the saved job.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.core.extensions.getSafePackageName

class PostGalbeRioErrorRetryAction(private val fragment:UploadFragment,private val dialog: ConnectionDialog):()->Unit {
    override fun invoke() {

        // Without a model, retry with the upload URLs already received; otherwise post the face swap again
        if (fragment.viewModel.jobIdFlow.value?.modelId == null &&
            (!fragment.viewModel.resultUrlFlow.value?.uploadUrlResponse?.upload_urls.isNullOrEmpty() ||
                    !fragment.viewModel.resultUrlFlow.value?.uploadUrlResponse?.content?.upload_urls.isNullOrEmpty())
        ) {

            // Reuses the stored URL response instead of asking for new URLs. For example, a null
            // modelId with empty top-level upload_urls but two content upload_urls still takes
            // this branch.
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
                // Copies each saved selection's prompt id and output count. A null selection list
                // stays null, and a missing invoice token is sent as an empty string.
                GalbeRioSelection(
                    it?.prompt_id,
                    it?.output_image_count
                )
            }?.let { ArrayList(it) },
            fragment.viewModel.jobIdFlow.value?.invoiceToken?:"")
        // The dialog is closed after the call starts, whichever branch ran.
        dialog.dismiss()
    }
}
