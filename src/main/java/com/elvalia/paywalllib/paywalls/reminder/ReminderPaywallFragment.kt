/*
 * Shows the reminder paywall and reports its outcome back to the caller. onCreate reads a
 * parcelable request from the arguments and builds the view model from it. onViewCreated sets up
 * the window, the click listeners and two flow collectors that run only while the view is resumed.
 * The view-state collector sets the visibility of the loading, shimmer, Play Store and
 * no-connection groups and fills the step texts, button labels and prices from the loaded product.
 * Both collectors post a result through setResult, under the request's requestKey, after a
 * successful purchase or a restore that finds a pro user; onDestroyView puts the window flags and
 * bar colours back.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.product.SubscriptionPeriod
import app.paywall.ReminderPaywallBinding
import androidx.lifecycle.viewmodel.ViewModelInitializer
import cosplay.ai.core.extensions.openPlayStoreAccount
import legal.LegalPages
import cosplay.ai.uimodule.extensions.hide
import ui.helpers.invokeIfNull
import cosplay.ai.uimodule.extensions.show
import ui.helpers.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paywalllib.R

/**
 * Click and key listeners receive this fragment, and setResult is internal so those listeners and
 * this class can post results through it.
 */
internal class ReminderPaywallFragment : Fragment() {

    /**
     * Assigned in onCreate. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: ReminderPaywallViewModel
    /**
     * Created at most once per view, when the first state with visible progress arrives. It is
     * nulled in onDestroyView so that a recreated view registers a fresh listener.
     */
    internal var layoutListener: ScrollShadowLayoutListener? = null

