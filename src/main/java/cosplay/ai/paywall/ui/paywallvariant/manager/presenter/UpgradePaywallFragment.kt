/*
 * Shows an upgrade paywall that offers up to two subscription products, shows their prices, and
 * starts a purchase when the offer card is tapped. The fragment reads its request from its
 * arguments in onCreate and builds a view model scoped to itself. It then binds its layout in
 * onCreateView. In onViewCreated it collects the view model's product, purchase, restore and
 * status flows for as long as the view lives, and toggles controls and error views from them.
 * Every exit, whether back, close or a finished purchase, is reported to the caller as a fragment
 * result under the request's key.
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
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import paywall.UpgradePaywallBinding
import ui.helpers.getParcelableCompat
import app.ids.DrawableIds
import app.resources6.LayoutIds
import app.ids.StringIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources.StringResources

open class UpgradePaywallFragment : Fragment() {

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
                        viewModel.paywallRequestData.paywallOrigin.originId,
                        viewModel.paywallRequestData.paywallID.paywallID,
                        viewModel.paywallRequestData.filterID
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
            ViewModelProvider.Factory.from(CosplayPaywallViewModel.getInitializer(paywallRequest))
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
        // Every view the binding holds is required; a missing one fails here with its name.
        binding = UpgradePaywallBinding.bind(rootView)
        return rootView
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
            binding.restore.setOnClickListener(RestoreClickListener(binding, this))
            binding.termsofuse.setOnClickListener(UpgradeTermsOfUseClickListener(binding, this))
            binding.privacyPolicy.setOnClickListener(UpgradePrivacyPolicyClickListener(binding, this))
        }

        // All collectors run in the view lifecycle's scope, so they are cancelled in onDestroyView
        // and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest would cancel an older block when a new result arrives. Only Success
            // results change the UI; loading and error results are ignored here.
            viewModel.productsStateFlow.collectLatest { productDetailResult ->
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
                            if (viewModel.subsInfoListProvider.getYearlyProductIds().contains(productId)) {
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
                            } else if (viewModel.subsInfoListProvider.getWeeklyProductIds().contains(productId)) {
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
            EventsLifecycleCollector(this@UpgradePaywallFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            UpgradePaywallFragmentObserveRestoreState(this@UpgradePaywallFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            UpgradePaywallFragmentObserveProductsStatus(this@UpgradePaywallFragment)()
        }
        observeBaseEvents()

        binding?.cardLayout?.setOnClickListener {
            // The offer card buys the yearly plan once products loaded. The purchase flow needs
            // the hosting activity, so requireActivity throws if the fragment is detached when
            // tapped.
            viewModel.productDetailsList
                ?.firstOrNull { it != null && it.productId in viewModel.subsInfoListProvider.getYearlyProductIds() }
                ?.let {
                    viewModel.logProContinue()
                    viewModel.purchaseProduct(requireActivity(), it)
                }
        }

        binding?.iconView?.setOnClickListener {
            sendResult(CosplayPaywallResultAction.Closed)
        }

        // Retry does not reload products. It opens the store account page, the same as the restore
        // link.
        binding?.errorView?.setOnRetryClickListener {
            requireContext().openPlayStoreAccount()
        }
    }

    private fun observeBaseEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when it
            // stops, so no UI updates happen while the view is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops handling of an older status when a newer one arrives; only
                // ERROR changes the UI here and every other status is ignored.
                viewModel.connectionStatusFlow.collectLatest { st ->
                    when (st) {
                        Status.ERROR -> {
                            binding?.progressIndicator?.hide()
                            binding?.titleText?.text = getString(StringIds.retry)
                            // A failed initial load replaces the paywall with the full error view;
                            // otherwise the inline error text is shown, but only when the content
                            // layout is hidden.
                            if (viewModel.productsStatusFlow.value == Status.ERROR) {
                                binding?.errorView?.show()
                                binding?.trialText?.hide()
                            } else if (binding?.cardLayout?.isShown == false) {
                                binding?.errorView?.hide()
                                binding?.trialText?.show()
                            }
                        }

                        else -> {}
                    }
                }

            }
        }
    }

    /**
     * Logs the open event and the reference event in that order on lifecycleScope, so nothing is
     * sent if the fragment is already destroyed.
     */
    protected fun sendOpenEvent() {
        lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(
                requireContext(),
                false,
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID,
            )
            viewModel.paywallEvent.logRefEvent(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID,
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
            bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction)
        )
    }

    /**
     * Mirrors disableControls view for view, so both lists must change together. The progress
     * indicator is visible exactly while the controls are disabled.
     */
    fun enableControls() {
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
