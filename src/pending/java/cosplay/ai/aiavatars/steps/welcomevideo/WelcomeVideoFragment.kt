/*
 * Plays a bundled raw video on a welcome screen and, when the continue button is tapped, either
 * starts a face-swap request at once or opens a single-image gallery picker. It starts the request
 * directly when the current purchase token or a stored, not-yet-uploaded result can be reused.
 * Answers from the gallery, face-crop and result screens come back through fragment result
 * listeners registered in onViewCreated. Two view-model flows, for the face-swap result and for
 * the paywall keep state, are collected in the view lifecycle scope. The player exists only
 * between onViewCreated and onDestroyView. The paywall keep state and credit state are saved in
 * onSaveInstanceState and read back in onCreate, so the view model has them before the view is
 * built.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.q_2
import androidx.media3.exoplayer.v0_2
import androidx.viewbinding.ViewBinding
import avatars.R
import app.billing.product.InAppProductDataMapper
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.payboxlib.PayBoxInstance
import commonui.R as CommonR
import ui.helpers.getParcelableCompat
import dialogs.ConnectionDialog
import dialogs.ConnectionDialogContent
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.steps.common.SelectedImageCounts
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.welcomevideo.model.WelcomeVideoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.event.EventLogger
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNetworkAvailable
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWelcomeVideoBinding
import javax.inject.Inject
import kotlin.collections.T
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import subscription.SubsInfoListProvider

/**
 * Hilt entry point, so the injected field below is filled before onCreate runs and can be used
 * from any later callback.
 */
@AndroidEntryPoint
class WelcomeVideoFragment : Hilt_WelcomeVideoFragment() {

    /**
     * Supplies the main subscription product id that precheckGallery compares against the current
     * purchase.
     */
    @Inject
    lateinit var subsInfoListProvider: SubsInfoListProvider

    override val viewModel by viewModels<WelcomeVideoViewModel>()

    /**
     * Non-null only between onViewCreated and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var player: v0_2? = null

    override fun initBinding(): ViewBinding {
        return FragmentWelcomeVideoBinding.inflate(layoutInflater)
    }

    /**
     * The player is torn down and its field cleared before super and before the binding is
     * dropped, so a later onPause or onResume finds null and does nothing.
     */
    override fun onDestroyView() {
        player?.y0()
        player?.r0()
        player = null
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Any exception from the player is swallowed so super.onPause is always reached.
        try {
            player?.pause()
        } catch (_: Exception) {
        }
        super.onPause()
    }

    override fun onResume() {
        // Same pattern as onPause: a failing player call must not block super.onResume.
        try {
            player?.e()
        } catch (_: Exception) {
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These two keys must match the ones read in onCreate; renaming one without the other
        // loses the state across recreation.
        super.onSaveInstanceState(outState)
        outState.putParcelable("paywallKeepStateData", viewModel.keepState)
        outState.putParcelable("doesTokenHasCredit", viewModel.resultState.value)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        super.onViewCreated(view, bundle)
        // Logged on every view creation, including when returning from the back stack, not only
        // the first open.
        EventLogger.logEvent(null, "welcomeOpen")
        (binding as FragmentWelcomeVideoBinding?)?.apply {
            // Empty centred title with -1 for the left icon resource and colour ids.
            customToolbar.setToolbar(
                StandardToolbarData(
                    title = "",
                    isTitleCenter = true,
                    leftIconResourceId = -1,
                    leftIconColorId = -1,
                    toolbarLeftIconClick = toolbarClickListener,
                )

            )
        }

        try {
            val raw = R.raw.welcomevideo // Burada resource'u ekliyoruz
            val videoPath = if (raw != 0) {
                "android.resource://${requireContext().applicationContext.packageName}/$raw"
            } else ""
            // The object built here is the one stored in player and attached to paywallVideo
            // below.
            val httpDataSourceFactory =
                q_2.b_2(requireContext()).a()
            httpDataSourceFactory.O(1)
            val mediaSource = httpDataSourceFactory.A()
            httpDataSourceFactory.v0(mediaSource)
            player = httpDataSourceFactory
            val parse = Uri.parse(videoPath)
            val mediaItem = MediaItem.fromUri(parse)
            (binding as FragmentWelcomeVideoBinding?)?.paywallVideo?.player = player
            // Each setup call has its own try, so one failing step does not skip the following
            // ones.
            try {
                player?.e0(mediaItem)
            } catch (_: Exception) {
            }

            try {
                player?.b0(5, 0)
            } catch (_: Exception) {
            }
            try {
                player?.c()
            } catch (_: Exception) {
            }
            try {
                player?.x0(0f)
            } catch (_: Exception) {
            }
            // This call is outside an inner try; if it throws, the outer catch ends video setup,
            // but the continue button and listeners below are still wired.
            player?.e()

        } catch (_: Exception) {
        }
        (binding as FragmentWelcomeVideoBinding?)?.continueBtn?.setOnClickListener {
            precheckGallery()
        }
        // The request key is also the bundle key for the result; a missing result is ignored.
        setFragmentResultListener("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO") { _, bundle ->
            val it1 =
                bundle.getParcelableCompat("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO", GalleryFragmentResult::class.java)
            if (it1 != null) {
                handleGalleryResult(it1)
            }
        }

        // Face-crop answers go to initListeners3, which stores the step data and moves on to the
        // full CTA action.
        setFragmentResultListener("BUNDLE_STEP_FACE_CROP", initListeners3())
        // Answers from the result screen go to initListeners4.
        setFragmentResultListener("Fragment_REQUEST_KEY_STEPS_VIDEO_FRAGMENT", initListeners4())
        // Each collector gets its own coroutine because collect suspends until the scope ends; in
        // one coroutine the second would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            initListeners5()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            initListeners6()
        }


    }

