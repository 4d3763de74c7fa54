/*
 * Shows a two-offer subscription paywall and reports the user's choice to the caller as a fragment
 * result. onCreate reads the request data from the arguments and builds a fragment-scoped view
 * model from it. onViewCreated fills in the texts, wires the offers, trial switch, restore, legal
 * links and continue button, then launches collectors. These collectors fill prices from the
 * loaded products and show or hide the loader and error views from the view model's status flows.
 * disableControls and enableControls lock and unlock every interactive view while a restore or
 * purchase is in progress. A back press and a tap on the bottom text both log the close and send
 * Closed.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.content.Context
import android.os.Bundle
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

import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.R
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.extensions.showView

import ui.helpers.getParcelableCompat
import databinding.PaywallBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources.StringResources

class DefaultPaywallFragment : Fragment() {

    /**
     * Assigned in onCreate; the back callback registered in onAttach reads it only when back is
     * pressed, which cannot happen before onCreate has run.
     */
    lateinit var viewModel: CosplayPaywallViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * any UI update arriving without a view does nothing.
     */
    var binding: PaywallBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled and bound to this fragment's lifecycle, so while the fragment is
        // started back is intercepted here and not popped by default; the caller decides what
        // Closed means.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.paywallEvent.logProBack(
                    viewModel.paywallRequestData.paywallOrigin.originId,
                    viewModel.paywallRequestData.paywallID.paywallID,
                    viewModel.paywallRequestData.filterID
                )
                sendResult(CosplayPaywallResultAction.Closed)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val defaultPaywallRequestData =
            arguments?.getParcelableCompat(
                "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
                CosplayPaywallRequestData::class.java
            )

        // The fragment must be created with a request stored under the key above, otherwise the !!
        // throws; the provider is scoped to this fragment, so a recreated fragment reuses the
        // existing view model and the initializer is not applied again.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(
                CosplayPaywallViewModel.getInitializer(defaultPaywallRequestData!!)
            )
        )[CosplayPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewRoot = layoutInflater.inflate(cosplay.ai.paywall.R.layout.fragment_paywall_dialog, null, false)
        binding = PaywallBinding.bind(viewRoot)
        return viewRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Custom variant overrides header and subtitle; every other variant keeps the
        // texts from the layout.
        val purchaseData = viewModel.paywallRequestData.paywallUiData
        if (purchaseData is PaywallUiData.Custom) {
            binding?.proCreate?.setText(purchaseData.headerId)
            binding?.premiumExp?.setText(purchaseData.subtitleId)
        }

        binding?.scrollImage?.setOnTouchListener(TouchEventConsumer())

        // sendOpenEvent is suspending, so it runs in a coroutine that is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            sendOpenEvent()
        }

        viewModel.logProView()
        viewModel.initialize()

        // The trial switch starts checked, which selects the second offer, and this happens before
        // the switch's listener is installed below.
        binding?.customSwitch?.setChecked(true)
        binding?.let { viewBinding ->
            ViewCompat.setOnApplyWindowInsetsListener(view, DefaultPaywallInsetsListener(viewBinding))
        }
        binding?.apply {
            customSwitch.setOnCheckedListener(DefaultPaywallSwitchListener(this, this@DefaultPaywallFragment))
            // The first offer is the plan without trial, the second the one with it; a tap on an
            // offer turns the trial switch to match.
            firstOffer.setOnClickListener { customSwitch.setChecked(false) }
            secondOffer.setOnClickListener { customSwitch.setChecked(true) }
            restore.setOnClickListener {
                // Restore runs only when the products loaded; otherwise the tap does nothing.
                if (viewModel.productsStatusFlow.value == Status.SUCCESS) {
                    viewModel.paywallEvent.logRestore(
                        viewModel.paywallRequestData.paywallOrigin.originId,
                        viewModel.paywallRequestData.paywallID.paywallID,
                        viewModel.paywallRequestData.filterID
                    )
                    // Controls are disabled before the sync starts so repeated taps cannot start
                    // another; the billing state enables them again or closes the paywall.
                    disableControls()
                    viewModel.restore()
                    restore.preventDoubleClick(1000L)
                }
            }
            termsofuse.setOnClickListener(TermsClickListener(this, this@DefaultPaywallFragment))
            privacyPolicy.setOnClickListener(DefaultPaywallPrivacyPolicyClickListener(this, this@DefaultPaywallFragment))
        }

        // Each collector gets its own coroutine because collecting suspends until the view is
        // destroyed; billing state is collected only while started, while billing and network
        // errors are tracked for the whole view lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            observeBaseEvents()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeBaseEventsStarted()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectPlayBillingState() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeBillingError()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeNetworkError()
        }

        binding?.continueBtnHolder?.setOnClickListener(
            DefaultPaywallClickListener(
                this
            )
        )
        binding?.bottomText?.setOnClickListener {
            // The close event is reported with the paywall's origin id, paywall id and filter id
            // before the Closed result is sent.
            viewModel.paywallEvent.logProBack(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
            binding?.bottomText?.preventDoubleClick(500L)
            sendResult(CosplayPaywallResultAction.Closed)
        }
        // This view appears when the billing connection status is ERROR, and retry sends the user
        // to the Play Store account screen.
        binding?.googleError?.setOnRetryClickListener {
            requireContext().openPlayStoreAccount()
        }

    }

    /**
     * The inner launch lets the caller return at once; collection restarts each time the view
     * reaches STARTED, and collectLatest drops an unfinished update when a newer result arrives.
     * Only Success changes the UI; any other result leaves it as it is.
     */
    private fun observeBaseEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsStateFlow.collectLatest { event ->

                    when (event) {
                        is ProductResult.Success -> {
                            // Only the first two products are offered on this paywall
                            viewModel.productDetailsList = listOf(
                                event.productDetailData.products.getOrNull(0),
                                event.productDetailData.products.getOrNull(1)
                            )

                            // Missing products (fewer than two) are null and skipped. With
                            // products [yearly, weekly], the first price line gets the yearly
                            // price with the year label and the second gets the weekly one; a
                            // product in neither id list sets nothing, and two yearly products
                            // leave the later price in the first line.
                            viewModel.productDetailsList?.forEach {
                                if (it != null && viewModel.subsInfoListProvider.getYearlyProductIds().contains(it.productId)) {
                                    binding?.firstPriceText?.text = getString(
                                        StringResources.purchase_product_title,
                                        it.productFormattedPrice,
                                        getString(StringResources.year)
                                    )
                                } else if (it != null && viewModel.subsInfoListProvider.getWeeklyProductIds().contains(it.productId)) {
                                    binding?.secondPriceText?.text = getString(
                                        StringResources.purchase_product_title,
                                        it.productFormattedPrice, getString(
                                            StringResources.week
                                        )
                                    )
                                }
                            }
                            binding?.firstOffer?.show()
                            binding?.secondOffer?.show()
                            // Whether the trial views show depends on the request's UI data, not
                            // on the loaded products.
                            if (viewModel.paywallRequestData.paywallUiData.isWeeklyTrial) {
                                binding?.trialLayout?.show()
                                binding?.trialText?.show()
                            } else {
                                binding?.trialLayout?.hide()
                                binding?.trialText?.hide()
                            }
                            // Once prices are filled, the button text is set, the loader and both
                            // error views are hidden, and the plan container is revealed.
                            binding?.continueBtn?.text = getButtonText()
                            binding?.circleProgressBarInf?.hide()
                            binding?.googleError?.hide()
                            binding?.networkError?.hide()
                            binding?.planContainer?.show()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The open event is logged before the referral event; requireContext throws if the fragment is
     * detached by the time this coroutine runs.
     */
    private suspend fun sendOpenEvent() {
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

    /**
     * The Google error view follows the billing connection status: visible on ERROR, hidden for
     * any other status.
     */
    private suspend fun observeBillingError() {
        viewModel.connectionStatusFlow.collect { status ->
            if (status == Status.ERROR) binding?.googleError?.let(::showView) else binding?.googleError?.let(::hideView)
        }
    }

    /**
     * This follows the same products status that decides whether restore is allowed, so the
     * network error is visible exactly when a restore tap is ignored.
     */
    private suspend fun observeNetworkError() {
        viewModel.productsStatusFlow.collect { status ->
            if (status == Status.ERROR) binding?.networkError?.let(::showView) else binding?.networkError?.let(::hideView)
        }
    }

    /**
     * The result goes to whoever listens under the request's own key, inside a bundle under a
     * fixed argument name; setting it does not close this fragment by itself.
     */
    fun sendResult(defaultPaywallResultAction: CosplayPaywallResultAction) {
        setFragmentResult(
            viewModel.paywallRequestData.requestKey,
            bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction)
        )
    }
    /**
     * The continue holder loses both enabled and clickable, the spinner is shown, and the other
     * controls are disabled; without a binding nothing happens.
     */
    fun disableControls() = with(binding) {
        this?.continueBtnHolder?.apply {
            isEnabled = false
            isClickable = false
        }
        this?.customSwitch?.isEnabled = false
        this?.secondOffer?.isEnabled = false
        this?.firstOffer?.isEnabled = false
        this?.bottomText?.isEnabled = false
        this?.circleProgressBarInf?.let(::showView)
        this?.termsofuse?.isEnabled = false
        this?.restore?.isEnabled = false
        this?.privacyPolicy?.isEnabled = false
    }

    /**
     * Mirrors disableControls exactly, restoring each control it turned off and hiding the
     * spinner.
     */
    fun enableControls() = with(binding) {
        this?.continueBtnHolder?.apply {
            isEnabled = true
            isClickable = true
        }
        this?.customSwitch?.isEnabled = true
        this?.secondOffer?.isEnabled = true
        this?.firstOffer?.isEnabled = true
        this?.bottomText?.isEnabled = true
        this?.circleProgressBarInf?.let(::hideView)
        this?.termsofuse?.isEnabled = true
        this?.restore?.isEnabled = true
        this?.privacyPolicy?.isEnabled = true
    }

    /**
     * The when is an expression without else, so a new PaywallUiData variant must get a branch
     * here. Custom variants take their button text from the request, the consumable ones use a
     * plain continue label, and Default offers the three-day free trial.
     */
    fun getButtonText(): String {
        return when (val purchaseData = viewModel.paywallRequestData.paywallUiData) {
            is PaywallUiData.Custom -> getString(purchaseData.buttonTextId)
            is PaywallUiData.CustomButton -> getString(purchaseData.buttonTextId)
            is PaywallUiData.CustomConsumable -> getString(R.string.btn_continue)
            is PaywallUiData.Default -> getString(R.string.start_3_days_free_trial)
            is PaywallUiData.CustomConsumableVideo -> getString(R.string.btn_continue)
        }
    }

    companion object {
        const val initialValue = 0
    }
}
