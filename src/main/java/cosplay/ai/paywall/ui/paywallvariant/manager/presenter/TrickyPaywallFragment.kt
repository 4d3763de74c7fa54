/*
 * The tricky paywall: one weekly plan with a trial switch (with trial, or without it and nothing
 * due today). It runs on CosplayPaywallViewModel like the default paywall and reports Closed or
 * Purchased under the request's key. Closing an onboarding paywall whose request carries a tricky
 * bottom sheet config first offers the trial once more in TrickyBottomSheetDialog.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bindings.TrickyPaywallBinding
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.paywalllib.paywalls.trickybottomsheet.PaywallResultListener
import com.elvalia.paywalllib.paywalls.trickybottomsheet.TrickyBottomSheetData
import com.elvalia.paywalllib.paywalls.trickybottomsheet.TrickyBottomSheetDialog
import com.elvalia.paywalllib.paywalls.trickybottomsheet.TrickyBottomSheetResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import paystate.PaywallUiEvent
import paystate.PlayBillingState
import ui.helpers.getParcelableCompat

/**
 * The request arrives under the reminder argument key and drives the view model. The products list
 * mixes trial and non-trial plans, told apart by subsInfoListProvider's trial ids. The switch
 * state decides which of them is priced and bought.
 */
class TrickyPaywallFragment : Fragment() {

    lateinit var viewModel: CosplayPaywallViewModel
    var binding: TrickyPaywallBinding? = null

