package cosplay.ai.aiavatars.steps.steptwo

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request on the IO dispatcher; any exception is swallowed, so on failure status may keep
 * its previous value.
 */
internal suspend fun StepTwoViewModel.postGalbeRioConfHelper(
    route: String,
    size: Int?,
    genderType: String,
    cosplay: ArrayList<GalbeRioSelection>?,
    appId: String,
    invoiceToken: String,
    stepTwoConsumableFlow: ExistingConsumableFlow?
) {
    // Cancellation also arrives here as an exception and is swallowed too.
    try {
        withContext(Dispatchers.IO) {
            postGalbeRioConfHelperBody(
                route,
                size,
                genderType,
                cosplay,
                appId,
                invoiceToken,
                stepTwoConsumableFlow
            )
        }
    } catch (ex: Exception) {
        // Errors are ignored
    }
}
