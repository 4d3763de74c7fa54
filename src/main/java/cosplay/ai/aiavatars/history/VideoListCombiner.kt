/*
 * Merges uploaded animate-diff, AI video and flux video results into one list of history items for
 * the view model. Animate-diff results expand into one item per product, the other two kinds give
 * one item each, and the latest failed flux task adds an error item. The list is sorted by the
 * items' own ordering, numbered from 1, then reversed.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData

internal class VideoListCombiner(private val model: HistoryViewModel) {
    suspend fun invoke(
        animDiffRequestsEntity: List<AnimateDiffResultEntity>,
        aiVideoRequestEntity: List<AiVideoResultEntity>,
        fluxResultTaskRequestEntity: List<FluxVideoResultEntity>,
    ): MutableList<HistoryAnimatedDiffData> {
        val processAnimDiffRequestsEntity = mutableListOf<HistoryAnimatedDiffData>()

        // The adapter's players are released before each rebuild; the call is skipped when no
        // adapter is set.
        model.historyAdapter?.releasePlayers()

        animDiffRequestsEntity.filter {
            it.isUploaded
        }.forEach {
            // Product index i pairs with the i-th content's first image url, so three products
            // with one content give three items, the last two with a null url; a null product list
            // adds nothing.
            processAnimDiffRequestsEntity.addAll(it.uploadArgument.animateDiffProducts?.mapIndexed { index, uuid ->
                HistoryAnimatedDiffData(
                    id = it.purchaseId.toString(),
                    invoiceToken = it.invoiceToken,
                    correlation_id = it.correlation_id,
                    startTime = it.startTime,
                    isUploaded = it.isUploaded,
                    productType = it.productType,
                    uploadArgument = it.uploadArgument.toUploadArgAnimated(),
                    resultUiData = it.resultUiData,
                    zalreRioGenerationResultData = null,
                    url = it.resultUiData?.content?.getOrNull(index)?.image_urls?.getOrNull(0)
                )
            } ?: emptyList())
        }

        // AI video items take their url from the first generation content's video_url and carry no
        // resultUiData.
        aiVideoRequestEntity.filter {
            it.isUploaded
        }.forEach {
            processAnimDiffRequestsEntity.add(
                HistoryAnimatedDiffData(
                    id = it.purchaseId.toString(),
                    invoiceToken = it.invoiceToken,
                    correlation_id = it.correlation_id,
                    startTime = it.startTime,
                    isUploaded = it.isUploaded,
                    productType = it.productType,
                    uploadArgument = it.uploadArgument.toUploadArgBase(),
                    resultUiData = null,
                    zalreRioGenerationResultData = it.zalreRioGenerationResultData,
                    url = it.zalreRioGenerationResultData?.content?.getOrNull(0)?.video_url
                )
            )
        }
        // Flux items use the first image of the first content, like a one-product animate-diff
        // item.
        fluxResultTaskRequestEntity.filter {
            it.isUploaded
        }.forEach {
            processAnimDiffRequestsEntity.add(
                HistoryAnimatedDiffData(
                    id = it.purchaseId.toString(),
                    invoiceToken = it.invoiceToken,
                    correlation_id = it.correlation_id,
                    startTime = it.startTime,
                    isUploaded = it.isUploaded,
                    productType = it.productType,
                    uploadArgument = it.uploadArgument.toUploadArgBase(),
                    resultUiData = it.resultUiData,
                    zalreRioGenerationResultData = null,
                    url = it.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0)
                )
            )
        }
        // The latest failed flux task is shown as an extra entry carrying its error
        fluxResultTaskRequestEntity.findLast {
            // findLast picks the last matching task in list order, and this entry is added whether
            // or not that task is uploaded, so a failed task can appear without any normal flux
            // item.
            it.exceptionState != null
        }?.let {
            processAnimDiffRequestsEntity.add(
                HistoryAnimatedDiffData(
                    id = "999999999",
                    invoiceToken = it.invoiceToken,
                    correlation_id = it.correlation_id,
                    startTime = System.currentTimeMillis(),
                    isUploaded = it.isUploaded,
                    productType = it.productType,
                    uploadArgument = it.uploadArgument.toUploadArgBase(),
                    resultUiData = it.resultUiData,
                    zalreRioGenerationResultData = null,
                    url = it.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0),
                    exceptionType = it.exceptionType
                )
            )
        }

        // Sorts in place using the natural ordering of HistoryAnimatedDiffData.
        processAnimDiffRequestsEntity.sort()

        // pos is assigned before reversing, so the returned list runs from the highest pos down;
        // three items end as pos 3, 2, 1.
        processAnimDiffRequestsEntity.forEachIndexed { index, historyAnimatedDiffData ->
            historyAnimatedDiffData.pos = index + 1
        }

        processAnimDiffRequestsEntity.reverse()

        return processAnimDiffRequestsEntity
    }
}
