/*
 * Shows an upgrade paywall that offers up to two subscription products, shows their prices, and
 * starts a purchase when the offer card is tapped. The fragment reads its request from its
 * arguments in onCreate and builds a view model scoped to itself. It then binds views by hand in
 * onCreateView. In onViewCreated it collects the view model's product, subscription, purchase,
 * screen and network flows for as long as the view lives, and toggles controls and error views
 * from them. Every exit, whether back, close or a finished purchase, is reported to the caller as
 * a fragment result under the request's key.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import com.android.billingclient.api.u0
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.paywallerror.PaywallErrorView
import paywall.UpgradePaywallBinding
import ui.helpers.getParcelableCompat
import app.ids.DrawableIds
import ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources.StringResources

class UpgradePaywallFragment : Fragment() {

    /**
     * Assigned in onCreate. The back callback registered in onAttach reads it only when back is
     * pressed, which happens after onCreate has run.
     */
    lateinit var viewModel: CosplayPaywallViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView. Because of that, every use
     * goes through ?. and turns into a no-op when there is no view.
     */
    var binding: UpgradePaywallBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is tied to this fragment's lifecycle and created enabled, so it takes over
        // system back while the fragment is active. It never removes itself or pops the fragment.
        // It only logs the back event and then sends Closed, leaving dismissal to whoever handles
        // the result.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.paywallEvent.logProBack(
                        origin = viewModel.paywallRequestData.paywallOrigin.originId,
                        paywallID = viewModel.paywallRequestData.paywallID.paywallID,
                        filterID = viewModel.paywallRequestData.filterID
                    )
                    sendResult(CosplayPaywallResultAction.Closed)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing or wrongly typed request argument fail right away with a
        // NullPointerException, instead of failing later inside the view model.
        val paywallRequest = arguments?.getParcelableCompat(
            "ARGUMENT_KEY_UPGRADE_PAYWALL_FRAGMENT_REQUEST",
            CosplayPaywallRequestData::class.java
        )!!

        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The initializer built from paywallRequest is only used the first time the view
        // model is created.
        viewModel = ViewModelProvider(
            this,
            InitializerViewModelFactory(CosplayPaywallViewModel.getInitializer(paywallRequest))
        )[CosplayPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(
            LayoutIds.fragment_paywall_upgrade_dialog,
            null,
            false
        )
        // Every required view is looked up; the first missing one is reported below
        var missingId = ViewIds.bottomText
        // A null from any lookup leaves this block through return@bind and falls through to the
        // throw. The return inside the block exits onCreateView itself, so the throw is reached
        // only on failure.
        run bind@{
            val bottomText = u0.a<LinearLayout>(missingId, rootView) ?: return@bind
            missingId = ViewIds.cancelImage
            val cancelImage = u0.a<AppCompatImageView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.circleProgressBarInf
            val circleProgressBarInf = u0.a<CircularProgressIndicator>(missingId, rootView) ?: return@bind
            missingId = ViewIds.continueBtn
            val continueBtn = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.continueBtnHolder
            val continueBtnHolder = u0.a<ConstraintLayout>(missingId, rootView) ?: return@bind
            missingId = ViewIds.firstOffer
            val firstOffer = u0.a<ConstraintLayout>(missingId, rootView) ?: return@bind
            missingId = ViewIds.firstOfferDetail
            val firstOfferDetail = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.firstOfferExp
            val firstOfferExp = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.firstPriceText
            // The result is discarded, but the view must still be present or binding fails. The
            // same applies to the guideline, offer image and proCreate lookups below.
            u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.firstRadio
            val firstRadio = u0.a<AppCompatRadioButton>(missingId, rootView) ?: return@bind
            missingId = ViewIds.googleError
            val googleError = u0.a<PaywallErrorView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.guidelineEnd
            u0.a<Guideline>(missingId, rootView) ?: return@bind
            missingId = ViewIds.guidelineHalf
            u0.a<Guideline>(missingId, rootView) ?: return@bind
            missingId = ViewIds.guidelineStart
            u0.a<Guideline>(missingId, rootView) ?: return@bind
            missingId = ViewIds.networkError
            val networkError = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.paywallImageOffer
            u0.a<ImageView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.paywallImagePacket
            val paywallImagePacket = u0.a<ImageView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.privacyPolicy
            val privacyPolicy = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.proCreate
            u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.restore
            val restore = u0.a<TextView>(missingId, rootView) ?: return@bind
            missingId = ViewIds.termsofuse
            val termsofuse = u0.a<TextView>(missingId, rootView) ?: return@bind

            // The layout's root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val rootLayout = rootView as ConstraintLayout
            binding = UpgradePaywallBinding(
                rootLayout,
                bottomText,
                cancelImage,
                circleProgressBarInf,
                continueBtn,
                continueBtnHolder,
                firstOffer,
                firstOfferDetail,
                firstOfferExp,
                firstRadio,
                googleError,
                networkError,
                paywallImagePacket,
                privacyPolicy,
                restore,
                termsofuse
            )
            return rootLayout
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views while the fragment instance
        // may outlive them.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The open event is logged first, then the view is logged, and only then does initialize
        // start the view model's work.
        sendOpenEvent()

        viewModel.logProView()
        viewModel.initialize()

        binding?.checkIcon?.let { icon ->
            Glide.with(requireContext())
                .load(DrawableIds.gift)
                .into(icon)
        }
        binding?.radioButton?.isChecked = true
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(view, UpgradeInsetsListener(it))
        }

        binding?.let { binding ->
            binding.restore.setOnClickListener {
                openPlayStoreAccount(requireContext())
            }

            binding.termsofuse.setOnClickListener {
                it.openTermsOfUse()

                viewModel.paywallEvent.logProInteractionTOU(
                    viewModel.paywallRequestData.paywallOrigin.originId,
                    viewModel.paywallRequestData.paywallID.paywallID,
                    viewModel.paywallRequestData.filterID
                )
            }

            binding.privacyPolicy.setOnClickListener {
                it.openPrivacyPolicy()

                viewModel.paywallEvent.logProInteractionPrivacyPolicy(
                    viewModel.paywallRequestData.paywallOrigin.originId,
                    viewModel.paywallRequestData.paywallID.paywallID,
                    viewModel.paywallRequestData.filterID
                )
            }
        }

        // All collectors run in the view lifecycle's scope, so they are cancelled in onDestroyView
        // and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest would cancel an older block when a new result arrives. Only Success
            // results change the UI; loading and error results are ignored here.
            viewModel.productDetailResult.collectLatest { productDetailResult ->
                if (productDetailResult is ProductResult.Success) {
                    // Only the first two products are kept, padded with null. For example, a
                    // single product gives [p0, null] and three give [p0, p1]. The null entries
                    // are skipped by the ?.run below.
                    viewModel.productDetailsList = productDetailResult
                        .productDetailData
                        .products
                        .let { listOf(it.getOrNull(0), it.getOrNull(1)) }

                    viewModel.productDetailsList?.forEachIndexed { _, productDetails ->
                        productDetails?.run {
                            // A product ID found in both the yearly and discounted sets is treated
                            // as yearly because of the else-if. A product in neither set changes
                            // no text.
                            if (viewModel.subsInfoProvider.getYearlyProductIds().contains(productId)) {
                                // This turns the yearly price into a weekly one. For example,
                                // 29,990,000 micros / 52 = 576,730.77 micros, which is 0.5767
                                // units and is shown as "0.58". The format uses the default
                                // locale, so the decimal separator may be a comma.
                                val localPrice = String.format("%.2f", ((priceAmountMicros / 52.0) / 1000000.0))
                                binding?.periodText?.text = getString(
                                    StringResources.dash_seperator_space,
                                    "$priceCurrency$localPrice",
                                    getString(StringResources.week)
                                )
                            } else if (viewModel.subsInfoProvider.getDiscountedProductIds().contains(productId)) {
                                val priceText = getString(
                                    StringResources.dash_seperator_space,
                                    productFormattedPrice,
                                    getString(StringResources.week)
                                )
                                // The strikethrough span covers the whole "price - week" string,
                                // marking it as the original price rather than the one charged.
                                binding?.priceText?.text = SpannableStringBuilder(priceText).apply {
                                    setSpan(
                                        StrikethroughSpan(),
                                        0,
                                        priceText.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    }

                    binding?.bottomLayout?.show()
                    binding?.titleText?.text = getString(StringIds.btn_continue)
                    binding?.progressIndicator?.hide()
                    binding?.errorView?.hide()
                    binding?.trialText?.hide()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A hidden subscription state disables the controls and skips logging. This collector
            // never re-enables them; that happens only through purchaseState or a subsScreenState
            // error.
            viewModel.cosplayPaywallState.subscriptionState.collect {
                if (!it.isShown) {
                    disableControls()
                    return@collect
                }
                viewModel.logSubscriptionStateChange(it.productDetails)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cosplayPaywallState.purchaseState.collect {
                if (it is ResultWrap.Loading) {
                    disableControls()
                    return@collect
                }

                // Any state other than Loading re-enables the controls before the error or success
                // handling, so a failed purchase leaves the screen usable again.
                enableControls()

                if (it is ResultWrap.Error) {
                    viewModel.logPurchaseError(it.error.getErrorCode())
                    return@collect
                }

                if (it is ResultWrap.Success) {
                    viewModel.logPurchaseSuccess(it.result)
                    // A successful purchase sends ProFromPack with the purchased product ID. This
                    // fragment does not close itself here.
                    sendResult(CosplayPaywallResultAction.ProFromPack(it.result.productId))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cosplayPaywallState.subsScreenState.collect {
                if (it is ResultWrap.Loading) {
                    disableControls()
                    binding?.errorView?.hide()
                }

                if (it is ResultWrap.Success) {
                    // A blocking screen state shows LogoutDialogFragment and skips loading product
                    // details. A non-blocking success calls warmUpInitialProductDetails, which
                    // leads to new productDetailResult emissions above.
                    if (it.result.blockScreen) {
                        show<LogoutDialogFragment>()
                        return@collect
                    }
                    viewModel.warmUpInitialProductDetails()
                }

                if (it is ResultWrap.Error) {
                    enableControls()
                    binding?.errorView?.show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cosplayPaywallState.networkState.collect { isConnected ->
                if (isConnected) {
                    binding?.trialText?.hide()
                } else {
                    binding?.trialText?.show()
                }
            }
        }

        binding?.cardLayout?.setOnClickListener {
            // The purchase flow needs the hosting activity, so requireActivity throws if the
            // fragment is detached when tapped.
            viewModel.makePurchaseFlowForFirstProduct(requireActivity())
        }

        binding?.iconView?.setOnClickListener {
            sendResult(CosplayPaywallResultAction.Closed)
        }

        // Retry does not reload products. It opens the store account page, the same as the restore
        // link.
        binding?.errorView?.setOnRetryClickListener {
            openPlayStoreAccount(requireContext())
        }
    }

    private fun sendOpenEvent() {
        // Launched in the view lifecycle's scope, so it is cancelled with the view. It must be
        // called from onViewCreated or later, because viewLifecycleOwner throws before a view
        // exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paywallEvent.logProOpen(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
        }
    }

    /**
     * The result goes to the listener registered under the request's requestKey. bundleOf accepts
     * the action only if it is Parcelable or Serializable, and otherwise throws
     * IllegalArgumentException.
     */
    fun sendResult(defaultPaywallResultAction: CosplayPaywallResultAction) {
        setFragmentResult(
            viewModel.paywallRequestData.requestKey,
            bundleOf("RESULT_KEY_UPGRADE_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction)
        )
    }

    /**
     * Mirrors disableControls view for view, so both lists must change together. The progress
     * indicator is visible exactly while the controls are disabled.
     */
    private fun enableControls() {
        binding?.run {
            cardLayout.isEnabled = true
            cardLayout.isClickable = true
            bottomLayout.isEnabled = true
            iconView.isEnabled = true
            progressIndicator.hide()
            termsofuse.isEnabled = true
            restore.isEnabled = true
            privacyPolicy.isEnabled = true
        }
    }

    /**
     * Public, like sendResult. It is a no-op when called with no view, because binding is null
     * then.
     */
    fun disableControls() {
        binding?.run {
            cardLayout.isEnabled = false
            cardLayout.isClickable = false
            bottomLayout.isEnabled = false
            iconView.isEnabled = false
            progressIndicator.show()
            termsofuse.isEnabled = false
            restore.isEnabled = false
            privacyPolicy.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
