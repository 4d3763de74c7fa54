/*
 * Keeps the step-two request from throwing to its caller, except for cancellation. The view
 * model's status is the only state it touches. The body sets status for success and error
 * responses, and this wrapper sets FAILED only when the body or the context switch throws.
 */
package cosplay.ai.aiavatars.steps.steptwo

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the request on the IO dispatcher; a failure sets status to FAILED, and cancellation is
 * passed on to the caller.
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
    } catch (e: CancellationException) {
        // This catch must come first. Coroutine CancellationException is a subclass of Exception,
        // so the broader catch below would otherwise swallow it and report a cancelled call as
        // FAILED.
        throw e
    } catch (ex: Exception) {
        // This also catches the exception thrown by the body's `!!` when a flux call succeeds
        // without a consumable flow. It runs after withContext has returned to the caller's
        // context.
        status.value = WeeklyCheckStatus.FAILED
    }
}
