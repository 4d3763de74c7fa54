/*
 * The credit-pack paywall for video generations: ConsumablePaywallFragment's flow with a looping
 * cover video over the offer. It reads its CosplayPaywallRequestData argument, loads the pack
 * (the flux video product on that path) through CosplayPaywallViewModel, buys it with the bottom button
 * and reports Closed or Purchased to the paywall manager under the request's key.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.billing.product.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverVideo
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import paystate.PaywallUiEvent
import paywall.PaywallVideoLayoutBinding
import ui.helpers.getParcelableCompat

/**
 * The view model is built in onCreate from the request argument and outlives the view. The binding
 * and the cover-video player belong to the view and are dropped in onDestroyView. Every result
 * goes out through sendResult, and this fragment never pops itself.
 */
class ConsumableVideoPaywallFragment : Fragment() {

    /**
     * Null outside the onCreateView to onDestroyView window, so every later access uses a safe
     * call.
     */
    var binding: PaywallVideoLayoutBinding? = null
    lateinit var viewModel: CosplayPaywallViewModel
    /**
     * Built only for PaywallUiData.CustomConsumableVideo. For any other UI data it stays null and
     * the video view gets no player.
     */
    private var player: ExoPlayer? = null

    /**
     * The back callback takes this fragment as its lifecycle owner. It is active only while the
     * fragment is at least started and is removed when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back logs the back event and reports Closed; dismissal is left to the result handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // viewModel is assigned in onCreate, after onAttach. The callback only fires
                    // once the fragment is started, so the lateinit is set by then.
                    viewModel.paywallEvent.logProBack(
                        viewModel.paywallRequestData.paywallOrigin.originId,
                        viewModel.paywallRequestData.paywallID.paywallID,
                        viewModel.paywallRequestData.filterID
                    )
                    sendResult(CosplayPaywallResultAction.Closed)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or this key are missing, the !! below throws, so the fragment must be
        // created with the request under exactly this key.
        val paywallRequestData = arguments?.getParcelableCompat(
            "ARGUMENT_KEY_CONSUMABLE_VIDEO_PAYWALL_FRAGMENT_REQUEST",
            CosplayPaywallRequestData::class.java,
        )
        // The provider is scoped to this fragment, so the view model keeps its request and state
        // across configuration changes. On re-creation the stored instance is returned and the
        // initializer is not used again.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(CosplayPaywallViewModel.getInitializer(paywallRequestData!!))
        )[CosplayPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the fragment machinery.
        binding = PaywallVideoLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here rather than in onDestroy frees the decoder as soon as the view goes. The
        // next onViewCreated builds a fresh player for the new view.
        player?.release()
        player = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so these events are cancelled if the view is destroyed
        // first. proOpen gets false for its flag here, while the tricky paywall passes whether the
        // origin is onboarding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(
                requireContext(),
                false,
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
            viewModel.paywallEvent.logRefEvent(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
        }
        viewModel.initialize()
        viewModel.logProView()

        val paywallUiData = viewModel.paywallRequestData.paywallUiData
        // Any other UI data keeps the layout's default header and note texts and shows no video.
        if (paywallUiData is PaywallUiData.CustomConsumableVideo) {
            binding?.featureText?.setText(paywallUiData.headerId)
            binding?.noteText?.setText(paywallUiData.subtitleId)
            // Both cover forms end as a Uri: a raw resource id becomes a raw-resource Uri, and a
            // URL string is parsed as it is.
            val video = when (val cover = paywallUiData.paywallCoverVideo) {
                is PaywallCoverVideo.Resource -> RawResourceDataSource.buildRawResourceUri(cover.videoResource)
                is PaywallCoverVideo.URL -> Uri.parse(cover.videoUrl)
            }
            // The player loops, is muted and starts on its own. prepare begins loading, and
            // playWhenReady starts playback once enough is buffered.
            player = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(video))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                playWhenReady = true
                prepare()
            }
            binding?.videoPlayer?.player = player
        }

        // Checked once as a visual mark for the single pack; nothing in this fragment reads it.
        binding?.radioButton?.isChecked = true
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(view, ConsumableVideoPaywallInsetsListener(it))
            it.termsofuse.setOnClickListener(ConsumableVideoTermsClickListener(it, this))
            it.privacyPolicy.setOnClickListener(SettingsIconClickListener(it, this, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only Success changes the screen. Until then the progress indicator stays up and the
            // bottom button stays hidden.
            viewModel.productsStateFlow.collect { result ->
                if (result is ProductResult.Success) {
                    // Only the first product is kept, as a one-element list. With no products the
                    // list holds a single null, firstOrNull yields null and no price is set, but
                    // the button is still shown below.
                    viewModel.productDetailsList = listOf(result.productDetailData.products.getOrNull(0))
                    viewModel.productDetailsList?.firstOrNull()?.let { binding?.priceText?.text = it.productFormattedPrice }
                    binding?.progressIndicator?.hide()
                    binding?.bottomLayout?.show()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.purchaseStateFlow.collect { event ->
                when (event) {
                    PaywallUiEvent.PurchaseLoading -> disableControls()
                    PaywallUiEvent.PurchaseSuccess, PaywallUiEvent.ItemAlreadyOwned -> {
                        // Suspends until the in-app products flow emits, so the purchase log and
                        // the Purchased result both wait for that first value.
                        val inApp = PayBoxInstance.inAppProductsFlow.first()
                        viewModel.paywallEvent.logPurchaseWithProducts(
                            viewModel.paywallRequestData.paywallOrigin.originId,
                            viewModel.paywallRequestData.paywallID.paywallID,
                            inApp.getProductId(),
                            InAppProductDataMapper.getInvoiceToken(inApp),
                            viewModel.getRemoteConfigValue().toString(),
                            viewModel.paywallRequestData.filterID
                        )
                        // Controls come back before the result is sent, so the screen stays usable
                        // if the host keeps this fragment.
                        enableControls()
                        sendResult(CosplayPaywallResultAction.Purchased)
                    }
                    // A cancelled or unfinished purchase leaves the paywall open.
                    PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> enableControls()
                    PaywallUiEvent.SubsInfoStateType -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The connection error view's retry opens the Play Store account page; it does not
            // reconnect by itself.
            viewModel.connectionStatusFlow.collect { binding?.errorView?.isVisible = it == Status.ERROR }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A product-loading error is shown through trialText.
            viewModel.productsStatusFlow.collect { binding?.trialText?.isVisible = it == Status.ERROR }
        }

        binding?.bottomLayout?.setOnClickListener {
            // With either status at ERROR the button refreshes instead of buying. Only when both
            // are clear does it start a purchase.
            if (viewModel.connectionStatusFlow.value == Status.ERROR || viewModel.productsStatusFlow.value == Status.ERROR) {
                viewModel.refresh()
            } else {
                // If no product has loaded yet, the tap only arms the double-click guard.
                viewModel.productDetailsList?.firstOrNull()?.let {
                    viewModel.logProContinue()
                    viewModel.purchaseProduct(requireActivity(), it)
                }
            }
            // Runs after the click is handled and blocks repeated taps on the button for 500 ms.
            binding?.bottomLayout?.preventDoubleClick(500L)
        }
        // The close icon does the same as back: it logs the back event, then reports Closed.
        binding?.iconView?.setOnClickListener {
            viewModel.paywallEvent.logProBack(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
            sendResult(CosplayPaywallResultAction.Closed)
        }
        binding?.errorView?.setOnRetryClickListener {
            requireContext().openPlayStoreAccount()
        }
    }

    /**
     * The run block returns null when the view is gone; callers ignore the value.
     */
    private fun disableControls() = binding?.run {
        bottomLayout.isEnabled = false
        iconView.isEnabled = false
        progressIndicator.show()
        termsofuse.isEnabled = false
        privacyPolicy.isEnabled = false
    }

    private fun enableControls() = binding?.run {
        bottomLayout.isEnabled = true
        iconView.isEnabled = true
        progressIndicator.hide()
        termsofuse.isEnabled = true
        privacyPolicy.isEnabled = true
    }

    /**
     * Shared by back, the close icon and a finished purchase. setFragmentResult replaces an
     * unconsumed earlier result under the same key, so only the latest action reaches the
     * listener.
     */
    fun sendResult(defaultPaywallResultAction: CosplayPaywallResultAction) {
        setFragmentResult(
            viewModel.paywallRequestData.requestKey,
            bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction)
        )
    }
}
