/*
 * Decides how to pay for an image-to-video job before uploading. It reads one snapshot of the
 * stored flux video results and the current in-app product. It then either reuses the token of an
 * unfinished result, consumes the fresh purchase, or falls back to the paywall. Both paying paths
 * post a config request first and only navigate to the upload graph on Success. Every failure or
 * missing token ends by setting PaywallShown, hiding the overlay and opening the paywall.
 */
package cosplay.ai.aiavatars.result.resultdetail

import app.billing.product.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.result.resultdetail.model.ResponseState
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import java.util.UUID
import kotlinx.coroutines.flow.first

internal suspend fun ResultDetailFragmentAll.preCheckFlux(lastSelectedPath: String) {
    // Only the first emission is read, so results stored after this point are not seen by this
    // check.
    val allE =
        viewModel.cosplayResultRepository.observeFluxVideoResults().first().toList()
    // This is the first fluxVideo result that is not uploaded yet; its token can pay for the video
    // without a new purchase.
    val loadingE =
        allE.find { e -> e.uploadArgument.route == "fluxVideo" && !e.isUploaded }
    // The current in-app product from the billing library; its token and id decide below whether
    // the purchase can still be consumed.
    val productType =
        PayBoxInstance.getInAppProductsFlow().first()
    val invoiceToken =
        InAppProductDataMapper.getInvoiceToken(productType)
    val productId =
        InAppProductDataMapper.getProductId(productType)
    // An unfinished result that already holds the purchase's token means that purchase is already
    // taken.
    val thisE =
        allE.find { it.invoiceToken == invoiceToken && !it.isUploaded }

    // The purchase is consumed directly only if it is the video product and no unfinished result holds its token
    val shouldReturnCallbackStart: Boolean = if (productId != subsInfoListProvider.getFluxVideoProductId()) {
        // Example: the current product is some other product than the video product, so the result
        // is true and no purchase is consumed here.
        true
    } else if (invoiceToken == null || thisE != null) {
        // Example: the token is "T" and an unfinished result already holds "T", so the result is
        // true and the code takes the reuse path.
        true
    } else {
        // The fresh purchase goes to the else branch only when the product is the video product,
        // its token is present and no unfinished result holds that token.
        false
    }
    if (shouldReturnCallbackStart) {
        // need upload first
        if (loadingE != null) {
            binding?.loadingLayout?.show()
            // The job is configured with the pending result's token, while existingConsumableFlow
            // still carries the current product's id and token.
            val conf = viewModel.postGalbeRioConfHelper(
                app_id = requireActivity().applicationContext.getSafePackageName(),
                invoice_token = loadingE.invoiceToken ?: "",
                size = 2,
                route = "fluxVideo",
                existingConsumableFlow = ExistingConsumableFlow.ExistingToken(
                    productId = InAppProductDataMapper.getProductId(productType) ?: "",
                    invoiceToken = InAppProductDataMapper.getInvoiceToken(productType) ?: "",
                )
            )
            if (conf is ResponseState.Success) {
                // The upload argument takes its token and product type from the pending result and
                // uses the collection id "img2vid_default".
                navigateTo(
                    ResultDetailFragmentDirections.ActionResultDetailToUploadNav(
                        uploadArg = UploadBaseArg(
                            invoiceToken = loadingE.invoiceToken,
                            productType = loadingE.productType,
                            imageList = listOf(
                                SelectedPicture(
                                    filePath = lastSelectedPath,
                                    imageWidth = 0,
                                    imageId = UUID.randomUUID().hashCode(),
                                    realPath = lastSelectedPath,
                                )
                            ),
                            route = "fluxVideo",
                            collection_id = "img2vid_default",
                            galbeRioCollection = viewModel.loadGalbeRioCollection(
                                context = requireContext(),
                                functionName = "fluxVideo",
                                collectionId = "img2vid_default"
                            ),
                        )
                    )
                )
            } else {
                // The handler ignores PaywallShown, so the flow stays parked there while the
                // paywall is open and this check does not run again.
                viewModel.createVideoFlowState.value = CreateVideoFlowState.PaywallShown(lastSelectedPath)
                binding?.loadingLayout?.hide()
                openFluxVideoPaywall()
            }
        } else {
            // With no pending result and no purchase that can be consumed, the only option left is
            // the paywall.
            viewModel.createVideoFlowState.value = CreateVideoFlowState.PaywallShown(lastSelectedPath)
            binding?.loadingLayout?.hide()
            openFluxVideoPaywall()
        }
    } else {
        binding?.loadingLayout?.show()
        // The fresh purchase's own token pays for the job here.
        val conf = viewModel.postGalbeRioConfHelper(
            app_id = requireActivity().applicationContext.getSafePackageName(),
            invoice_token = invoiceToken ?: "",
            size = 2,
            route = "fluxVideo",
            existingConsumableFlow = ExistingConsumableFlow.ExistingToken(
                productId = InAppProductDataMapper.getProductId(productType) ?: "",
                invoiceToken = InAppProductDataMapper.getInvoiceToken(productType) ?: "",
            )
        )
        if (conf is ResponseState.Success) {
            // The purchased token and product id go into the upload; collection_id is "img2vid"
            // here, while the collection is still loaded with "img2vid_default".
            navigateTo(
                ResultDetailFragmentDirections.ActionResultDetailToUploadNav(
                    uploadArg = UploadBaseArg(
                        invoiceToken = invoiceToken,
                        productType = productId,
                        imageList = listOf(
                            SelectedPicture(
                                filePath = lastSelectedPath,
                                imageWidth = 0,
                                imageId = UUID.randomUUID().hashCode(),
                                realPath = lastSelectedPath,
                            )
                        ),
                        route = "fluxVideo",
                        collection_id = "img2vid",
                        galbeRioCollection = viewModel.loadGalbeRioCollection(
                            context = requireContext(),
                            functionName = "fluxVideo",
                            collectionId = "img2vid_default"
                        ),
                    )
                )
            )
        } else {
            // A failed config gets the same paywall fallback as the reuse path.
            viewModel.createVideoFlowState.value = CreateVideoFlowState.PaywallShown(lastSelectedPath)
            binding?.loadingLayout?.hide()
            openFluxVideoPaywall()
        }
    }
}
