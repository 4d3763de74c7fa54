/*
 * Shows a subscription paywall as a fragment that offers a trial and a non-trial product, and
 * reports the outcome to its host as a fragment result. The host passes a parcelable request in
 * the arguments, and that request supplies the view model, the cover image and the result key. The
 * view draws edge to edge behind transparent system bars, and the window colours it replaces are
 * saved in onViewCreated and restored in onDestroyView. Two state flows from the view model drive
 * the view: one for products and purchases, one for restoring. User actions go back to the view
 * model, and terminal outcomes go out through publishResult.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.paywall.PaywallBinding
import com.bumptech.glide.Glide
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.paywalllib.common.extensions.collectStateFlow
import com.elvalia.paywalllib.common.inset.InsetsManager
import com.elvalia.paywalllib.paywalls.hidden.NavigationBarHelper
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import ui.helpers.showToast
import cosplay.ai.uimodule.extensions.visible
import legal.LegalPages

internal class ModernPaywallFragment : Fragment() {

    /**
     * Set in onCreate, so it must not be touched before that callback has run.
     */
    internal lateinit var viewModel: ModernPaywallViewModel

    private var backCallback: OnBackPressedCallback? = null
    /**
     * Stays at WINDOW_COLOR_UNCHANGED until onViewCreated records the window's colour, so
     * onDestroyView only writes back a colour that was actually saved.
     */
    private var savedStatusBarColor = WINDOW_COLOR_UNCHANGED
    private var savedNavigationBarColor = WINDOW_COLOR_UNCHANGED

    /**
     * Read from the arguments again on every access; the `!!` throws if the fragment was created
     * without a request under ARGUMENT_KEY_MODERN_PAYWALL_FRAGMENT_REQUEST.
     */
    private val fragmentRequest: ModernPaywallFragmentRequest
        get() = arguments?.getParcelable<ModernPaywallFragmentRequest>(ARGUMENT_KEY_MODERN_PAYWALL_FRAGMENT_REQUEST)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider hands back the stored instance when one exists for this owner, so the
        // initializer and its request only run the first time, not after a configuration change.
        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory {
                initializer {
                    ModernPaywallViewModel(paywallFragmentRequest = fragmentRequest)
                }
            }
        )[ModernPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PaywallBinding.bind(
            inflater.inflate(
                R.layout.paywalllib_fragment_paywall_modern,
                container,
                false
            )
        )

        // Making the root focusable in touch mode and requesting focus lets it take focus as soon
        // as it is attached.
        binding.rootView.isFocusableInTouchMode = true
        binding.rootView.requestFocus()

        return binding.root
    }

    /**
     * Undoes the edge-to-edge setup from onViewCreated before the view goes away, so the
     * activity's window returns to fitting system windows and to its earlier bar colours.
     */
    override fun onDestroyView() {

        /**
         * Revert transparent status bar and navigation bar
         */
        (activity)?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            if (WINDOW_COLOR_UNCHANGED != savedStatusBarColor) {
                window.statusBarColor = savedStatusBarColor
            }
            if (WINDOW_COLOR_UNCHANGED != savedNavigationBarColor) {
                window.navigationBarColor = savedNavigationBarColor
            }
        }

        super.onDestroyView()
    }

    /**
     * While the fragment is hidden its back callback is disabled, so back presses reach other
     * handlers; it is enabled again when shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backCallback?.isEnabled = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PaywallBinding.bind(view)

        /**
         * Receive back button event
         */
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is swallowed while a purchase runs; otherwise the paywall is closed and
                // "proBack" sent.
                if (!viewModel.isLoading) {
                    viewModel.trackEvent("proBack")
                    publishResult(ModernPaywallFragmentResultAction.Closed)
                }
            }
        }.also {
            // Registered against viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and a recreated view adds a fresh one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }

        /**
         * Draw behind transparent status and navigation bars
         */
        (activity)?.window?.let { window ->
            savedStatusBarColor = window.statusBarColor
            // The colours are captured before they are overwritten just below; onDestroyView
            // depends on this order.
            savedNavigationBarColor = window.navigationBarColor

            WindowCompat.setDecorFitsSystemWindows(window, false)
            // A colour value of 0 is fully transparent, so the content drawn behind the bars shows
            // through.
            window.statusBarColor = 0
            window.navigationBarColor = 0

            // The contrast call is limited to API 29 (Q) and later.
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                NavigationBarHelper.disableNavigationBarContrast(window)
            }

            WindowInsetsControllerCompat(window, binding.rootView).apply {
                // False means light bar icons, which suit a dark background behind them.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }

        /**
         * Fit the top and bottom spaces to the system bars
         */
        InsetsManager.handleInsets(view, binding.spaceBottom, binding.spaceTop)

        // Copies the card's current shape and only changes the corner radius, using the same pixel
        // size for all four corners.
        val backgroundShapeModel = binding.viewPlayStoreCardBg.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.paywalllib_hidden_play_store_bg_corner_radius).toFloat())
            .build()

        binding.viewPlayStoreCardBg.shapeAppearanceModel = backgroundShapeModel

        val coverImageRequest = fragmentRequest.coverImageData
        // The two cover variants load through Glide into the same image view: one from a drawable
        // resource, one from a URL.
        when (coverImageRequest) {
            is ModernPaywallFragmentRequest.CoverImageData.SingleRes -> {
                Glide.with(view)
                    .load(coverImageRequest.coverImageRes)
                    .into(binding.imageViewCover)
            }

            is ModernPaywallFragmentRequest.CoverImageData.SingleURL -> {
                Glide.with(view)
                    .load(coverImageRequest.imageURL)
                    .into(binding.imageViewCover)
            }
        }

        binding.textViewSubtitle.text = getString(
            R.string.paywalllib_modern_paywall_subtitle,
            getString(R.string.app_name)
        )

        // Renders each product and purchase state emitted while the lifecycle is at least RESUMED.
        collectStateFlow(viewModel.uiState, Lifecycle.State.RESUMED) { viewState ->
                val purchaseCompleted =
                    (viewState.purchaseResultState is PurchaseState.Completed)
                            && (viewState.purchaseResultState.purchaseResult is PurchaseResult.Success)
                val purchaseCanceled =
                    (viewState.purchaseResultState is PurchaseState.Completed)
                            && (viewState.purchaseResultState.purchaseResult is PurchaseResult.Canceled)

                // A completed purchase ends the paywall at once; the early return skips every view
                // update below because the fragment is being closed.
                if (purchaseCompleted) {
                    publishResult(ModernPaywallFragmentResultAction.Purchased)
                    return@collectStateFlow
                }

                // A cancelled purchase also closes the paywall, reported as Closed rather than
                // Purchased.
                if (purchaseCanceled) {
                    publishResult(ModernPaywallFragmentResultAction.Closed)
                    return@collectStateFlow
                }

                binding.groupLoadedUi.visibility = viewState.getBannerVisibility()

                // The price labels and selection styling are only updated while the banner group
                // is visible; otherwise the old values stay on the hidden views.
                if (viewState.getBannerVisibility() == View.VISIBLE) {

                    binding.textViewOfferTitleWithTrial.text = viewState.getPriceLabel(
                        requireContext(),
                        ModernPaywallViewModel.resolveProductInfo(viewModel).productIdWithTrial
                    )

                    binding.textViewOfferTitleWithoutTrial.text = viewState.getPriceLabel(
                        requireContext(),
                        ModernPaywallViewModel.resolveProductInfo(viewModel).productIdWithoutTrial
                    )

                    // The trial and non-trial branches are mirror images: backgrounds, radio
                    // buttons, switch, trial text and the no-payment hint all follow
                    // trialOptionSelected.
                    if (viewState.trialOptionSelected) {
                        binding.layoutItemWithTrial.setBackgroundResource(R.drawable.paywalllib_modern_product_item_background_selected)
                        binding.layoutItemWithoutTrial.setBackgroundResource(R.drawable.paywalllib_modern_product_item_background_unselected)

                        binding.radioButtonWithTrial.isChecked = true
                        binding.radioButtonWithoutTrial.isChecked = false

                        binding.switchFreeTrial.isChecked = true

                        binding.tvTrialEnabled.show()
                        binding.tvTrialDisabled.hide()

                        binding.tvNoPayment.show()
                        binding.imgNoPayment.show()
                    } else {
                        binding.layoutItemWithoutTrial.setBackgroundResource(R.drawable.paywalllib_modern_product_item_background_selected)
                        binding.layoutItemWithTrial.setBackgroundResource(R.drawable.paywalllib_modern_product_item_background_unselected)

                        binding.radioButtonWithoutTrial.isChecked = true
                        binding.radioButtonWithTrial.isChecked = false

                        binding.switchFreeTrial.isChecked = false

                        binding.tvTrialDisabled.show()
                        binding.tvTrialEnabled.hide()

                        binding.tvNoPayment.hide()
                        binding.imgNoPayment.hide()
                    }
                }

                val productListError = viewState.productListState?.isProductListError() == true

                // The no-connection group shows only when the product list failed and billing is
                // available; when billing is unavailable, the Play Store group below is shown
                // instead.
                val visibilityGroupNoConnection = if (viewState.isBillingUnavailable || productListError.not())
                    View.GONE
                else
                    View.VISIBLE
                binding.groupNoConnection.visibility = visibilityGroupNoConnection

                val visibilityLoadingContainer = if (viewState.isBillingUnavailable)
                    View.VISIBLE
                else
                    View.GONE
                binding.groupPlayStore.visibility = visibilityLoadingContainer

                // The tag records on the button whether the screen is in an error state (product
                // list error or billing unavailable) or normal.
                binding.btnContinue.tag = if (productListError || viewState.isBillingUnavailable) {
                    BUTTON_TAG_CTA_ERROR
                } else {
                    BUTTON_TAG_CTA_NORMAL
                }

                // Branches are checked in order, so any error wins over the trial choice. For
                // example, billing available, products loaded and trial selected gives the
                // free-trial text; the same state with null loaded products gives the error text.
                binding.btnContinue.setText(
                    when {
                        viewState.isBillingUnavailable -> R.string.paywalllib_reminder_purchase_btn_error
                        viewState.productListState?.getLoadedProducts() == null -> R.string.paywalllib_reminder_purchase_btn_error
                        viewState.productListState?.isProductListError() == true -> R.string.paywalllib_reminder_purchase_btn_error
                        viewState.trialOptionSelected -> R.string.paywalllib_start_free_trial
                        else -> R.string.paywalllib_continue
                    }
                )

                val visibilityPurchaseProcessingContainer = when {
                    viewState.purchaseResultState is PurchaseState.Idle -> View.VISIBLE
                    else -> View.GONE
                }
                binding.loadingContainer.visibility = visibilityPurchaseProcessingContainer

                // The button's own loading overlay also shows while the product list is still
                // loading, not only in the Idle purchase state.
                val visibilityPurchaseButtonProcessingContainer = when {
                    viewState.purchaseResultState is PurchaseState.Idle -> View.VISIBLE
                    viewState.productListState is ProductQueryState.Loading -> View.VISIBLE
                    else -> View.GONE
                }
                binding.purchaseButtonLoadingContainer.visibility =
                    visibilityPurchaseButtonProcessingContainer
            }

        // Handles each restore state once: restoreStateHandled is called before the state is
        // inspected.
        collectStateFlow(viewModel.restoreState, Lifecycle.State.RESUMED) { restoreState ->
                viewModel.restoreStateHandled()

                if (restoreState is ModernPaywallState.Idle) {
                    return@collectStateFlow
                }
                if (restoreState is ModernPaywallState.Loading) {
                    binding.loadingContainer.visible()
                    return@collectStateFlow
                }

                // A restore that finds an active subscription reports Restored and closes;
                // otherwise only a toast is shown and the paywall stays open.
                if (restoreState is ModernPaywallState.Restored) {
                    binding.loadingContainer.gone()
                    if (restoreState.isUserPro) {
                        activity?.showToast(R.string.subscription_restored)
                        publishResult(ModernPaywallFragmentResultAction.Restored)
                    } else {
                        activity?.showToast(R.string.no_active_subscription)
                    }
                }
            }

        binding.layoutItemWithoutTrial.setOnClickListener { viewModel.onNonTrialProductSelected() }
        binding.layoutItemWithTrial.setOnClickListener { viewModel.onTrialProductSelected() }
        binding.tvRestore.setOnClickListener { viewModel.restoreSubscription() }
        binding.tvPrivacy.setOnClickListener { LegalPages.openPrivacy(requireActivity()) }
        binding.tvTerms.setOnClickListener { LegalPages.openTerms(requireActivity()) }
        // Setting isChecked from the state collector also fires this listener, so the view model
        // receives the current selection again after each render.
        binding.switchFreeTrial.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.onTrialProductSelected()
            } else {
                viewModel.onNonTrialProductSelected()
            }
        }
        // Retry from the Play Store or no-connection state reloads the initial data through the
        // view model.
        binding.btnGoPlayStore.setOnClickListener { viewModel.loadInitialData() }
        binding.imgClose.setOnClickListener(ModernPaywallCloseListener(this))
        binding.btnContinue.setOnClickListener(ModernPaywallPurchaseListener(this))
    }

    /**
     * Wraps the action in a Bundle under RESULT_KEY_MODERN_PAYWALL_FRAGMENT_RESULT and sends it
     * under the request key from the arguments, so only a listener registered for that key
     * receives it.
     */
    internal fun publishResult(action: ModernPaywallFragmentResultAction) {
        val result = Bundle().apply {
            putParcelable(RESULT_KEY_MODERN_PAYWALL_FRAGMENT_RESULT, action)
        }
        setFragmentResult(fragmentRequest.requestKey, result)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Kept only as a marker for "nothing saved yet" and compared against in onDestroyView; it
         * is never written to the window.
         */
        private const val WINDOW_COLOR_UNCHANGED = -9982
        private const val ARGUMENT_KEY_MODERN_PAYWALL_FRAGMENT_REQUEST = "ARGUMENT_KEY_MODERN_PAYWALL_FRAGMENT_REQUEST"
        private const val RESULT_KEY_MODERN_PAYWALL_FRAGMENT_RESULT = "RESULT_KEY_MODERN_PAYWALL_FRAGMENT_RESULT"
        private const val BUTTON_TAG_CTA_ERROR = "1"
        private const val BUTTON_TAG_CTA_NORMAL = "2"
    }
}
