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
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import avatars.R
import app.billing.product.InAppProductDataMapper
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.payboxlib.PayBoxInstance
import resources.R as CommonR
import ui.helpers.getParcelableCompat
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData as ConnectionDialogContent
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.steps.common.SelectedImageCounts
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.welcomevideo.model.WelcomeVideoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNetworkAvailable
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWelcomeVideoBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import products.ProductRepository as SubsInfoListProvider

/**
 * Hilt entry point, so the injected field below is filled before onCreate runs and can be used
 * from any later callback.
 */
@AndroidEntryPoint
class WelcomeVideoFragment : Hilt_WelcomeVideoFragment<FragmentWelcomeVideoBinding, WelcomeVideoViewModel>() {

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
    private var player: ExoPlayer? = null

    override fun inflateBinding(): FragmentWelcomeVideoBinding {
        return FragmentWelcomeVideoBinding.inflate(layoutInflater)
    }

    /**
     * The player is torn down and its field cleared before super and before the binding is
     * dropped, so a later onPause or onResume finds null and does nothing.
     */
    override fun onDestroyView() {
        player?.stop()
        player?.release()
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
            player?.play()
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
        viewModel.eventTracker.eventProvider.logEvent(null, "welcomeOpen")
        binding?.apply {
            // Empty centred title with -1 for the left icon resource and colour ids.
            customToolbar.setToolbar(
                StandardToolbarData(
                    title = "",
                    isTitleCenter = true,
                    leftIconResourceId = -1,
                    leftIconColorId = -1,
                    toolbarLeftIconClick = toolbarListener,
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
                ExoPlayer.Builder(requireContext()).build()
            httpDataSourceFactory.repeatMode = Player.REPEAT_MODE_ONE
            val mediaSource = httpDataSourceFactory.playbackParameters
            httpDataSourceFactory.playbackParameters = mediaSource
            player = httpDataSourceFactory
            val parse = Uri.parse(videoPath)
            val mediaItem = MediaItem.fromUri(parse)
            binding?.paywallVideo?.player = player
            // Each setup call has its own try, so one failing step does not skip the following
            // ones.
            try {
                player?.setMediaItem(mediaItem)
            } catch (_: Exception) {
            }

            try {
                player?.prepare()
            } catch (_: Exception) {
            }
            try {
                player?.volume = 0f
            } catch (_: Exception) {
            }
            // This call is outside an inner try; if it throws, the outer catch ends video setup,
            // but the continue button and listeners below are still wired.
            player?.play()

        } catch (_: Exception) {
        }
        binding?.continueBtn?.setOnClickListener {
            precheckGallery()
        }
        // The request key is also the bundle key for the result; a missing result is ignored.
        setFragmentResultListener("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO") { _, bundle ->
            val galleryResult =
                bundle.getParcelableCompat("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO", GalleryFragmentResult::class.java)
            if (galleryResult != null) {
                handleGalleryResult(galleryResult)
            }
        }

        // Face-crop answers go to the crop result listener, which moves on with the cut photo.
        setFragmentResultListener("BUNDLE_STEP_FACE_CROP", WelcomeVideoFragmentCropResultListener(this))
        // The paywall's answer goes to the paywall result listener, which starts the upload.
        setFragmentResultListener("Fragment_REQUEST_KEY_STEPS_VIDEO_FRAGMENT", WelcomeVideoFragmentPaywallResultListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            hideLoadingOnStatus()
        }
        // The request's answer (credit, daily limit, failure) goes to the status observer.
        viewLifecycleOwner.lifecycleScope.launch {
            WelcomeVideoFragmentStatusObserver(this@WelcomeVideoFragment)()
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
            val storedEntities = viewModel.cosplayResultRepository.observeFluxVideoResults().first()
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
                    binding?.loadingLayout?.show()
                    viewModel.postGalbeRio(
                        packageName = requireActivity().applicationContext.getSafePackageName(),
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
                    binding?.loadingLayout?.show()
                    viewModel.postGalbeRio(
                        packageName = requireActivity().applicationContext.getSafePackageName(),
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
    companion object {

        internal fun WelcomeVideoFragment.navigateToFluxVideo(
            it1: SelectedPicture,
            it: GalbeRioCollection?
        ) {
            // Runs in a new main-thread scope instead of viewLifecycleOwner's, so the view
            // lifecycle does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                navigateToFluxVideo(
                    it1, "fluxVideo", it
                )
            }
        }

        internal fun WelcomeVideoFragment.startUpload(
            type: String?,
            sessionId: String?,
            list: ArrayList<SelectedPicture>,
            route: String?,
            it: GalbeRioCollection?
        ) {
            // The upload argument combines the session, mime type and paths with the collection
            // and flowType read from this fragment's navigation arguments.
            val action =
                ActionWelcomeToUploadNav(
                    UploadBaseArg(
                        productType = sessionId,
                        invoiceToken = type,
                        imageList = list,
                        route = route,
                        collection_id = WelcomeVideoFragmentArgs.fromBundle(requireArguments()).collection,
                        galbeRioCollection = it,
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
                connectionDialog.show(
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
    private suspend fun WelcomeVideoFragment.hideLoadingOnStatus() {
        viewModel.statusState.collect { result ->
            if (result != null) {
                binding?.loadingLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Navigates to the gallery with single selection and a face-detection config; a null navigator
     * makes this a no-op.
     */
    fun openGallery() {
        val action = ActionWelcomeToGalleryNav(
            KEYGALLERYSELECTIONTYPE = GallerySelectionType.Single(true),
            KEYGALLERYFACEDETECTIONCONFIG = FaceDetectionConfig(Int.MAX_VALUE)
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
