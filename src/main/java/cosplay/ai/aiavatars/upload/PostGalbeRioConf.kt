/*
 * Starts the configuration post after setting isErrorFlow to true. The flux and fluxVideo routes
 * post directly in the caller's coroutine. Every other route launches checkInvoiceToken on
 * viewModelScope, so the call returns before that check ends.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.viewModelScope
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import kotlinx.coroutines.launch

internal suspend fun runPostGalbeRioConf(
    viewModel: UploadViewModel,
    cosplay: ArrayList<GalbeRioSelection>,
    appId: String,
    invoiceToken: String,
    size: Int?,
) {
    viewModel.isErrorFlow.value = true
    if (viewModel.jobIdFlow.value?.route == "flux" || viewModel.jobIdFlow.value?.route == "fluxVideo") {
        runPostGalbeRioConfHelper(viewModel, appId, invoiceToken, size, cosplay)
    } else {
        viewModel.viewModelScope.launch {
            viewModel.checkInvoiceToken(appId, invoiceToken, size, cosplay)
        }
    }
}
