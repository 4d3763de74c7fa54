/*
 * Before upload, decides whether the step-two fragment goes straight to proceedToUpload or hides
 * its content and posts a configuration through the view model. The choice depends on args.path.
 * flux checks stored gallery results and the owned in-app purchase. animateDiff always uploads.
 * Any other path posts a configuration only when a valid subscription exists. Only the aiAvatar
 * path attaches prompt selections to that configuration.
 */
package cosplay.ai.aiavatars.steps.steptwo

import billing.invoiceToken
import billing.productType
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.uimodule.extensions.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * For paths other than flux and animateDiff, the posted configuration carries the subscription's
 * invoice token, or an empty string, and no existing-consumable flow.
 */
private suspend fun StepTwoFragment.precheckGallery() {
    val path = args.path

    if (path == "flux") {
        precheckFluxGallery()
        return
    }

    if (path == "animateDiff") {
        proceedToUpload()
        return
    }

    val subs = PayBoxInstance.getSubscriptionsFlow().first()
    if (subs == null || !subs.isValidSubscription()) {
        proceedToUpload()
        return
    }

    // The content layout is hidden before posting, and nothing in this function shows it again.
    binding?.contentLayout?.hide()

    viewModel.postGalbeRioConf(
        applicationCode = requireActivity().applicationContext.getSafePackageName(),
        invoiceToken = PayBoxInstance.getSubscriptionsFlow().first()?.invoiceToken.orEmpty(),
        minImageCount = viewModel.minImageCount,
        path = args.path,
        genderType = args.genderType,
        arrSelections = buildAiAvatarSelections(),
        flow = null
    )
}

/**
 * The two reuse cases are checked in order. An owned cosplay purchase with no pending result
 * therefore wins over an unuploaded flux result. When neither applies, upload proceeds.
 */
private suspend fun StepTwoFragment.precheckFluxGallery() {
    // Loading the stored results runs on the IO dispatcher, and this function suspends until it
    // returns.
    val results = withContext(Dispatchers.IO) {
        StepTwoViewModel.getCosplayGalleryResult(this@precheckFluxGallery)
    }

    val unuploadedFluxResult = results.firstOrNull {
        it.uploadArgument.route == "flux" && it.isUploaded.not()
    }

    val activeCosplaySub = PayBoxInstance.getInAppProductsFlow().first()
    val activeCosplayToken = activeCosplaySub.invoiceToken
    val activeProductType = activeCosplaySub.productType
    // Matches a not-yet-uploaded result on any route that already holds the active purchase token.
    // Any such match rules out the ExistingToken branch below.
    val activeToken = results.firstOrNull {
        it.invoiceToken == activeCosplayToken && !it.isUploaded
    }

    // An owned cosplay purchase whose token has no pending result yet is reused.
    if (
        activeProductType == subsInfoListProvider.getCosplayProductId() &&
        activeCosplayToken != null &&
        activeToken == null
    ) {
        binding?.contentLayout?.hide()

        viewModel.postGalbeRioConf(
            applicationCode = requireActivity().applicationContext.getSafePackageName(),
            invoiceToken = activeCosplayToken,
            minImageCount = viewModel.minImageCount,
            path = args.path,
            genderType = args.genderType,
            arrSelections = buildAiAvatarSelections(),
            flow = ExistingConsumableFlow.ExistingToken(
                productType = activeProductType.orEmpty(),
                invoiceToken = activeCosplayToken.orEmpty(),
            )
        )

        return
    }

    // A flux result that was paid for but never uploaded is resumed.
    if (unuploadedFluxResult != null) {
        binding?.contentLayout?.hide()

        viewModel.postGalbeRioConf(
            applicationCode = requireActivity().applicationContext.getSafePackageName(),
            invoiceToken = unuploadedFluxResult.invoiceToken.orEmpty(),
            minImageCount = viewModel.minImageCount,
            path = args.path,
            genderType = args.genderType,
            arrSelections = buildAiAvatarSelections(),
            flow = ExistingConsumableFlow.ExistingEntity(
                productType = unuploadedFluxResult.productType.orEmpty(),
                invoiceToken = unuploadedFluxResult.invoiceToken.orEmpty(),
            )
        )

        return
    }

    proceedToUpload()
}

/**
 * Returns null for any path other than aiAvatar, or when loadSelections returns null. In those
 * cases the configuration is posted without selections.
 */
private fun StepTwoFragment.buildAiAvatarSelections(): ArrayList<GalbeRioSelection>? {
    if (args.path != "aiAvatar") {
        return null
    }

    val selected = viewModel
        .loadSelections(requireContext(), args.collection, args.genderType)
        ?: return null

    // Each loaded selection becomes one entry, in the same order. A null selection yields an entry
    // whose prompt id and image count are both null.
    return ArrayList(
        selected.map { selection ->
            GalbeRioSelection(
                promptId = selection?.prompt_id,
                outputImageCount = selection?.output_image_count,
            )
        }
    )
}
