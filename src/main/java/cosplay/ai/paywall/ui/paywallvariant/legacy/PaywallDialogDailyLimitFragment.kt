/*
 * Shows a full-screen translucent dialog that offers an upgrade from a weekly to a yearly
 * subscription and starts the purchase. On view creation it reads PaywallData from the
 * "destination" argument into the fragment-scoped PaywallDialogViewModel, triggers a reload, logs
 * open events and starts lifecycle-bound collectors. The product collector fills the two button
 * labels from the first two products and hides the spinner, while the status collectors re-enable
 * the controls on any error. Taps on the continue button go through handleUiState, which either
 * retries after an error or buys the first yearly product found.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import paywall.FragmentPaywallUpgradeDailylimitBinding
import com.elvalia.paywalllib.paywalls.tricky.FragmentClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resources.R

@AndroidEntryPoint
class PaywallDialogDailyLimitFragment :
    Hilt_PaywallDialogDailyLimitFragment<FragmentPaywallUpgradeDailylimitBinding>() {

    companion object {
        /**
         * Index of the first product taken from a product result; INITIAL_VALUE + 1 selects the
         * second.
         */
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Scoped to this fragment, so the loaded products, status flows and paywall data are shared by
     * every method here for as long as this fragment instance lives.
     */
    override val viewModel: PaywallDialogViewModel by viewModels()

    override fun createBinding(): FragmentPaywallUpgradeDailylimitBinding {
        return FragmentPaywallUpgradeDailylimitBinding.inflate(layoutInflater)
    }

    /**
     * Disables the continue holder and the try-later button while the spinner shows, so the
     * controls can't be used while a purchase is being started; hideLoading reverses both.
     */
    internal fun showLoading() {
        enableDisableViews(false)
        binding?.circleProgressBarInf?.visible()
    }

    internal fun hideLoading() {
        enableDisableViews(true)
        binding?.circleProgressBarInf?.gone()
    }

    private fun enableDisableViews(enable: Boolean) {
        // The holder has both isEnabled and isClickable set, while tryLater only has isEnabled
        // changed.
        binding?.continueBtnHolder?.let {
            it.isEnabled = enable
            it.isClickable = enable
        }
        binding?.tryLater?.isEnabled = enable
    }

    internal fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Runs on each continue tap. An error in either status flow takes priority: the button labels
     * are blanked, the spinner is shown, a privacy event is logged and the data is reloaded, so
     * the next successful product result refills the labels. Only when products loaded
     * successfully does it look for a purchase; any other status just falls through to the
     * preventDoubleClick call.
     */
    internal fun handleUiState() {
        if (viewModel.subsStatusFlow.value == Status.ERROR ||
            viewModel.productStatusFlow.value == Status.ERROR
        ) {
            binding?.continueBtn2?.text = ""
            binding?.continueBtnExp?.text = ""
            binding?.circleProgressBarInf?.visible()

            viewModel.paywallEvent.logProPrivacy(
                viewModel.paywallData?.ref,
                viewModel.paywallVariant,
                viewModel.paywallData?.filter
            )

            viewModel.reload()
        } else if (viewModel.productStatusFlow.value == Status.SUCCESS) {
            showLoading()
            // Picks the first loaded item whose id is in the yearly id list. If no item is yearly,
            // nothing is logged or bought and the controls stay disabled until an error status
            // re-enables them.
            viewModel.productDetailItems?.firstOrNull { item ->
                viewModel.subsInfoListProvider.getYearlyProductIds().contains(item?.productId)
            }?.let {
                viewModel.paywallEvent.logEventWithSegment(
                    viewModel.paywallData?.ref,
                    viewModel.paywallVariant,
                    it.productId,
                    viewModel.paywallData?.filter
                )

                viewModel.logProContinue()

                // Taken eagerly so requireActivity runs while the fragment is attached; the
                // purchase coroutine itself is cancelled when the view lifecycle is destroyed.
                val activity = requireActivity()
                viewLifecycleOwner.lifecycleScope.launch { viewModel.purchaseProductProd(activity, it) }
            }
        }

        // Applied after every tap, whichever branch ran.
        binding?.continueBtnHolder?.preventDoubleClick(500L)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // presses while this fragment is at least started and is removed when it is destroyed; it
        // logs the back event before navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.paywallEvent.logProBack(
                        viewModel.paywallData?.ref,
                        viewModel.paywallVariant,
                        viewModel.paywallData?.filter
                    )

                    navigateBack()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built in onCreateDialog; the translucent no-title theme
        // lets the layout draw over the screen behind it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Translucent_NoTitleBar
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Requested before any content is set on the dialog, which requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Stretches the dialog window to the full screen in both directions.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch { viewModel.initPaywallEvent() }
        // The first view loads the products and the billing state.
        viewModel.reload()

        // Set before the open events are logged below, so those events carry this variant name.
        viewModel.paywallVariant = "upgradeSteps"

        // Only API levels above 33 use the typed getParcelable; level 33 and below take the
        // deprecated path. A missing "destination" entry leaves paywallData unchanged, and
        // requireArguments throws if no arguments bundle was passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("destination", PaywallData::class.java)
                ?.let {
                    viewModel.paywallData = it
                }
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<PaywallData>("destination")
                ?.let {
                    viewModel.paywallData = it
                }
        }

        // Launched after paywallData is assigned, so the open and ref events read the argument's
        // ref and filter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(
                requireContext(),
                false,
                viewModel.paywallData?.ref,
                viewModel.paywallVariant,
                viewModel.paywallData?.filter
            )

            viewModel.paywallEvent.logRefEvent(
                viewModel.paywallData?.ref,
                viewModel.paywallVariant,
                viewModel.paywallData?.filter
            )
        }

        viewModel.logProView()

        viewLifecycleOwner.lifecycleScope.launch {
            observeProductResults()
        }

        // Either status turning to ERROR re-enables the controls and hides the spinner, so the
        // user can tap continue again and reach the retry branch of handleUiState.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subsStatusFlow.collectLatest {
                    if (it == Status.ERROR) hideLoading()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productStatusFlow.collectLatest {
                    if (it == Status.ERROR) hideLoading()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Purchase states: loading, finished (logged, closes with a result) or not finished.
                observeBaseEventsEvents()
            }
        }

        binding?.continueBtnHolder?.setOnClickListener {
            handleUiState()
        }

        binding?.closeButton?.setOnClickListener(FragmentClickListener(this, 1))

        binding?.tryLater?.setOnClickListener {
            viewModel.reload()
            navigateBack()
        }
    }

    /**
     * Suspends for the view's lifetime and collects only while started; collectLatest drops work
     * on an older result when a newer one arrives. Non-success results change nothing, so the
     * spinner stays until a success or an error status.
     */
    private suspend fun observeProductResults() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.productFlowSource.collectLatest {
                when (it) {
                    is ProductResult.Success -> {
                        // Only the first two products of the result are shown
                        viewModel.productDetailItems = listOf(
                            it.productDetailData.products.getOrNull(INITIAL_VALUE),
                            it.productDetailData.products.getOrNull(INITIAL_VALUE + 1)
                        )

                        // A yearly item labels continueBtn2 with its weekly equivalent, and a
                        // weekly item labels continueBtnExp with its yearly total struck through.
                        // The yearly check comes first, so an id in both lists is treated as
                        // yearly; null slots, from results with fewer than two products, are
                        // skipped.
                        viewModel.productDetailItems?.forEachIndexed { _, item ->
                            if (item != null &&
                                viewModel.subsInfoListProvider.getYearlyProductIds().contains(item.productId)
                            ) {
                                // Example: 52,000,000 micros / 52 / 1,000,000 = 1.0, formatted
                                // "1.00"; %.2f uses the default locale, so the decimal separator
                                // may be a comma.
                                val weeklyPrice =
                                    item.priceAmountMicros / 52.0 / 1000000.0

                                val formattedWeeklyPrice =
                                    String.format("%.2f", weeklyPrice)

                                // The currency string is prefixed directly with no space, e.g.
                                // "USD" + "1.00" gives "USD1.00".
                                val priceText =
                                    item.priceCurrency + formattedWeeklyPrice

                                binding?.continueBtn2?.text =
                                    getString(
                                        R.string.upgrade_for,
                                        priceText
                                    )
                            } else if (item != null &&
                                viewModel.subsInfoListProvider.getWeeklyProductIds().contains(item.productId)
                            ) {
                                val yearlyPrice =
                                    item.priceAmountMicros.toDouble() * 52 / 1000000.0
                                val formattedYearlyPrice =
                                    String.format("%.2f", yearlyPrice)

                                val priceTextInternal =
                                    item.priceCurrency + formattedYearlyPrice

                                // The strike tags go into the format argument and are turned into
                                // a strikethrough span by HtmlCompat below.
                                val newPriceText =
                                    getString(
                                        R.string.instead_of_price,
                                        "<strike>$priceTextInternal</strike>"
                                    )

                                binding?.continueBtnExp?.text = HtmlCompat.fromHtml(
                                    newPriceText,
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }

                        // Hidden after the loop whether or not either product matched an id list.
                        binding?.circleProgressBarInf?.gone()
                    }

                    else -> Unit
                }
            }
        }
    }
}
