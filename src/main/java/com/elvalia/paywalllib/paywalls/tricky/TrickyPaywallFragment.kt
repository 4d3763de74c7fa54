/*
 * Shows a full-screen paywall driven by a TrickyPaywallFragmentRequest read from the fragment
 * arguments and by a TrickyPaywallViewModel built from that same request. onViewCreated saves the
 * system bar colors and makes the bars transparent, picks one of three cover layouts, and collects
 * the view model's UI and restore flows only while resumed, mapping each emission onto view
 * visibilities and texts. Outcomes (Closed, Purchased, Restored) leave through setFragmentResult
 * under the request's own requestKey, so a caller listens for that key and not a fixed one.
 * onDestroyView undoes the window changes and stops the shimmer placeholder.
 */
package com.elvalia.paywalllib.paywalls.tricky

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.elvalia.paywalllib.common.extensions.collectStateFlow
import com.elvalia.paywalllib.common.inset.InsetsManager
import com.elvalia.paywalllib.paywalls.hidden.NavigationBarHelper
import app.R
import app.paywall.PurchaseMainBinding
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.show
import ui.helpers.showToast
import cosplay.ai.uimodule.extensions.visible
import java.text.NumberFormat
import java.util.Currency

class TrickyPaywallFragment : Fragment() {

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TrickyPaywallViewModel
    /**
     * Kept in a field so onHiddenChanged can toggle it after onViewCreated has registered it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Both start at UNSET_COLOR and are captured in onViewCreated; onDestroyView restores a bar
     * color only if it was captured.
     */
    private var savedStatusBarColor = UNSET_COLOR
    private var savedNavigationBarColor = UNSET_COLOR
    /**
     * Set only for the SingleRemote cover, so onDestroyView can stop its animation.
     */
    private var shimmerDrawable: ShimmerDrawable? = null

    /**
     * Read again from the arguments Bundle on every access; the !! throws NullPointerException if
     * the fragment was created without this argument.
     */
    private val request: TrickyPaywallFragmentRequest
        get() = arguments?.getParcelable<TrickyPaywallFragmentRequest>(ARGUMENT_KEY_TRICKY_PAYWALL_FRAGMENT_REQUEST)!!

