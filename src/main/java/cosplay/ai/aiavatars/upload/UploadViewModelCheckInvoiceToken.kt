/*
 * Decides whether the GalbeRio configuration request can go ahead, based on the payment library's
 * subscription state. A verified subscription goes straight to runPostGalbeRioConfHelper.
 * Otherwise a subscription sync runs first, and its result picks between that same call and an
 * error state.
 */
package cosplay.ai.aiavatars.upload

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import kotlinx.coroutines.flow.first

internal suspend fun UploadViewModel.checkInvoiceToken(
    appId: String,
    invoiceToken: String,
    size: Int?,
    cosplay: ArrayList<GalbeRioSelection>
) {
    // Only the first emitted value is read; a null subscription ends the check with no state
    // change.
    val subscription = PayBoxInstance.getSubscriptionsFlow().first() ?: return
    if (subscription is SubscriptionData.Verified) {
        runPostGalbeRioConfHelper(this, appId, invoiceToken, size, cosplay)
    } else {
        val syncResult = PayBoxInstance.sync(SyncType.SUBS)
        if (syncResult is SyncResult.SyncFailed) {
            uploadProcessState.value = UploadProcess.Empty
            uploadProcessState.value = UploadProcess.ProcessConfError
        } else if (syncResult is SyncResult.SyncSuccess) {
            // Sync results that are neither failure nor success leave the state untouched.
            runPostGalbeRioConfHelper(this, appId, invoiceToken, size, cosplay)
        }
    }
}
