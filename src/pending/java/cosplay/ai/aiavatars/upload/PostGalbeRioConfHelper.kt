package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the face swap configuration on the IO dispatcher and swallows any exception, so a failed
 * post never reaches the caller.
 */
internal suspend fun runPostGalbeRioConfHelper(
    viewModel: UploadViewModel,
    appId: String,
    invoiceToken: String,
    size: Int?,
    cosplay: ArrayList<GalbeRioSelection>,
) {
    try {
        withContext(Dispatchers.IO) {
            postGalbeRioConfWork(viewModel, size, cosplay, appId, invoiceToken)
        }
    } catch (e: Exception) {
        // failures while posting the configuration are ignored
    }
}