    /**
     * Each call posts a new result; the Bundle carries the action under
     * RESULT_KEY_TRICKY_PAYWALL_FRAGMENT_RESULT.
     */
    private fun sendResult(action: TrickyPaywallFragmentResultAction) {
        setFragmentResult(
            request.requestKey,
            bundleOf(RESULT_KEY_TRICKY_PAYWALL_FRAGMENT_RESULT to action)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory hands the request to the view model initializer; ViewModelProvider reuses an
        // existing instance for this fragment, so the initializer runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory { initializer(TrickyPaywallViewModel.initializer(fragmentRequest = request)) }
        )[TrickyPaywallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val binding = PurchaseMainBinding.bind(
            inflater.inflate(
                R.layout.paywalllib_fragment_paywall_tricky,
                container,
                false /* attachToRoot */
            )
        )
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
        return binding.root
    }

    /**
     * Decor fitting is turned back on unconditionally, while each bar color is written back only
     * if onViewCreated saved it.
     */
    override fun onDestroyView() {
        (activity)?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            if (savedStatusBarColor != UNSET_COLOR) {
                window.statusBarColor = savedStatusBarColor
            }
            if (savedNavigationBarColor != UNSET_COLOR) {
                window.navigationBarColor = savedNavigationBarColor
            }
        }

        // Stops the animation and detaches the shimmer once the image view it was placed in is
        // going away.
        shimmerDrawable?.stopShimmer()
        shimmerDrawable?.setShimmer(null)

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // A hidden fragment stays attached, so disabling the callback lets back presses reach
        // other handlers while it is hidden.
        backPressedCallback?.isEnabled = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PurchaseMainBinding.bind(view)

        //back press callback
        backPressedCallback = object : OnBackPressedCallback(true) {
            // While a purchase is running the callback stays enabled and does nothing, so the back
            // press is consumed and goes no further.
            override fun handleOnBackPressed() {
                if (!viewModel.isPurchasing) {
                    // Disabled first so a second press, made before the caller removes this
                    // screen, falls through instead of sending another Closed result.
                    backPressedCallback?.isEnabled = false
                    viewModel.sendAnalyticsEvent("proBack")
                    sendResult(TrickyPaywallFragmentResultAction.Closed)
                }
            }
        }
        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed and a recreated
        // view registers a fresh callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

        //make status and navigation bars transparent
        (activity)?.window?.let { window ->
            savedStatusBarColor = window.statusBarColor
            // The current colors are captured before they are overwritten below.
            savedNavigationBarColor = window.navigationBarColor

            // Lets content draw behind the bars; InsetsManager then provides the bar space through
            // spaceTop and spaceBottom.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            // Called only on API 29 and above, the level at which navigation bar contrast
            // enforcement was added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NavigationBarHelper.disableNavigationBarContrast(window)
            }
            WindowInsetsControllerCompat(window, binding.root).apply {
                // False selects light icons for both the status and navigation bars.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }

        //handle insets
        InsetsManager.handleInsets(
            view = view,
            bottomSpace = binding.spaceBottom,
            topSpace = binding.spaceTop
        )

        //configure play card bg
        binding.viewPlayStoreCardBg.let { view ->
            val appearance = ShapeAppearanceModel.Builder(view.shapeAppearanceModel)
            // Builds on the view's existing shape model and replaces only the corner size, taken
            // from a dimension resource, so other shape settings are kept.
            appearance.setAllCornerSizes(
                resources.getDimensionPixelSize(R.dimen.paywalllib_tricky_play_store_bg_corner_radius).toFloat()
            )
            view.shapeAppearanceModel = appearance.build()
        }

        //collect cover image from request
        when (val coverImageData = request.coverImageData) {
            is TrickyPaywallFragmentRequest.CoverImageData.BeforeAfter -> {
                // Each branch shows one cover layout: the before and after pair with its divider
                // here, imgSingle in the other two branches.
                binding.imgBefore.visible()
                binding.imgAfter.visible()
                binding.imgDivider.visible()
                binding.imgSingle.invisible()
                Glide.with(view).load(coverImageData.beforeImage).into(binding.imgBefore)
                Glide.with(view).load(coverImageData.afterImage).into(binding.imgAfter)
            }
            is TrickyPaywallFragmentRequest.CoverImageData.Single -> {
                binding.imgBefore.invisible()
                binding.imgAfter.invisible()
                binding.imgDivider.invisible()
                binding.imgSingle.visible()
                Glide.with(view).load(coverImageData.imageResId).into(binding.imgSingle)
            }
            is TrickyPaywallFragmentRequest.CoverImageData.SingleRemote -> {
                binding.imgBefore.invisible()
                binding.imgAfter.invisible()
                binding.imgDivider.invisible()
                binding.imgSingle.visible()
                // Dark gray base with a white highlight sweeping left to right over 1500 ms,
                // started automatically.
                val shimmer = Shimmer.ColorHighlightBuilder()
                    .setBaseColor(Color.DKGRAY)
                    .setBaseAlpha(1F)
                    .setHighlightColor(Color.WHITE)
                    .setHighlightAlpha(0.7F)
                    .setDuration(1500)
                    .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    .setAutoStart(true)
                    .build()
                shimmerDrawable = ShimmerDrawable().apply {
                    setShimmer(shimmer)
                }
                // The same drawable serves as placeholder and error image, so a failed load keeps
                // showing the shimmer.
                Glide.with(view)
                    .load(coverImageData.imageUrl)
                    .placeholder(shimmerDrawable)
                    .error(shimmerDrawable)
                    .into(binding.imgSingle)
            }
        }

        // set texts
        binding.tvTitle.text = resources.getString(
            R.string.paywalllib_hidden_paywall_title,
            getString(R.string.app_name)
        )

        // Each emission either ends the screen with Purchased (success or already purchased) or
        // redraws every section below from that one state.
        collectStateFlow(
            flow = viewModel.uiStateFlow,
            state = Lifecycle.State.RESUMED
        ) { tricklyPaywallViewState ->
            if (tricklyPaywallViewState.purchaseResultState?.isPurchaseSuccess() == true ||
                tricklyPaywallViewState.purchaseResultState?.isAlreadyPurchased() == true
            ) {
                //on reminder purchase success exit
                sendResult(TrickyPaywallFragmentResultAction.Purchased)
            } else {
                //set loaded ui group visibility
                binding.groupLoadedUi.visibility = tricklyPaywallViewState.actionMode
                //set bullets visibility
                if (tricklyPaywallViewState.actionMode == View.VISIBLE) {
                    // Bullets show only when the loaded group is visible and the request enables
                    // them; in every other case they are hidden.
                    if (request.isBulletEnabled) {
                        binding.layoutBullets.show()
                    } else {
                        binding.layoutBullets.hide()
                    }
                } else {
                    binding.layoutBullets.hide()
                }
                // When actionMode is not VISIBLE the four trial texts keep whatever visibility
                // they last had.
                if (tricklyPaywallViewState.actionMode == View.VISIBLE) {
                    if (tricklyPaywallViewState.trialOptionSelected) {
                        binding.tvTrialEnabled.visible()
                        binding.tvTrialDisabled.gone()
                        binding.textViewNotSureYet.gone()
                        binding.textViewZeroDueToday.visible()
                    } else {
                        binding.tvTrialEnabled.gone()
                        binding.tvTrialDisabled.visible()
                        binding.textViewNotSureYet.visible()
                        binding.textViewZeroDueToday.invisible()
                    }
                }
                // Example: trial selected and a first product priced in EUR gives a zero euro
                // amount formatted for the device locale inside paywalllib_zero_due_today; trial
                // off, or no products, gives an empty string.
                binding.textViewZeroDueToday.text = requireContext().let {
                    if (tricklyPaywallViewState.trialOptionSelected) {
                        tricklyPaywallViewState.productListState?.extractProducts()?.firstOrNull()
                            ?.let { productItemModel ->
                                val currency = Currency.getInstance(productItemModel.priceCurrency)
                                // Separators and symbol placement follow the default locale; only
                                // the currency comes from the product, and an unknown currency
                                // code makes Currency.getInstance throw.
                                val format = NumberFormat.getCurrencyInstance()
                                format.maximumFractionDigits = 2
                                format.currency = currency
                                val formatted = format.format(0L)
                                it.getString(R.string.paywalllib_zero_due_today, formatted)
                            }
                    } else {
                        null
                    }
                } ?: ""

                // Visible only when billing is available and the product query has failed; a null
                // productListState counts as not failed and hides the group.
                binding.groupNoConnection.visibility =
                    if (tricklyPaywallViewState.isBillingUnavailable || tricklyPaywallViewState.productListState?.isProductQueryFailed() != true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Shown exactly when billing is unavailable, which is also the case where the
                // no-connection group is hidden, so the two are never visible together.
                binding.groupPlayStore.visibility = if (tricklyPaywallViewState.isBillingUnavailable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // "1" when the product query failed or billing is unavailable, otherwise "2"; the
                // button label below uses these same two conditions plus a null product list.
                binding.btnContinue.tag = if (tricklyPaywallViewState.productListState?.isProductQueryFailed() == true || tricklyPaywallViewState.isBillingUnavailable) {
                    "1"
                } else {
                    "2"
                }
                val isPurchaseStateIdle = tricklyPaywallViewState.purchaseResultState?.isIdle
                // Visible only when purchaseResultState reports isIdle true; a null state hides
                // it.
                binding.loadingContainer.visibility = if (isPurchaseStateIdle == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Visible if either the purchase state or the product list state is idle; null
                // states count as not idle.
                binding.purchaseButtonLoadingContainer.visibility =
                    if (tricklyPaywallViewState.purchaseResultState?.isIdle == true ||
                        tricklyPaywallViewState.productListState?.isIdle == true
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Billing unavailable, a null product list and a failed query each give the error
                // label, checked in that order; only when all pass does the trial choice pick
                // between free trial and continue.
                binding.btnContinue.text = if (tricklyPaywallViewState.isBillingUnavailable) {
                    getString(R.string.paywalllib_reminder_purchase_btn_error)
                } else {
                    val productList = tricklyPaywallViewState.productListState?.extractProducts()
                    if (productList == null) {
                        getString(R.string.paywalllib_reminder_purchase_btn_error)
                    } else {
                        if (tricklyPaywallViewState.productListState?.isProductQueryFailed() == true) {
                            getString(R.string.paywalllib_reminder_purchase_btn_error)
                        } else {
                            if (tricklyPaywallViewState.trialOptionSelected) {
                                getString(R.string.paywalllib_start_free_trial)
                            } else {
                                getString(R.string.paywalllib_continue)
                            }
                        }
                    }
                }

                // Set text
                binding.textViewJoinAmongFans.text = requireContext().let {
                    // When userIdentifier is null the string gets the literal "1000000" instead.
                    it.getString(R.string.paywalllib_tricky_join_among_fans, tricklyPaywallViewState.userIdentifier ?: "1000000")
                }
            }
        }

        // Collected separately from the UI state; restoreStateHandled is called before acting on
        // every emission, Idle included.
        collectStateFlow(
            flow = viewModel.restoreStateFlow,
            state = Lifecycle.State.RESUMED
        ) { restoreState ->
            viewModel.restoreStateHandled()

            when (restoreState) {
                RestoreState.Idle -> {
                    //no op.
                }
                RestoreState.Loading -> {
                    // This flow and the UI state flow both set loadingContainer, so whichever
                    // emits last decides whether it shows.
                    binding.loadingContainer.show()
                }
                is RestoreState.Result -> {
                    binding.loadingContainer.hide()
                    // Only a successful restore closes the screen with Restored; a failed one
                    // shows a toast and leaves the paywall open.
                    if (restoreState.isRestored) {
                        activity?.showToast(R.string.subscription_restored)
                        sendResult(TrickyPaywallFragmentResultAction.Restored)
                    } else {
                        activity?.showToast(R.string.no_active_subscription)
                    }
                }
            }
        }

        //add click listeners
        binding.tvRestore.setOnClickListener(RestoreOrReplaceClickListener(this@TrickyPaywallFragment, 0))
        // Each listener receives this fragment and a 0 argument; the click handling is in those
        // listener classes.
        binding.tvPrivacy.setOnClickListener(PrivacyClickListener(this@TrickyPaywallFragment, 0))
        binding.tvTerms.setOnClickListener(TermsOrCancelClickListener(this@TrickyPaywallFragment, 0))
        binding.switchFreeTrial.setOnCheckedChangeListener(SwitchChangeListener(this@TrickyPaywallFragment))
        binding.btnGoPlayStore.setOnClickListener(FragmentClickListener(this@TrickyPaywallFragment, 0))
        // The close icon sends the same close event and Closed result as back, but ignores
        // isPurchasing.
        binding.imgClose.setOnClickListener(View.OnClickListener {
            viewModel.sendAnalyticsEvent("proBack")
            sendResult(TrickyPaywallFragmentResultAction.Closed)
        })

        // On purchase button click
        binding.btnContinue.setOnClickListener(TrickyClickListener(this@TrickyPaywallFragment, 0))
    }

    /**
     * The keys are private, so code outside this class that builds the arguments or reads the
     * result must use the same string literals.
     */
    companion object {
        private const val ARGUMENT_KEY_TRICKY_PAYWALL_FRAGMENT_REQUEST = "ARGUMENT_KEY_TRICKY_PAYWALL_FRAGMENT_REQUEST"
        private const val RESULT_KEY_TRICKY_PAYWALL_FRAGMENT_RESULT = "RESULT_KEY_TRICKY_PAYWALL_FRAGMENT_RESULT"

        // Marks a bar color that has not been saved yet
        private const val UNSET_COLOR = -9982
    }
}