    /**
     * Picks one of three paths. The first, mainProdFlag, applies when the purchase's product id
     * equals the main subscription id, its token is non-null and no un-uploaded stored result
     * carries that token. The second reuses an un-uploaded stored result whose route is
     * "fluxVideo". Otherwise the gallery opens. Example: product matches, token "abc", and a
     * stored un-uploaded entity has token "abc" and route "fluxVideo"; mainProdFlag is false, so
     * the second branch posts with that entity's token.
     */
    fun precheckGallery() {
        viewLifecycleOwner.lifecycleScope.launch {
            val storedEntities = viewModel.cosplayResultRepository.getFluxVideoResults().first().T()
            val uploadedFluxVideo =
                storedEntities.firstOrNull {
                    it.uploadArgument.route == "fluxVideo" && it.isUploaded == false
                }
            // first() takes only the current value of the products flow, then stops collecting.
            val purchaseInfo = PayBoxInstance.inAppProductsFlow.first()
            val token = InAppProductDataMapper.getInvoiceToken(purchaseInfo)
            val productId = InAppProductDataMapper.getProductId(purchaseInfo)
            val subTempCacheEntity =
                storedEntities.firstOrNull {
                    it.invoiceToken == token && it.isUploaded == false
                }

            val mainProdFlag =
                productId == subsInfoListProvider.getMainProductSubscriptionProductId()
                        && token != null &&
                        subTempCacheEntity == null

            when {
                mainProdFlag -> {
                    (binding as FragmentWelcomeVideoBinding?)?.loadingLayout?.show()
                    viewModel.postGalbeRio(
                        packageName = getSafePackageName(requireActivity().applicationContext),
                        invoiceToken = token,
                        minCountOfFiles = SelectedImageCounts.FLUX_VIDEO.min,
                        path = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).path,
                        mAnimeCosplayArg = null,
                        flowType = null,
                        hasCreditData = ExistingConsumableFlow.ExistingToken(
                            productId = InAppProductDataMapper.getProductId(purchaseInfo)
                                ?: "",
                            invoiceToken = InAppProductDataMapper.getInvoiceToken(purchaseInfo)
                                ?: "",
                        )
                    )

                }

                uploadedFluxVideo != null -> {
                    (binding as FragmentWelcomeVideoBinding?)?.loadingLayout?.show()
                    viewModel.postGalbeRio(
                        packageName = getSafePackageName(requireActivity().applicationContext),
                        invoiceToken = uploadedFluxVideo.invoiceToken ?: "",
                        minCountOfFiles = SelectedImageCounts.FLUX_VIDEO.min,
                        path = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).path,
                        mAnimeCosplayArg = null,
                        flowType = null,
                        hasCreditData = ExistingConsumableFlow.ExistingEntity(
                            productId = uploadedFluxVideo.productType ?: "",
                            invoiceToken = uploadedFluxVideo.invoiceToken ?: ""
                        )
                    )
                }

                else -> {
                    openGallery()
                }
            }
        }
    }

    /**
     * Extension functions on the fragment kept in a private companion, so they can still use the
     * fragment's members through the receiver.
     */
    private companion object {

        private fun WelcomeVideoFragment.navigateToFluxVideo(
            it1: SelectedPicture,
            it: GalbeRioCollection
        ) {
            // Runs in a new main-thread scope instead of viewLifecycleOwner's, so the view
            // lifecycle does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                navigateToFluxVideoCoroutine(
                    it1, "fluxVideo", it
                )
            }
        }

        private fun WelcomeVideoFragment.startUpload(
            type: String,
            sessionId: String,
            list: ArrayList<String>,
            route: String,
            it: GalbeRioCollection
        ) {
            // The upload argument combines the session, mime type and paths with the collection
            // and flowType read from this fragment's navigation arguments.
            val action =
                ActionWelcomeToUpload(
                    UploadBaseArg(
                        sessionId = sessionId,
                        mimeType = type,
                        paths = list,
                        route = route,
                        argument = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).collection,
                        collection = it,
                        flowType = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).flowType,
                    )
                )
            // Nothing happens when navigator is null.
            navigator?.navigate(action, null)
        }

        /**
         * Only a single-image selection is acted on; any other result is dropped without feedback.
         */
        private fun WelcomeVideoFragment.handleGalleryResult(result: GalleryFragmentResult) {
            if (requireContext().isNetworkAvailable() == true
                && result is GalleryFragmentResult.Selected.SingleSelection
            ) {
                viewLifecycleOwner.lifecycleScope.launch {
                    startProgress(result)
                }
            } else if (result is GalleryFragmentResult.Selected.SingleSelection) {
                // Offline path: "try again" dismisses the dialog and calls this method again,
                // which re-checks the network and may show the dialog once more.
                val connectionDialog = ConnectionDialog(requireContext())
                connectionDialog.showDialog(
                    ConnectionDialogContent(
                        getString(CommonR.string.you_are_offline),
                        getString(CommonR.string.are_not_connected),
                        getString(CommonR.string.try_again),
                        getString(CommonR.string.cancel_cosplay)
                    ),
                    {
                        connectionDialog.dismiss()
                        handleGalleryResult(result)
                    },
                    {
                        connectionDialog.dismiss()
                    }
                )
            }
        }

    }

    /**
     * Never returns while the view lifecycle scope is active; null emissions leave the loading
     * layout as it is.
     */
    private suspend fun WelcomeVideoFragment.initListeners5() {
        viewModel.galbeRioResult.collect { result ->
            if (result != null) {
                (binding as FragmentWelcomeVideoBinding?)?.loadingLayout?.visibility = View.GONE
            }
        }
    }

    private suspend fun WelcomeVideoFragment.initListeners6() {
        viewModel.paywallKeepStateData.collect { paywallKeepState ->
            if (paywallKeepState != null) {
                // The destination id is read from the saved state handle under "welcomeFragment"
                // and may be null if it was never set.
                val targetDestination = context.savedStateHandle()?.get<Int>("welcomeFragment")
                startKeepStateFlow(targetDestination, paywallKeepState)
                // The page data is refreshed from the same keep state after the keep-state flow is
                // started.
                viewModel.updatePageData(paywallKeepState.selectedList)
            }
        }
    }

    /**
     * Returns the listener instead of registering it, so onViewCreated can pass it to
     * setFragmentResultListener.
     */
    private fun WelcomeVideoFragment.initListeners4(): (String, Bundle) -> Unit {
        return { requestKey, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The entity is stored under the request key itself; a missing entity skips
                // handleSingleSelection.
                val item =
                    bundle.getParcelableCompat(requestKey, FluxVideoResultEntity::class.java)

                item?.let {
                    handleSingleSelection(it)
                }
            }
        }
    }

    private fun WelcomeVideoFragment.initListeners3(): (String, Bundle) -> Unit {
        // The step list is read under the result key; a null list does nothing.
        return { key, bundle ->
            val list = bundle.getBundleCompat(key, StepTempDataList::class.java)

            list?.let {
                viewModel.initializeStepDataWith(it)
                // Runs after the view model is initialised with the list, so the next step sees
                // the new data; it uses a send-multiple intent action and a wildcard mime type.
                it.navigateActionFullCTA(
                    sessionName = getSafePackageName(requireActivity().applicationContext),
                    type = android.content.Intent.ACTION_SEND_MULTIPLE,
                    mime = "*/*",
                )
            }
        }
    }

    /**
     * Navigates to the gallery with single selection and a face-detection config; a null navigator
     * makes this a no-op.
     */
    fun openGallery() {
        val action = ActionWelcomeToGallery(
            selectionType = GallerySelectionType.Single(true, 2),
            data = FaceDetectionConfig(Int.MAX_VALUE)
        )
        navigator?.navigate(action, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores into the view model before the view exists. Any exception while reading is
        // swallowed, leaving the view model's current values in place.
        savedInstanceState?.let {
            try {
                savedInstanceState.getParcelableCompat(
                    "paywallKeepStateData",
                    WelcomeVideoPaywallKeepStateData::class.java
                )?.let {
                    viewModel.keepState = it
                }
                viewModel.resultState.value =
                    savedInstanceState.getParcelableCompat("doesTokenHasCredit", ExistingConsumableFlow::class.java)

            } catch (_: Exception) {
            }

        }
    }


}
