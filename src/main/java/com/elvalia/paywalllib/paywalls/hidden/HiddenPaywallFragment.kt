/*
 * Shows a full-screen paywall whose views follow a view model's UI and restore state flows, and
 * reports how the user left through the fragment result API. onCreate builds
 * HiddenPaywallViewModel from the Parcelable request in the arguments. onViewCreated makes the
 * window draw edge to edge with transparent bars, loads the images, styles the title and starts
 * two flow collections bound to the RESUMED state. The continue button's tag is written by the
 * UI-state collector and read by onPurchaseClick to choose between buying and reloading.
 * onDestroyView puts back the window settings captured earlier.
 */
package com.elvalia.paywalllib.paywalls.hidden

import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.os.Build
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
import com.bumptech.glide.Glide
import com.elvalia.paywalllib.R
import com.elvalia.paywalllib.common.extensions.collectStateFlow
import com.elvalia.paywalllib.common.inset.InsetsManager
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.product.ProductResult
import app.paywall.PurchaseDialogBinding
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.invisible as hideView
import cosplay.ai.uimodule.extensions.show
import ui.helpers.showToast
import legal.LegalPages
import cosplay.ai.uimodule.extensions.show as showView

class HiddenPaywallFragment : Fragment() {
    /**
     * Kept in a field so onHiddenChanged can enable or disable it after onViewCreated has
     * registered it.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HiddenPaywallViewModel

    // -9982 means no color has been saved yet
    private var savedStatusBarColor: Int = -9982
    /**
     * Both values are captured in onViewCreated before the bars are made transparent, and are read
     * back in onDestroyView.
     */
    private var savedNavigationBarColor: Int = -9982

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is read once and captured by the initializer, which only runs when this
        // fragment's ViewModelStore holds no HiddenPaywallViewModel yet, so a retained instance
        // keeps the request it was built with.
        val fragmentRequest = getFragmentRequest()
        viewModel = ViewModelProvider(
            this,
            viewModelFactory {
                initializer {
                    HiddenPaywallViewModel(fragmentRequest)
                }
            }
        ).get(HiddenPaywallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This binding is not stored; onViewCreated binds the returned view again to reach the
        // same children.
        val binding = PurchaseDialogBinding.bind(
            inflater.inflate(
                R.layout.paywalllib_fragment_paywall_hidden,
                container,
                false
            )
        )

        return binding.rootLayout.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onDestroyView() {
        // Decor fitting is always turned back on, but each color is written only if onViewCreated
        // saved one, so the window keeps its current color when nothing was captured.
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)

            if (savedStatusBarColor != -9982) {
                window.statusBarColor = savedStatusBarColor
            }

            if (savedNavigationBarColor != -9982) {
                window.navigationBarColor = savedNavigationBarColor
            }
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden paywall must not swallow back presses meant for visible screens; the safe call
        // covers the time before the callback exists.
        backPressCallback?.isEnabled = !hidden
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PurchaseDialogBinding.bind(view)

        // Back is ignored while the view model reports loading; otherwise it logs the event and
        // reports Closed. The callback stays enabled afterwards, so later presses keep landing
        // here.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.isLoading) {
                    viewModel.logEvent("proBack")
                    sendResult(HiddenPaywallFragmentResultAction.Closed)
                }
            }
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a new view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback!!
        )

        activity?.window?.let { window ->
            savedStatusBarColor = window.statusBarColor
            savedNavigationBarColor = window.navigationBarColor
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // The helper is only called on API 29 and above, where system bar contrast enforcement
            // can be changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NavigationBarHelper.disableNavigationBarContrast(window)
            }

            val wic = WindowInsetsControllerCompat(window, binding.rootLayout)

            // False on both means light icons, which suit content drawn behind the transparent
            // bars.
            wic.isAppearanceLightStatusBars = false
            wic.isAppearanceLightNavigationBars = false
        }

        // With decor fitting off, the content would sit under the system bars, so inset handling
        // is passed the top and bottom spacer views.
        InsetsManager.handleInsets(
            view,
            binding.bottomSpace,
            binding.topSpace
        )

        binding.playStoreCardBg.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(resources.getDimensionPixelSize(R.dimen.paywalllib_hidden_play_store_bg_corner_radius).toFloat())
                .build()
        }

        // The variant of the image source decides which image views get loaded; views for the
        // other variant are left empty.
        when (val paywallImageSource = getFragmentRequest().paywallImageSource) {
            is HiddenPaywallImageSource.BeforeAfter -> {
                Glide
                    .with(view)
                    .load(paywallImageSource.beforeImage)
                    .into(binding.beforeImage)

                Glide
                    .with(view)
                    .load(paywallImageSource.afterImage)
                    .into(binding.afterImage)
            }

            is HiddenPaywallImageSource.SingleSource -> {
                Glide
                    .with(view)
                    .load(paywallImageSource.paywallImage)
                    .into(binding.singleImage)
            }
        }

        binding.titleText.apply {
            val title = resources.getString(
                R.string.paywalllib_hidden_paywall_title,
                getString(R.string.app_name)
            )

            text = title

            if (getFragmentRequest().applyGradient) {
                // The gradient spans the whole display width rather than the text's own width. For
                // a 1080 px display and a textSize of 60 px it runs from (0,0) to (1080,60) and is
                // then rotated 315 degrees about (540,30).
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

                val angle = 315f
                val color1 = Color.parseColor("#FF7777")
                val color2 = Color.parseColor("#7A77FF")

                val gradient = LinearGradient(
                    /* x0 = */ 0f,
                    /* y0 = */ 0f,
                    /* x1 = */ screenWidth,
                    /* y1 = */ textSize,
                    /* colors = */ intArrayOf(color1, color2),
                    /* positions = */ null,
                    /* tile = */ Shader.TileMode.CLAMP
                )

                val gradientMatrix = Matrix()

                gradientMatrix.setRotate(
                    angle,
                    (screenWidth - 0) / 2,
                    (textSize - 0) / 2
                )

                gradient.setLocalMatrix(gradientMatrix)

                // A shader on the paint replaces the plain text color; it is built once here and
                // not rebuilt if the view's size changes.
                paint.shader = gradient
            }
        }

        collectStateFlow(
            flow = viewModel.uiState,
            state = Lifecycle.State.RESUMED
        ) {
            val purchaseResultState = it.purchaseResultState
            val productListState = it.productListState
            val isTrialEnabled = it.trialOptionSelected

            // A successful completed purchase ends the screen: Purchased is reported and the
            // remaining view updates are skipped for this emission.
            if (purchaseResultState is PurchaseResultState.Completed &&
                purchaseResultState.purchaseResult is PurchaseResult.Success
            ) {
                sendResult(HiddenPaywallFragmentResultAction.Purchased)
                return@collectStateFlow
            }

            val restoreButtonVisibility = it.restoreButtonVisibility

            // The loaded content and the images of the current variant all take the restore
            // button's visibility, so they appear and disappear together.
            when (getFragmentRequest().paywallImageSource) {
                is HiddenPaywallImageSource.BeforeAfter -> {
                    binding.loadedUiGroup.visibility = restoreButtonVisibility
                    binding.loadedMultiImageGroup.visibility = restoreButtonVisibility
                }

                is HiddenPaywallImageSource.SingleSource -> {
                    binding.loadedUiGroup.visibility = restoreButtonVisibility
                    binding.singleImage.visibility = restoreButtonVisibility
                }
            }

            // The trial texts are only switched while that visibility is VISIBLE; otherwise they
            // keep whatever state they last had.
            if (it.restoreButtonVisibility == View.VISIBLE) {
                if (isTrialEnabled) {
                    binding.trialEnabledText.showView()
                    binding.trialDisabledText.hideView()
                    binding.trialDisabledText2.hideView()
                    binding.noPaymentText.showView()
                    binding.noPaymentImage.showView()
                } else {
                    binding.trialEnabledText.hideView()
                    binding.trialDisabledText.showView()
                    binding.trialDisabledText2.showView()
                    binding.noPaymentText.hideView()
                    binding.noPaymentImage.hideView()
                }
            }

            val billingUnavailable = it.isBillingUnavailable
            // A null product list state counts as not failed.
            val productListFailed = productListState != null && productListState.isProductListFailed()

            // Billing being unavailable wins over a failed list. For example, failed list with
            // billing available shows the no-connection group and hides the store group, while
            // unavailable billing hides the first and shows the second.
            binding.noConnectionGroup.visibility = if (billingUnavailable || !productListFailed) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.playStoreGroup.visibility = if (billingUnavailable) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // onPurchaseClick reads this tag: "1" retries loading, "2" starts a purchase. A failed
            // list or unavailable billing gives "1".
            binding.continueText.tag = if (productListFailed || billingUnavailable) {
                "1"
            } else {
                "2"
            }

            // Non-null only for a Loaded state whose query returned Success with at least one
            // product; an empty list is treated like no data.
            val productDetailItem = (productListState as? ProductListState.Loaded)
                ?.queryResult
                ?.let { queryResult ->
                    (queryResult as? ProductResult.Success)
                        ?.productDetailData
                        ?.products
                        ?.takeIf { productDetailItems ->
                            productDetailItems.isNotEmpty()
                        }
                }

            when {
                // The first matching branch wins, so any of the three error cases shows the error
                // text even when the trial is selected; only with products present does the trial
                // choice pick between the free-trial and continue labels.
                billingUnavailable -> {
                    binding.continueText.setText(R.string.paywalllib_reminder_purchase_btn_error)
                }
                productDetailItem == null -> {
                    binding.continueText.setText(R.string.paywalllib_reminder_purchase_btn_error)
                }
                productListFailed -> {
                    binding.continueText.setText(R.string.paywalllib_reminder_purchase_btn_error)
                }
                isTrialEnabled -> {
                    binding.continueText.setText(R.string.paywalllib_start_free_trial)
                }
                else -> {
                    binding.continueText.setText(R.string.paywalllib_continue)
                }
            }

            // This overlay is shown only while the purchase state is Idle.
            binding.loadingContainer.visibility = when (purchaseResultState) {
                is PurchaseResultState.Idle -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

            // Shown while the purchase state is Idle, or otherwise while the product list is still
            // loading.
            binding.purchaseLoadingContainer.visibility = when (purchaseResultState) {
                is PurchaseResultState.Idle -> {
                    View.VISIBLE
                }

                else -> {
                    when (productListState) {
                        is ProductListState.Loading -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
                }
            }
        }

        collectStateFlow(
            flow = viewModel.restoreStateFlow,
            state = Lifecycle.State.RESUMED
        ) {
            viewModel.restoreStateHandled()

            when (it) {
                is HiddenPaywallState.Loading -> {
                    binding.loadingContainer.show()
                }
                is HiddenPaywallState.Restored -> {
                    binding.loadingContainer.hide()
                    // Only a user found to be pro closes the paywall with Restored; otherwise a
                    // toast is shown and the screen stays open.
                    if (it.isUserPro) {
                        activity?.showToast(R.string.subscription_restored)
                        sendResult(HiddenPaywallFragmentResultAction.Restored)
                    } else {
                        activity?.showToast(R.string.no_active_subscription)
                    }
                }
                is HiddenPaywallState.Idle -> {

                }
            }
        }

        binding.restoreText.setOnClickListener {
            restoreSubscription()
        }

        // open privacy policy
        binding.privacyText.setOnClickListener {
            context?.let { LegalPages.openPrivacy(it) }
            viewModel.logEvent("proPrivacy")
        }

        binding.termsText.setOnClickListener {
            context?.let { LegalPages.openTerms(it) }
            viewModel.logEvent("proTerm")
        }

        binding.freeTrialSwitch.setOnCheckedChangeListener(SwitchChangeListener(this))

        // Does the same as tapping continue when its tag is "1".
        binding.goPlayStoreButton.setOnClickListener {
            viewModel.startLoading()
        }

        binding.closeImage.setOnClickListener {
            sendResult(HiddenPaywallFragmentResultAction.Closed)
        }

        binding.continueText.setOnClickListener { clickedView ->
            onPurchaseClick(clickedView)
        }
    }

    @Suppress("DEPRECATION")
    private fun getFragmentRequest(): HiddenPaywallFragmentRequest {
        // Each call re-reads the arguments; a missing bundle or key makes the non-null assertion
        // throw NullPointerException.
        return arguments
            ?.getParcelable<HiddenPaywallFragmentRequest>(
                "ARGUMENT_KEY_HIDDEN_PAYWALL_FRAGMENT_REQUEST"
            )!!
    }

    private fun sendResult(
        action: HiddenPaywallFragmentResultAction
    ) {
        // Whoever opened the paywall must listen on the request's requestKey and read the action
        // under this bundle key.
        setFragmentResult(
            getFragmentRequest().requestKey,
            Bundle().apply {
                putParcelable(
                    "RESULT_KEY_HIDDEN_PAYWALL_FRAGMENT_RESULT",
                    action
                )
            }
        )
    }

    private fun onPurchaseClick(view: View) {
        // Taps while loading are dropped; a tag other than "1" or "2", such as null before the
        // first UI state arrives, does nothing.
        if (viewModel.isLoading) return
        val tag = view.tag as? String
        when (tag) {
            "2" -> {
                // startPurchase needs the activity; with the fragment detached the tap is silently
                // ignored.
                activity?.run {
                    viewModel.startPurchase(this)
                }
            }
            "1" -> {
                viewModel.startLoading()
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun restoreSubscription() {
        // The outcome comes back through restoreStateFlow and is handled by the collector in
        // onViewCreated.
        viewModel.restoreSubscription()
    }
}
