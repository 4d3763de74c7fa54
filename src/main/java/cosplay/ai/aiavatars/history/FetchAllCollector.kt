/*
 * Turns each emitted list of cosplay results into history rows and publishes them as a new mutable
 * list in the view model's aiVideoState.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData

internal class FetchAllCollector(private val model: HistoryViewModel) {
    suspend fun invoke(value: List<CosplayResultEntity>) {
        // Results not yet uploaded are dropped, so an empty or fully unuploaded input publishes an
        // empty list, and each emission replaces the whole state.
        model.aiVideoState.value = value.filter {
            it.isUploaded
        }.map {
            // Only purchaseId is converted (to its string form); the other fields are copied as
            // they stand.
            HistoryAdapterData(
                id = it.purchaseId.toString(),
                invoiceToken = it.invoiceToken,
                correlation_id = it.correlation_id,
                startTime = it.startTime,
                isUploaded = it.isUploaded,
                productType = it.productType,
                uploadArgument = it.uploadArgument,
                resultUiData = it.resultUiData,
            )
        }.toMutableList()
    }
}
