/*
 * Prepares the fragment's upload arguments and saves a not-yet-uploaded result record for them. It
 * stores the current styles, the chosen product id, and an invoice token from the first in-app
 * product emission. It then reads that record back by token into the view model's pending result.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import kotlinx.coroutines.flow.first

internal suspend fun SelectStyleFragment.navigateResultInner(productId: String) {
    val uploadArgs = SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg
    uploadArgs.animateDiffProducts = viewModel.styles.value
    uploadArgs.productType = productId
    // Suspends until the flow emits at least once, then stops collecting.
    val payBoxApplicationProduct =
        PayBoxInstance.inAppProductsFlow.first()
    uploadArgs.invoiceToken = payBoxApplicationProduct.getInvoiceToken()
    releasePlayers()
    helper.saveAnimateDiffResult(
        AnimateDiffResultEntity(
            invoiceToken = uploadArgs.invoiceToken,
            uploadArgument = uploadArgs.toUploadArgAnimated(),
            productType = uploadArgs.productType,
            correlation_id = null, startTime = null, isUploaded = false, resultUiData = null, uploadUrlResponse = null
        )

    )
    // Only a found record is published; a null lookup leaves pendingResult unchanged.
    helper.findAnimateDiffResult(uploadArgs.invoiceToken)?.let {
        viewModel.pendingResult.value = it
    }
}
