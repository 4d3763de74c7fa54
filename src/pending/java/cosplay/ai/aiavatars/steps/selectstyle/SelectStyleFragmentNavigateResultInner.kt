package cosplay.ai.aiavatars.steps.selectstyle

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import kotlinx.coroutines.flow.first
import payment.toInvoiceToken

/**
 * The row is inserted first and then read back by the same invoice token; only a found row is
 * published to the view model.
 */
internal suspend fun SelectStyleFragment.navigateResultInner(productId: String) {
    val uploadArgs = SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg
    uploadArgs.animateDiffProducts = viewModel.animateDiffProducts.value
    uploadArgs.productType = productId
    val payBoxApplicationProduct =
        PayBoxInstance.inAppProductsFlow.first()
    uploadArgs.invoiceToken = payBoxApplicationProduct.toInvoiceToken()
    // Players are released before the database write, even when the insert later fails.
    releasePlayers()
    cosplayResultRepository.insertAnimateDiffResult(
        AnimateDiffResultEntity(
            invoiceToken = uploadArgs.invoiceToken,
            uploadArgs = uploadArgs.toUploadArgAnimated(),
            productType = uploadArgs.productType
        )

    )
    cosplayResultRepository.getAnimateDiffResult(uploadArgs.invoiceToken)?.let {
        viewModel.resultEntity.value = it
    }
}
