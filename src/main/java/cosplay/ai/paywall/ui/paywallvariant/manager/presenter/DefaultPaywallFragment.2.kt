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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactory

import com.facebook.login.widget.h_2
import com.elvalia.gallerylib.ui.CancelClickListener
import com.elvalia.surveylibnew.newsurvey.onboarding.step.OnboardingStepClickListener

import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.R
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.showView

import ui.helpers.getParcelableCompat
import databinding.PaywallBinding
import kotlinx.coroutines.launch
import resultrows.PromotedButtonClickListener

class DefaultPaywallFragment : Fragment() {

    lateinit var viewModel: CosplayPaywallViewModel

    private var binding: PaywallBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so back presses are intercepted only
        // while the fragment is at least started; each one logs the back event and reports Closed
        // instead of popping the stack.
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

        // Arguments must carry a CosplayPaywallRequestData under this key; the non-null assertion
        // below throws if the fragment is created without it.
        val defaultPaywallRequestData =
            arguments?.getParcelableCompat(
                "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST",
                CosplayPaywallRequestData::class.java
            )

        // The request data feeds the view model only on first creation; after a configuration
        // change the provider returns the existing instance, so later arguments are not reapplied.
        viewModel = ViewModelProvider(
            this,
            InitializerViewModelFactory(
                CosplayPaywallViewModel.initializer(defaultPaywallRequestData!!)
            )
        )[CosplayPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so layout parameters from the container are not applied to the
        // root view.
        val viewRoot = layoutInflater.inflate(cosplay.ai.paywall.R.layout.fragment_paywall_dialog, null, false)
        binding = PaywallBinding.bind(viewRoot)
        return viewRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment outlives its
        // view; every later access goes through a null-safe call.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Custom variant overrides header and subtitle; other variants keep the layout's
        // text.
        val purchaseData = viewModel.paywallRequestData.paywallUiData
        if (purchaseData is PaywallUiData.Custom) {
            binding?.proCreate?.setText(purchaseData.headerId)
            binding?.premiumExp?.setText(purchaseData.subtitleId)
        }

        binding?.scrollImage?.setOnTouchListener(ScrollTouchListener())

        // Collectors run in the view lifecycle scope, so they stop on view destruction and restart
        // with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            sendOpenEvent()
        }

        // Data and products are requested on every view creation, including after the view is
        // recreated.
        viewModel.loadPaywallData()
        viewModel.loadProducts()

        // Checked before the listener is attached, so this initial state does not trigger the
        // switch callback.
        binding?.customSwitch?.setChecked(true)
        binding?.let { viewBinding ->
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(viewBinding))
        }
        binding?.apply {
            customSwitch.setOnCheckedListener(DefaultPaywallSwitchListener(this, this@DefaultPaywallFragment))
            firstOffer.setOnClickListener(OnboardingStepClickListener(this, 1))
            secondOffer.setOnClickListener(h_2(this, 2))
            restore.setOnClickListener(PromotedButtonClickListener(1, this@DefaultPaywallFragment, this))
            termsofuse.setOnClickListener(TermsClickListener(this, this@DefaultPaywallFragment))
            privacyPolicy.setOnClickListener(PrivacyPolicyClickListener2(this, this@DefaultPaywallFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            observeLoadingState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeResultAction()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeTrialState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeBillingError()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeNetworkError()
        }

        // Continue is wired after the observers start, so the loading state can disable it while
        // products load.
        binding?.continueBtnHolder?.setOnClickListener(
            ContinueClickListener(
                this
            )
        )
        binding?.bottomText?.setOnClickListener(CancelClickListener(this, 2))
        binding?.googleError?.setOnActionClickListener {
            openPlayStoreAccount(requireContext())
        }

    }

    private suspend fun sendOpenEvent() {
        viewModel.paywallEvent.logProOpen(
            viewModel.paywallRequestData.paywallOrigin.originId,
            viewModel.paywallRequestData.paywallID.paywallID,
            viewModel.paywallRequestData.filterID
        )
    }

    private suspend fun observeLoadingState() {
        viewModel.loadingState.collect { isLoading ->
            if (isLoading) disableControls() else enableControls()
        }
    }

    private suspend fun observeResultAction() {
        viewModel.resultAction.collect { action ->
            sendResult(action)
        }
    }

    private suspend fun observeTrialState() {
        viewModel.trialEnabled.collect {
            binding?.continueBtn?.text = getButtonText()
        }
    }

    private suspend fun observeBillingError() {
        viewModel.billingError.collect { hasError ->
            if (hasError) binding?.googleError?.showView() else binding?.googleError?.hideView()
        }
    }

    private suspend fun observeNetworkError() {
        viewModel.networkError.collect { hasError ->
            if (hasError) binding?.networkError?.showView() else binding?.networkError?.hideView()
        }
    }

    /**
     * Results are delivered under the caller's request key; the caller reads the action back with
     * the same result argument key.
     */
    fun sendResult(defaultPaywallResultAction: CosplayPaywallResultAction) {
        setFragmentResult(
            viewModel.paywallRequestData.requestKey,
            bundleOf("RESULT_KEY_DEFAULT_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction)
        )
    }
    /**
     * Disables every interactive control and shows the spinner while loading, so no purchase,
     * restore or link action runs twice mid-request.
     */
    fun disableControls() = with(binding) {
        this?.continueBtnHolder?.apply {
            isEnabled = false
            isClickable = false
        }
        // Both holder properties are cleared above, since the holder, not the button inside it,
        // receives the click.
        this?.customSwitch?.isEnabled = false
        this?.secondOffer?.isEnabled = false
        this?.firstOffer?.isEnabled = false
        this?.bottomText?.isEnabled = false
        this?.circleProgressBarInf?.showView()
        this?.termsofuse?.isEnabled = false
        this?.restore?.isEnabled = false
        this?.privacyPolicy?.isEnabled = false
    }

    /**
     * Mirrors disableControls exactly; any control added there must be re-enabled here too.
     */
    private fun enableControls() = with(binding) {
        this?.continueBtnHolder?.apply {
            isEnabled = true
            isClickable = true
        }
        this?.customSwitch?.isEnabled = true
        this?.secondOffer?.isEnabled = true
        this?.firstOffer?.isEnabled = true
        this?.bottomText?.isEnabled = true
        this?.circleProgressBarInf?.hideView()
        this?.termsofuse?.isEnabled = true
        this?.restore?.isEnabled = true
        this?.privacyPolicy?.isEnabled = true
    }

    /**
     * The when is exhaustive over PaywallUiData, so adding a variant fails to compile until its
     * label is chosen here.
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

    private companion object {
        const val initialValue = 0
    }
}
