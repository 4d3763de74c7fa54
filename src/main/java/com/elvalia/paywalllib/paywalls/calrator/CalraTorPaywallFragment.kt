/*
 * Shows a review-based paywall screen. onCreate builds CalraTorPaywallViewModel from the request
 * parcel in the arguments, and onViewCreated sets up back handling, edge-to-edge window colors, a
 * paged review carousel and the click listeners. Two view-model flows drive the screen: uiState
 * sets visibilities, button texts and the continue button's tag, and restoreStateFlow shows
 * loading and toasts for restore attempts. Back, purchase and restore outcomes go through
 * publishResult, which sends a CalraTorPaywallFragmentResultAction under the request's own
 * requestKey. Window colors are saved before onViewCreated changes them and are put back in
 * onDestroyView.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.R
import app.paywall.PurchaseReviewsBinding
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.paywalllib.common.extensions.collectStateFlow
import com.elvalia.paywalllib.common.inset.InsetsManager
import com.elvalia.paywalllib.paywalls.hidden.NavigationBarHelper
import ui.helpers.showToast
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import legal.LegalPages
import kotlin.jvm.internal.Ref
import net.elvalia.analyticslib.eventbox.EventBox
import app.calrator.ui.CalraTorReviewAdapter

class CalraTorPaywallFragment : Fragment() {

    /**
     * Created in onCreate. Because it is lateinit, any access before that throws.
     */
    internal lateinit var viewModel: CalraTorPaywallViewModel
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Hold the window colors found in onViewCreated so onDestroyView can restore them. The
     * sentinel value means nothing was saved, so nothing is restored.
     */
    private var savedStatusBarColor = STATUS_BAR_INVALID_COLOR
    private var savedNavigationBarColor = NAVIGATION_BAR_INVALID_COLOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request parcel is required. If the arguments or the entry under the request key are
        // missing, the !! throws and creation fails.
        val request = arguments?.getParcelable<CalraTorPaywallFragmentRequest>(
            ARGUMENT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_REQUEST
        )!!

        // The factory passes the request into the view model. ViewModelProvider returns the
        // instance already kept for this fragment if one exists, so the initializer runs only when
        // none exists yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory {
                initializer {
                    CalraTorPaywallViewModel(request)
                }
            }
        ).get(CalraTorPaywallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used here only to return the root. onViewCreated binds the same view
        // again to reach its children.
        val binding = PurchaseReviewsBinding.bind(inflater.inflate(R.layout.paywalllib_fragment_paywall_social_proof, container, false))
        return binding.root
    }

    /**
     * Undoes the window changes from onViewCreated before the view goes away: content fits system
     * windows again, and each bar color is restored only if it was saved.
     */
    override fun onDestroyView() {
        //revert status bar and navigation bar color
        activity?.window?.let { window ->

            WindowCompat.setDecorFitsSystemWindows(window, true)

            if (savedStatusBarColor != STATUS_BAR_INVALID_COLOR) {
                window.statusBarColor = savedStatusBarColor
            }

            if (savedNavigationBarColor != NAVIGATION_BAR_INVALID_COLOR) {
                window.navigationBarColor = savedNavigationBarColor
            }
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment must not consume back presses, so the callback follows visibility and
        // takes back presses again once the fragment is shown.
        onBackPressedCallback?.isEnabled = !hidden
    }

    private val reviewAdapter = CalraTorReviewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PurchaseReviewsBinding.bind(view)

        // back pressed
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is ignored while a purchase runs, so the user cannot leave mid-flow.
                // Otherwise the close is logged and reported as Closed.
                if (!viewModel.isPurchaseInProgress) {
                    viewModel.logEvent("proBack")
                    publishResult(CalraTorPaywallFragmentResultAction.Closed)
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // new one is added each time the view is created.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback!!
        )

        // keeps the content fill the screen
        // udpates the navigation bar color
        activity?.window?.let { window ->

            savedStatusBarColor = window.statusBarColor
            // Saved before any change so that onDestroyView can restore exactly the earlier
            // colors.
            savedNavigationBarColor = window.navigationBarColor

            // False lets content draw behind the status and navigation bars. Spacing for the bars
            // is then handled through InsetsManager below.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT



            // The helper is called only on Android Q and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NavigationBarHelper.disableNavigationBarContrast(window)
            }

            // apply status bar icon colors
            WindowCompat.getInsetsController(window, binding.root).apply {
                // False makes the system draw light icons, which suit dark content behind the
                // transparent bars.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }

        // handle notches etc.
        InsetsManager.handleInsets(view, binding.spaceBottom, binding.spaceTop)

        // state
        collectStateFlow(viewModel.uiState, Lifecycle.State.RESUMED) { state ->
            if (state.purchaseResultState is PurchaseResultState.Completed &&
                state.purchaseResultState.purchaseResult is PurchaseResult.Success
            ) {
                // A completed, successful purchase closes the paywall as Purchased, and no views
                // are updated for that state.
                publishResult(CalraTorPaywallFragmentResultAction.Purchased)
            } else {
                with(reviewAdapter) {
                    // The list is replaced wholesale on every state, and notifyDataSetChanged
                    // rebinds every item instead of diffing.
                    items.clear()
                    items.addAll(state.reviewItems)
                    notifyDataSetChanged()
                }

                binding.recyclerViewReviews.setVisibility(state.contentVisibility)
                binding.layoutTrialSwitch.setVisibility(state.contentVisibility)

                // The title and leaf views stay INVISIBLE, keeping their space, while products are
                // Idle. In every other product state, including null, they are shown.
                if (state.productListState is ProductListState.Idle) {
                    binding.layoutLeafs.setVisibility(View.INVISIBLE)
                    binding.layoutTitleAndSubtitle.setVisibility(View.INVISIBLE)
                } else {
                    binding.layoutLeafs.setVisibility(View.VISIBLE)
                    binding.layoutTitleAndSubtitle.setVisibility(View.VISIBLE)
                }

                binding.tvNoPayment.setVisibility(state.trialSectionVisibility)
                binding.imgNoPayment.setVisibility(state.trialSectionVisibility)

                val isBillingUnavailable = state.isBillingUnavailable
                // A null product list state counts as not failed.
                val isProductListFailed = state.productListState?.isProductListFailed() ?: false

                // Example: billing available and product list failed gives VISIBLE. Any billing
                // problem hides this message and shows layoutPlayBillingProblem below instead.
                binding.tvNoConnection.setVisibility(
                    if (isBillingUnavailable || !isProductListFailed) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )

                binding.layoutPlayBillingProblem.setVisibility(
                    if (isBillingUnavailable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )

                // purchase 1 is fallback purchase, purchase 2 is main purchase
                binding.btnContinue.tag = if (isProductListFailed || isBillingUnavailable) {
                    "1" // fallback
                } else {
                    "2" // startPurchase
                }

                val trialOptionSelected = state.trialOptionSelected

                // Checked in order. Billing unavailable comes first. Next is the lack of a
                // non-empty product list from a Loaded Success result, which also covers Idle,
                // null and failed queries. A failed list comes last. Only when products are
                // present does the text follow the trial switch. Example: Loaded with Success but
                // an empty product list gives the error text.
                @StringRes val purchaseButtonText = when {
                    isBillingUnavailable -> R.string.paywalllib_reminder_purchase_btn_error
                    (state.productListState as? ProductListState.Loaded)
                        ?.queryResult?.let { it as? ProductResult.Success }
                        ?.productDetailData?.products?.takeIf { it.isNotEmpty() } == null -> {
                        R.string.paywalllib_reminder_purchase_btn_error
                    }
                    isProductListFailed -> R.string.paywalllib_reminder_purchase_btn_error
                    trialOptionSelected -> R.string.paywalllib_start_free_trial
                    else -> R.string.paywalllib_continue
                }
                binding.btnContinue.setText(purchaseButtonText)
                // The label follows trialOptionSelected from the state, the same flag that picks
                // the button text above.
                binding.tvTrialEnabled.setText(
                    if (trialOptionSelected) {
                        R.string.paywalllib_three_days_enabled
                    } else {
                        R.string.paywalllib_enable_free_trial
                    }
                )

                binding.loadingContainer.setVisibility(
                    if (state.isErrorState()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )

                binding.purchaseButtonLoadingContainer.setVisibility(
                    if (state.isErrorState()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }
        }

        // restore state
        collectStateFlow(viewModel.restoreStateFlow, Lifecycle.State.RESUMED) { restoreState ->

            viewModel.restoreStateHandled()

            //if the restore state is idle, do nothing
            if (restoreState == RestoreStatus.Idle) return@collectStateFlow

            //if the restore state is loading, show loading
            if (restoreState == RestoreStatus.Loading) {
                // A Loading status shows the overlay, and a Restored status hides it below.
                binding.loadingContainer.show()
            } else if (restoreState is RestoreStatus.Restored) {
                binding.loadingContainer.hide()
                // Only a successful restore closes the paywall, as Restored. A failed one shows a
                // toast and keeps the paywall open.
                if (restoreState.isSuccess) {
                    activity?.let { activity ->
                        activity?.showToast(R.string.subscription_restored)
                    }
                    publishResult(CalraTorPaywallFragmentResultAction.Restored)
                } else {
                    activity?.let { activity ->
                        activity?.showToast(R.string.no_active_subscription)
                    }
                }
            }
        }

        // reviews recycler view
        with(binding.recyclerViewReviews) {
            adapter = reviewAdapter
            // A horizontal layout manager that shrinks off-center reviews. The cast below works
            // because it extends LinearLayoutManager.
            layoutManager = ScalableLayoutManager(context = requireContext())

            // Sends each reported page index, as a string, with the reviewSwipe event.
            val onPageChanges: (index: Int) -> Unit = { index ->
                EventBox.sendEvent("reviewSwipe", "result" to index.toString())
            }

            val linearLayoutManager = layoutManager as LinearLayoutManager
            // last reported page, -1 until the first page change
            val lastPageIndex = Ref.IntRef()
            lastPageIndex.element = -1

            addOnScrollListener(
                PageChangeScrollListener(
                    linearLayoutManager,
                    lastPageIndex,
                    onPageChanges
                )
            )

            // snaps the scrolled reviews into place
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // click listeners
        binding.tvFreeTrialUIRestore.setOnClickListener(RestoreClickListener(fragment = this))
        // Privacy opens only while a context exists, but the event is logged on every click.
        binding.tvPrivacy.setOnClickListener { context?.let { LegalPages.openPrivacy(it) }; viewModel.logEvent("proPrivacy") }
        binding.tvTerms.setOnClickListener(ProTermsClickListener(fragment = this))
        binding.switchFreeTrial.setOnCheckedChangeListener(SwitchCheckedListener(fragment = this))
        binding.btnGoPlayStore.setOnClickListener(ContextActionClickListener(fragment = this))
        binding.imgClose.setOnClickListener(CloseClickListener(fragment = this))
        // The action is chosen from the tag that the uiState collector last wrote.
        binding.btnContinue.setOnClickListener { onPurchaseButtonClick(this, it) }
    }

    /**
     * Reads requestKey from the same argument parcel as onCreate and puts the action under the
     * result key. The listener registered for that requestKey receives it. A missing parcel throws
     * here too.
     */
    internal fun publishResult(action: CalraTorPaywallFragmentResultAction) {
        val requestKey = arguments?.getParcelable<CalraTorPaywallFragmentRequest>(
            ARGUMENT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_REQUEST
        )!!.requestKey

        setFragmentResult(
            requestKey,
            bundleOf(RESULT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_RESULT to action)
        )
    }

    companion object {
        private const val ARGUMENT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_REQUEST =
            "ARGUMENT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_REQUEST"
        private const val RESULT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_RESULT =
            "RESULT_KEY_SOCIAL_PROOF_PAYWALL_FRAGMENT_RESULT"

        // marks a window color that was not saved yet
        private const val STATUS_BAR_INVALID_COLOR = -9982
        private const val NAVIGATION_BAR_INVALID_COLOR = -9982

        /**
         * Ignored while a purchase runs. Tag "2" starts the purchase, but only while the fragment
         * still has an activity. Tag "1" calls loadData instead of buying; for example, after a
         * failed product query the click reloads. Any other or missing tag does nothing.
         */
        private fun onPurchaseButtonClick(fragment: CalraTorPaywallFragment, view: View) {
            if (fragment.viewModel.isPurchaseInProgress) return

            when (view.tag as? String) {
                "2" -> {
                    val activity = fragment.activity ?: return
                    fragment.viewModel.startPurchase(activity)
                }
                "1" -> {
                    fragment.viewModel.loadData()
                }
                else -> {
                    // no action
                }
            }
        }
    }
}