    /**
     * Reads through to the view model, so it is only valid after onCreate.
     */
    val paywallData get() = viewModel.paywallRequestData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back goes through close(), so the one-time bottom sheet offer also applies to back.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The paywall manager puts the request under the reminder key, as for the default paywall.
        val request = arguments?.getParcelableCompat(
            "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
            CosplayPaywallRequestData::class.java
        )
        // Scoped to this fragment like the consumable paywall. A missing request throws at the !!,
        // and after a configuration change the existing view model is reused.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(CosplayPaywallViewModel.getInitializer(request!!))
        )[CosplayPaywallViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrickyPaywallBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // No player or other resource lives here; only the binding is tied to the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only for an onboarding origin.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(
                requireContext(),
                paywallData.paywallOrigin == PaywallOrigin.ONBOARDING,
                paywallData.paywallOrigin.originId,
                paywallData.paywallID.paywallID,
                paywallData.filterID
            )
            viewModel.paywallEvent.logRefEvent(paywallData.paywallOrigin.originId, paywallData.paywallID.paywallID, paywallData.filterID)
        }
        viewModel.logProView()
        viewModel.initialize()

        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(view, TrickyInsetsListener(it))
            // Which product is picked is read from the trial label's visibility (isTrialChecked),
            // not from the switch's own state.
            it.customSwitch.setChecked(true)
            it.customSwitch.setOnCheckedListener(TrickyTrialSwitchListener(it, this))
            it.restore.setOnClickListener(TrickyRestoreClickListener(it, this))
            it.privacyPolicy.setOnClickListener(TrickyPrivacyPolicyClickListener(it, this))
            it.closeImage.setOnClickListener { close() }
            it.continueBtnHolder.setOnClickListener { onContinue() }
            it.googleError.setOnRetryClickListener { requireContext().openPlayStoreAccount() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least started. They are cancelled on
            // stop and relaunched on start, and each StateFlow then delivers its current value
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // showPrice reads productsStateFlow.value itself, so the collected value is only
                // used as a trigger.
                launch { viewModel.productsStateFlow.collect { if (it is ProductResult.Success) showPrice() } }
                launch { viewModel.purchaseStateFlow.collect { onPurchaseEvent(it) } }
                launch {
                    // A restore in progress disables the controls. A finished restore reports
                    // Purchased if the user is now pro and otherwise re-enables the controls.
                    viewModel.restoreStateFlow.collect {
                        when (it) {
                            PlayBillingState.Navigate -> disableControls()
                            is PlayBillingState.Other ->
                                if (it.isProPremium) sendResult(CosplayPaywallResultAction.Purchased) else enableControls()
                            PlayBillingState.Loaded -> Unit
                        }
                    }
                }
                // googleError marks a billing connection error and networkError a product-loading
                // error; both are cleared when the status leaves ERROR.
                launch { viewModel.connectionStatusFlow.collect { binding?.googleError?.isVisible = it == Status.ERROR } }
                launch { viewModel.productsStatusFlow.collect { binding?.networkError?.isVisible = it == Status.ERROR } }
            }
        }
    }

    /** The switch is on when its "trial enabled" label shows. */
    private val isTrialChecked get() = binding?.tvEnableTrial?.isVisible == true

    /**
     * Returns the first non-null product whose trial membership matches the switch. With products
     * [A, B] and trial ids {A}, the switch on gives A and off gives B. The result is null when
     * nothing has loaded or nothing matches.
     */
    private fun selectedProduct() = viewModel.productDetailsList?.firstOrNull {
        it != null && (it.productId in viewModel.subsInfoListProvider.getTrialProductIds()) == isTrialChecked
    }

    private fun showPrice() {
        // Returns early unless the current product state is Success, so calls from onPurchaseEvent
        // before products load change nothing.
        val products = (viewModel.productsStateFlow.value as? ProductResult.Success)?.productDetailData?.products ?: return
        viewModel.productDetailsList = products
        // With no match for the switch, the first product's price is shown instead.
        binding?.priceText?.text = selectedProduct()?.productFormattedPrice ?: products.firstOrNull()?.productFormattedPrice
        binding?.circleProgressBarInf?.hide()
    }

    /**
     * Public so listeners outside this class can trigger it. Any ERROR status turns the tap into a
     * refresh; otherwise the selected plan is logged with its id and purchased.
     */
    fun onContinue() {
        if (viewModel.connectionStatusFlow.value == Status.ERROR || viewModel.productsStatusFlow.value == Status.ERROR) {
            viewModel.refresh()
        } else {
            selectedProduct()?.let {
                viewModel.paywallEvent.logEventWithSegment(paywallData.paywallOrigin.originId, paywallData.paywallID.paywallID, it.productId, paywallData.filterID)
                viewModel.logProContinue()
                viewModel.purchaseProduct(requireActivity(), it)
            }
        }
        // Blocks repeated taps for 500 ms, whichever branch ran.
        binding?.continueBtnHolder?.preventDoubleClick(500L)
    }

    /**
     * Suspends because a successful purchase waits for the first subscription value before
     * logging.
     */
    private suspend fun onPurchaseEvent(event: PaywallUiEvent) {
        when (event) {
            PaywallUiEvent.PurchaseLoading -> disableControls()
            PaywallUiEvent.PurchaseSuccess, PaywallUiEvent.ItemAlreadyOwned -> {
                // The logged product id and invoice token come from the billing library's
                // subscription flow, not from the product that was tapped.
                val subscription = PayBoxInstance.subscriptionsFlow.first()
                viewModel.paywallEvent.logPurchaseWithProducts(
                    paywallData.paywallOrigin.originId, paywallData.paywallID.paywallID,
                    subscription.productId, subscription.invoiceToken,
                    viewModel.getRemoteConfigValue().toString(), paywallData.filterID
                )
                // Success is logged here in addition to the purchase event, before the Purchased
                // result goes out.
                viewModel.logProSuccess()
                sendResult(CosplayPaywallResultAction.Purchased)
            }
            PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> enableControls()
            PaywallUiEvent.SubsInfoStateType -> Unit
        }
        // The price follows the switch: refreshed whenever the controls come back.
        showPrice()
    }

    /** Close: an onboarding paywall with a bottom sheet config offers the sheet once first. */
    fun close() {
        // The sheet is only considered for onboarding requests that carry a tricky bottom sheet
        // config; every other close goes straight to Closed.
        if (paywallData.trickyBottomSheetConfig != null && paywallData.paywallOrigin == PaywallOrigin.ONBOARDING) {
            // The flag lives in app-wide private preferences, so the sheet is offered at most once
            // while the app's data is kept, across all tricky paywalls.
            val prefs = requireActivity().applicationContext.getSharedPreferences(
                "SHARED_KEY_TRICKY_BOTTOM_SHEET_DIALOG", Context.MODE_PRIVATE
            )
            if (!prefs.getBoolean("TRICKY_BOTTOM_SHEET_DIALOG_SHOWED_KEY", false)) {
                // The flag is stored before the sheet opens, so a second close, even while the
                // sheet is showing, logs back and reports Closed.
                prefs.edit().putBoolean("TRICKY_BOTTOM_SHEET_DIALOG_SHOWED_KEY", true).apply()
                showTrickyBottomSheet()
                // No back event and no result here; the result comes from the sheet's listener.
                return
            }
        }
        viewModel.paywallEvent.logProBack(paywallData.paywallOrigin.originId, paywallData.paywallID.paywallID, paywallData.filterID)
        closeWithResult(CosplayPaywallResultAction.Closed)
    }

    fun showTrickyBottomSheet() {
        val requestKey = "INTERNAL_REQUEST_KEY_TRICKY_BOTTOM_SHEET"
        // The listener sits on the child fragment manager with this fragment as owner. Only
        // TrickyBottomSheetResult.Purchased maps to Purchased, and any other sheet result reports
        // Closed.
        childFragmentManager.setFragmentResultListener(
            requestKey, this,
            PaywallResultListener({ result: TrickyBottomSheetResult ->
                closeWithResult(
                    if (result == TrickyBottomSheetResult.Purchased) CosplayPaywallResultAction.Purchased
                    else CosplayPaywallResultAction.Closed
                )
            }, 0)
        )
        // The sheet gets the config's paywallId, the request's filter and the origin id as source;
        // its test data and product info are left null.
        TrickyBottomSheetDialog.newInstance(
            TrickyBottomSheetData(
                requestKey = requestKey,
                filterId = paywallData.filterID,
                paywallId = paywallData.trickyBottomSheetConfig?.paywallId,
                paywallTestData = null,
                paywallProductInfo = null,
                source = paywallData.paywallOrigin.originId
            )
        ).show(childFragmentManager, "TRICKY_BOTTOM_SHEET")
    }

    /**
     * Only forwards to sendResult; it exists as the public entry point for the close paths.
     */
    fun closeWithResult(action: CosplayPaywallResultAction) = sendResult(action)

    private fun sendResult(action: CosplayPaywallResultAction) {
        setFragmentResult(paywallData.requestKey, bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to action))
    }

    /**
     * The close image is disabled too, so closing by tap is blocked while a purchase or restore is
     * running.
     */
    fun disableControls() = binding?.run {
        continueBtnHolder.isEnabled = false
        customSwitch.isEnabled = false
        restore.isEnabled = false
        privacyPolicy.isEnabled = false
        closeImage.isEnabled = false
        circleProgressBarInf.show()
    }

    fun enableControls() = binding?.run {
        continueBtnHolder.isEnabled = true
        customSwitch.isEnabled = true
        restore.isEnabled = true
        privacyPolicy.isEnabled = true
        closeImage.isEnabled = true
        circleProgressBarInf.hide()
    }
}
