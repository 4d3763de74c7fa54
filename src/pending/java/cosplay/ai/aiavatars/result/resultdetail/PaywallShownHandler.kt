/*
 * Resumes video creation after the paywall. If the flow state is PaywallShown, run resets it to
 * Initial, loads the in-app products, wraps the state's file as a single selected picture, and
 * navigates to upload with the fixed "fluxVideo" model and "img2vid_default" pack key.
 */
package cosplay.ai.aiavatars.result.resultdetail

import billing.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.common.data.SelectedPicture
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID

class PaywallShownHandler(private val fragment: ResultDetailFragmentAll) {

    suspend fun run() {
        val flowState = fragment.viewModel.createVideoFlowState.value
        if (flowState !is CreateVideoFlowState.PaywallShown) return
        // The state is consumed before any suspending call, so a repeated run sees Initial and
        // returns. If the product lookup fails later, the request is still dropped.
        fragment.viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial

        // firstOrNull yields null when the flow ends without emitting, and then no navigation
        // happens.
        val productsList = PayBoxInstance.getInAppProductsFlow().firstOrNull() ?: return

        val primaryProduct = InAppProductDataMapper.mapPrimary(productsList)
        val secondaryProduct = InAppProductDataMapper.mapSecondary(productsList)

        val filePath = flowState.filePath
        // The thumbnail uses the same file as the picture itself.
        val thumbnailPath = flowState.filePath
        // The id is a random Int taken from a fresh UUID's hash.
        val idKey = UUID.randomUUID().hashCode()

        val selectedPictures = listOf(
            SelectedPicture(
                filePath = filePath,
                type = 0,
                id = idKey,
                thumbnailFilePath = thumbnailPath
            )
        )

        val model = "fluxVideo"

        val packKey = "img2vid_default"
        // The collection is loaded with the same model and pack key that go into the upload
        // argument.
        val galbeRioCollection = fragment.viewModel.loadGalbeRioCollection(
            fragment.requireContext(),
            model,
            packKey
        )
        // If navigationListener is null, the call does nothing and the user stays on this screen.
        fragment.navigationListener?.navigate(
            ResultDetailFragmentDirections.actionResultDetailToUploadNav(
                uploadBaseArg = UploadBaseArg(
                    productData = primaryProduct,
                    secondaryProductData = secondaryProduct,
                    selectedPictureArray = selectedPictures,
                    selectedPictureArray2 = null,
                    model = model,
                    packKey = packKey,
                    videoUrlArray = null,
                    videoUrlArray2 = null,
                    galbeRioCollection = galbeRioCollection
                )
            ),
            null
        )
    }
}