    /**
     * Re-read from the arguments on every access, not cached. If the arguments or this key are
     * missing, the !! throws, and that happens on the first use in onCreate. The caller must store
     * the request under exactly this key.
     */
    private val request: ReminderPaywallFragmentRequest
        get() = arguments?.getParcelable<ReminderPaywallFragmentRequest>(
            "ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST"
        )!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The initializer receives the request, so the view model is built from the caller's
        // arguments. The provider is scoped to this fragment, so an instance that already exists
        // in its store is returned and the initializer does not run again.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.Factory.from(ViewModelInitializer(ReminderPaywallViewModel::class.java, ReminderPaywallViewModelInitializer(request)))
        ).get(ReminderPaywallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        val binding = ReminderPaywallBinding.bind(
            inflater.inflate(
                R.layout.paywalllib_fragment_paywall_reminder, container, false
            )
        )
        // The root must be focusable in touch mode and hold focus, or the key listener set on it
        // would not receive key events.
        with(binding.root) {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(ReminderPaywallKeyListener(this@ReminderPaywallFragment))
        }

        return binding.root
    }

    /**
     * Undoes what onViewCreated did to the window before super runs. Decor fitting is restored
     * only when this screen turned it off, and the bar colours return to the home background
     * colour.
     */
    override fun onDestroyView() {
        layoutListener = null
        if (request.handleInsets) {
            activity?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
        }
        applyWindowColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.home_background_color
            )
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ReminderPaywallBinding.bind(view)

        // When handleInsets is set, content is drawn behind the system bars. The bars use light
        // icons for the dark background, and the insets listener is handed the binding so it can
        // adjust the layout.
        if (request.handleInsets) {
            val rootView = binding.root
            activity?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, rootView).apply {
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView,
                ReminderWindowInsetsListener(binding)
            )
        }

        // The dark paywall colour goes to the navigation bar. The status bar gets it too, unless
        // handleInsets made it transparent (see applyWindowColor).
        applyWindowColor(Color.parseColor("#111111"))

        savedInstanceState.invokeIfNull {
            viewModel.sendEventOnPaywallViewed("reminder")
        }
        binding.imgClose.setOnClickListener(ReminderCloseClickListener(this))
        binding.btnPurchase.setOnClickListener(ReminderPurchaseClickListener(this))
        binding.tvFreeTrialUIRestore.setOnClickListener(ReminderPaywallCloseClickListener(this))
        // The legal links and the Play Store button (the reminder branches of the shared click
        // listeners): each opens its page outside the app.
        binding.tvPrivacy.setOnClickListener { context?.let { LegalPages.openPrivacy(it) } }
        binding.tvTerms.setOnClickListener { context?.let { LegalPages.openTerms(it) } }
        binding.btnGoPlayStore.setOnClickListener { context?.openPlayStoreAccount() }
        // The shimmer starts at once. It is stopped in the state collector and nothing in this
        // class restarts it for the same view.
        binding.shimmerFrameLayout.startShimmer()


        // Collection is cancelled when the view leaves RESUMED and starts again on resume, so each
        // resume re-applies the current state to the views.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The whole screen is redrawn from each emitted state; no view keeps values from
                // an earlier emission.
                viewModel.viewStateFlow.collectLatest { viewState ->
                    if (viewState.retryVisibility == View.GONE) {
                        // Stops the animation once the retry/shimmer views are gone. The
                        // visibility itself is set further down from the same field.
                        binding.shimmerFrameLayout.stopShimmer()
                    }

                    // The null check keeps later emissions from adding the layout listener again
                    // to the scroll view's tree observer.
                    if (viewState.progressVisibility == View.VISIBLE && layoutListener == null) {
                        layoutListener = ScrollShadowLayoutListener(
                            binding = binding,
                            fragment = this@ReminderPaywallFragment
                        )
                        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                            layoutListener
                        )
                    }

                    with(binding) {
                        val productListState = viewState.productListState
                        val isFreeTrial = viewState.hasFreeTrial
                        val isBillingUnavailable = viewState.isBillingUnavailable

                        // The two groups never show together. For example, billing unavailable
                        // plus a query error shows only the Play Store group, while billing
                        // available plus a query error shows only the no-connection group.
                        groupPlayStore.isVisible = isBillingUnavailable
                        val showNoConnection =
                            isBillingUnavailable.not() && (productListState != null && productListState.isQueryError())
                        groupNoConnection.isVisible = showNoConnection
                        // Loaded content and shimmer follow two separate visibilities from the
                        // state, so the view model decides which of them is shown.
                        groupProductLoadedUI.visibility = viewState.progressVisibility
                        shimmerGradientBg.visibility = viewState.retryVisibility
                        shimmerFrameLayout.visibility = viewState.retryVisibility

                        val context = requireContext()
                        // Every step image and text below picks one of two resources from the same
                        // hasFreeTrial flag, so both variants change together.
                        val tvTitleText =
                            if (isFreeTrial) context.getString(R.string.paywalllib_reminder_free_trial_title) else context.getString(
                                R.string.paywalllib_reminder_no_trial_title
                            )
                        tvTitle.text = tvTitleText
                        imgFirstStep.setImageResource(
                            if (isFreeTrial) R.drawable.paywalllib_ic_lock
                            else R.drawable.paywalllib_ic_endless
                        )
                        tvFirstStepTitle.text =
                            if (isFreeTrial) context.getString(R.string.paywalllib_reminder_lock_title) else context.getString(
                                R.string.paywalllib_reminder_no_trial_step1_title
                            )
                        tvFirstStepSubTitle.text =
                            if (isFreeTrial) context.getString(R.string.paywalllib_reminder_lock_subtitle) else context.getString(
                                R.string.paywalllib_reminder_no_trial_step1_subtitle
                            )
                        imgSecondStep.setImageResource(
                            if (isFreeTrial) R.drawable.paywalllib_ic_notification
                            else R.drawable.paywalllib_ic_watermark
                        )
                        // Passes half the trial length using integer division. For example, 7
                        // trial days gives "3" and 3 gives "1". With no loaded product the days
                        // fall back to 0, which gives "0".
                        tvSecondStepTitle.text = if (isFreeTrial) {
                            context.getString(
                                R.string.paywalllib_reminder_star_and_notification_title,
                                ((productListState?.getLoadedProduct()?.freeTrialDays
                                    ?: 0) / 2).toString()
                            )
                        } else {
                            context.getString(R.string.paywalllib_reminder_no_trial_step2_title)
                        }
                        tvSecondStepSubTitle.text =
                            if (isFreeTrial) context.getString(R.string.paywalllib_reminder_notification_subtitle) else context.getString(
                                R.string.paywalllib_reminder_no_trial_step2_subtitle
                            )
                        imgThirdStep.setImageResource(
                            if (isFreeTrial) R.drawable.paywalllib_ic_star
                            else R.drawable.paywalllib_ic_ad
                        )
                        // Uses the same string resource as the second step but with the full trial
                        // length, so 7 trial days gives "7" here against "3" above.
                        tvThirdStepTitle.text = if (isFreeTrial) {
                            context.getString(
                                R.string.paywalllib_reminder_star_and_notification_title,
                                (productListState?.getLoadedProduct()?.freeTrialDays
                                    ?: 0).toString()
                            )
                        } else {
                            context.getString(R.string.paywalllib_reminder_no_trial_step3_title)
                        }
                        tvThirdStepSubTitle.text =
                            if (isFreeTrial) context.getString(R.string.paywalllib_reminder_star_subtitle) else context.getString(
                                R.string.paywalllib_reminder_no_trial_step3_subtitle
                            )

                        // "1" when c(productListState) holds or the user is pro, otherwise "2". Unlike
                        // purchaseString, a product with no details still gets "2".
                        val loadingState = when {
                            (productListState != null && productListState.isQueryError())
                                    || isBillingUnavailable -> {
                                "1"
                            }

                            else -> {
                                "2"
                            }
                        }

                        // Rewritten on every state, so the tag always matches the latest productListState
                        // and pro status.
                        btnPurchase.tag = loadingState

                        // The when is checked top to bottom: no product, then query error, then
                        // billing unavailable all give the error label before trial and period are
                        // looked at. Because productDetails is a local val, the null check in the
                        // first branch smart-casts it to non-null in the weekly branch.
                        val productDetails = productListState?.getLoadedProduct()
                        val purchaseString = when {
                            productDetails == null -> resources.getString(R.string.paywalllib_reminder_purchase_btn_error)
                            productListState?.isQueryError() == true -> resources.getString(
                                R.string.paywalllib_reminder_purchase_btn_error
                            )

                            isBillingUnavailable -> resources.getString(R.string.paywalllib_reminder_purchase_btn_error)
                            isFreeTrial -> when (productListState?.getLoadedProduct()?.subscriptionPeriod) {
                                // The weekly label shows the actual trial days. For example,
                                // freeTrialDays 3 gives "3".
                                SubscriptionPeriod.WEEKLY -> context.getString(
                                    R.string.paywalllib_reminder_purchase_btn_weekly_free_trial,
                                    productDetails.freeTrialDays.toString()
                                )

                                // The yearly trial label always receives "1", whatever
                                // freeTrialDays holds.
                                SubscriptionPeriod.YEARLY -> context.getString(
                                    R.string.paywalllib_reminder_purchase_btn_yearly_free_trial,
                                    "1"
                                )

                                else -> context.getString(R.string.paywalllib_reminder_purchase_btn_no_free_trial)
                            }

                            else -> resources.getString(R.string.paywalllib_reminder_purchase_btn_no_free_trial)
                        }
                        textViewPurchasePrimary.text = purchaseString
                        // The "then price" line exists only for weekly or yearly free-trial
                        // products. Any other period, or no trial at all, gives an empty string.
                        val leftUpperText = if (isFreeTrial) {
                            when (productListState?.getLoadedProduct()?.subscriptionPeriod) {
                                SubscriptionPeriod.WEEKLY -> context.getString(
                                    R.string.paywalllib_reminder_then_weekly_price,
                                    productListState?.getLoadedProduct().formatPrice()
                                )

                                SubscriptionPeriod.YEARLY -> context.getString(
                                    R.string.paywalllib_reminder_then_yearly_price,
                                    productListState?.getLoadedProduct().formatPrice()
                                )

                                else -> {
                                    ""
                                }
                            }
                        } else {
                            ""
                        }
                        textViewPurchaseSecondary.text = leftUpperText
                        // Shown only when product details exist, c(productListState) is false, the user
                        // is not pro and there is a free trial. These are the same cases in which
                        // purchaseString is neither the error text nor the no-trial text.
                        textViewPurchaseSecondary.isVisible =
                            (productListState?.getLoadedProduct() == null || productListState?.isQueryError() == true
                                    || isBillingUnavailable || isFreeTrial.not())
                                .not()

                        // Built only while loaded content is visible, otherwise cleared. The
                        // period word is empty for periods other than weekly and yearly, so the
                        // resource is then formatted with an empty second argument.
                        val formattedPrice = if (viewState.progressVisibility == View.VISIBLE) {
                            val priceValue = productListState?.getLoadedProduct().formatPrice()
                            val readablePrice = when (productListState?.getLoadedProduct()?.subscriptionPeriod) {
                                SubscriptionPeriod.WEEKLY -> context.getString(
                                    R.string.paywalllib_week
                                )
                                SubscriptionPeriod.YEARLY -> context.getString(
                                    R.string.paywalllib_year
                                )
                                else -> {
                                    ""
                                }
                            }
                            if (viewState.hasFreeTrial) {
                                context.getString(
                                    R.string.paywalllib_reminder_offer_information_free_trial,
                                    priceValue, readablePrice
                                )
                            } else {
                                context.getString(
                                    R.string.paywalllib_reminder_offer_information_no_free_trial,
                                    priceValue, readablePrice
                                )
                            }
                        } else {
                            ""
                        }
                        textViewOfferInformation.text = formattedPrice

                        // Shows the button's loading container while the purchase state is Idle or
                        // while the product list is still Loading.
                        val isAnyPurchaseInFlight =
                            viewState.purchaseResultState is PurchaseResultState.Idle || productListState is ProductListState.Loading
                        purchaseButtonLoadingContainer.isVisible = isAnyPurchaseInFlight

                        // The price line is chosen by period alone, without the trial flag. It is
                        // empty when there is no product or the period is neither weekly nor
                        // yearly.
                        tvReadablePrice.text = when (productListState?.getLoadedProduct()?.subscriptionPeriod) {
                            SubscriptionPeriod.WEEKLY -> context.getString(
                                R.string.paywalllib_reminder_weekly_price,
                                productListState?.getLoadedProduct().formatPrice()
                            )

                            SubscriptionPeriod.YEARLY -> context.getString(
                                R.string.paywalllib_reminder_yearly_price,
                                productListState?.getLoadedProduct().formatPrice()
                            )

                            else -> {
                                ""
                            }
                        }
                        // The trial days fall back to 0 here as well, but the text is only
                        // produced when the state reports a free trial.
                        tvFreeTrialInfo.text = if (isFreeTrial) {
                            resources.getString(
                                R.string.paywalllib_reminder_free_trial_info,
                                (productListState?.getLoadedProduct()?.freeTrialDays
                                    ?: 0).toString()
                            )
                        } else {
                            ""
                        }

                        // The restore collector below also shows and hides this container, so
                        // whichever collector writes last decides what is visible.
                        loadingContainer.isVisible = viewState.purchaseResultState is PurchaseResultState.Idle

                        // The safe cast gives null for any purchase state other than Completed, so
                        // only a completed Success posts Purchased. Every emission that still
                        // carries that completed success calls setResult again.
                        val finalState = (viewState.purchaseResultState as? PurchaseResultState.Completed)?.purchaseResult
                        if (finalState is PurchaseResult.Success) {
                            setResult(ReminderPaywallResultAction.Purchased)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The view model's restore state is cleared before the value is handled. The when
                // below works on the value already received in restoreState.
                viewModel.restoreState.collectLatest { restoreState ->
                    viewModel.clearRestoreState()

                    when (restoreState) {
                        is ReminderPaywallState.Idle -> {
                        }

                        is ReminderPaywallState.Loading -> {
                            // Loading shows the same overlay used for purchases. Only the Restored
                            // branch hides it again.
                            binding.loadingContainer.show()
                        }

                        is ReminderPaywallState.Restored -> {
                            binding.loadingContainer.hide()

                            // Only a pro user produces a result, and Restored closes the flow for
                            // the caller. Otherwise a toast is shown and the paywall stays open.
                            if (restoreState.isUserPro) {
                                activity?.let {
                                    it.showToast(R.string.subscription_restored)
                                }

                                setResult(ReminderPaywallResultAction.Restored)
                            } else {
                                activity?.let {
                                    it.showToast(R.string.no_active_subscription)
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * The caller must listen on request.requestKey and read the parcelable under the fixed key
     * below. Both the purchase and the restore paths use this method.
     */
    internal fun setResult(reminderPaywallFragmentResult: ReminderPaywallResultAction) {
        setFragmentResult(
            request.requestKey,
            Bundle().apply {
                putParcelable(
                    "RESULT_KEY_REMINDER_PAYWALL_FRAGMENT_RESULT",
                    reminderPaywallFragmentResult
                )
            }
        )
    }

    /**
     * Does nothing when the fragment has no activity. With handleInsets the status bar stays
     * transparent so content drawn behind it shows through, while the navigation bar always takes
     * the given colour.
     */
    private fun applyWindowColor(@ColorInt color: Int) {
        activity?.window?.let { window ->
            window.statusBarColor = if (request.handleInsets) Color.TRANSPARENT else color
            window.navigationBarColor = color
        }
    }
}
