/*
 * Runs a three-page onboarding pager and, when onboarding ends, decides which paywall to open or
 * whether to finish straight into the main screen. Pages can't be swiped; the continue button gets
 * a shared page counter to step through them. A back press logs completion and calls
 * onBoardingCompleted, which reads the first subscription state from PayBox and picks one of three
 * routes: a special-offer paywall, the A/B-chosen paywall from showPaywallForSubscription, or
 * OnboardingFinishRunnable. Every paywall goes through launchPaywall with the request key that the
 * result listener registered in onViewCreated waits on, and any result starts MainActivity and
 * finishes this activity.
 */
package cosplay.ai.art.generator.onboarding

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.ActionSplashToPaywall
import cosplay.ai.art.generator.onboarding.model.OnboardingStepData
import cosplay.ai.common.test.PaywallTestCountryPrice
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.core.test.OnboardingPaywallHandler
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.OnboardingPageBinding
import fragment.pager.FragmentListAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.userprefs.UserPreferences
import products.ProductRepository
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment<OnboardingPageBinding>() {

    /**
     * When isEnabled() is true, launchPaywall always forces the REMINDER id and REVIEWER type,
     * whatever the caller passed.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences

    /**
     * Picks the onboarding paywall variant; applyPaywallType must run before getCountryPrice is
     * read in showPaywallForSubscription.
     */
    @Inject
    lateinit var paywallTestGenerator: OnboardingPaywallHandler

    /**
     * Supplies the product ids a verified subscription must belong to before the special offer is
     * shown.
     */
    @Inject
    lateinit var subsInfoListProvider: ProductRepository

    override val viewModel: OnboardingViewModel by viewModels()

    override fun inflateBinding(): OnboardingPageBinding =
        OnboardingPageBinding.inflate(layoutInflater)

    var pageIndex = DEFAULT_VALUE

    /**
     * The subscription argument is not read; the route depends only on the preference flag and the
     * test handler's price.
     */
    fun showPaywallForSubscription(payboxInstance: SubscriptionData) {
        if (coreSharedPref.isEnabled()) {
            launchPaywall(
                paywallID = PaywallID.REMINDER,
                paywallOrigin = PaywallOrigin.ONBOARDING,
                coverImage = null,
                paywallType = PaywallType.PAYWALL_REVIEWER,
                tricky9Price = null
            )
        } else {
            // Called before getCountryPrice so the price read on the next line reflects the
            // applied variant.
            paywallTestGenerator.applyPaywallType()
            val testPrices = paywallTestGenerator.countryPrice
            // Tricky9 and any other non-null price both open WEEKLY_YEARLY_TRICKY_9 with that
            // price; only ZeroDueToday picks its own id. A null price means no price test, so the
            // plain weekly/yearly toggle paywall opens without a price.
            when (testPrices) {
                is PaywallTestCountryPrice.Tricky9 -> {
                    launchPaywall(
                        paywallID = PaywallID.WEEKLY_YEARLY_TRICKY_9,
                        paywallOrigin = PaywallOrigin.ONBOARDING,
                        coverImage = R.drawable.paywall_avatar,
                        paywallType = PaywallType.PAYWALL_TRICKY,
                        tricky9Price = testPrices
                    )
                }

                is PaywallTestCountryPrice.ZeroDueToday -> {
                    launchPaywall(
                        paywallID = PaywallID.WEEKLY_YEARLY_TRICKY_9_ZERO_TODAY,
                        paywallOrigin = PaywallOrigin.ONBOARDING,
                        coverImage = R.drawable.paywall_avatar,
                        paywallType = PaywallType.PAYWALL_TRICKY,
                        tricky9Price = testPrices
                    )
                }

                null -> {
                    launchPaywall(
                        paywallID = PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                        paywallOrigin = PaywallOrigin.ONBOARDING,
                        coverImage = R.drawable.paywall_avatar,
                        paywallType = PaywallType.PAYWALL_WEEKLY_YEARLY,
                        tricky9Price = null
                    )
                }

                else -> {
                    launchPaywall(
                        paywallID = PaywallID.WEEKLY_YEARLY_TRICKY_9,
                        paywallOrigin = PaywallOrigin.ONBOARDING,
                        coverImage = R.drawable.paywall_avatar,
                        paywallType = PaywallType.PAYWALL_TRICKY,
                        tricky9Price = testPrices
                    )
                }
            }
        }
    }


    fun launchPaywall(
        paywallID: PaywallID,
        paywallOrigin: PaywallOrigin,
        coverImage: Int?,
        paywallType: PaywallType,
        tricky9Price: PaywallTestCountryPrice?
    ) {
        // The flag is checked again here, so every caller, including the special-offer branch, is
        // redirected to REMINDER when it is on.
        val paywallId = if (coreSharedPref.isEnabled()) {
            PaywallID.REMINDER
        } else {
            paywallID
        }

        // The path type is fixed; no caller can choose it.
        val selectedPathType: PaywallPathType = PaywallPathType.UNDEFINED

        val selectedPaywallType = if (coreSharedPref.isEnabled()) {
            PaywallType.PAYWALL_REVIEWER
        } else {
            paywallType
        }

        // A null cover, as in the REMINDER branch, falls back to the paywall's default image.
        val imageRes = if (coverImage != null) {
            PaywallCoverImage.Resource(
                resourceId = coverImage
            )
        } else {
            PaywallCoverImage.Default
        }

        val paywallUiData = PaywallUiData.Default(
            imageRes, true
        )

        // The request key must match the one passed to setFragmentResultListener in onViewCreated,
        // or the result that sends the user on to MainActivity never arrives.
        val paywallRequestData = PaywallManagerFragmentRequest(
            requestKey = "ONBOARDING_PAYWALL_REQUEST",
            paywallID = paywallId,
            paywallOrigin = paywallOrigin,
            paywallPathType = selectedPathType,
            paywallType = selectedPaywallType,
            paywallUiData = paywallUiData,
            paywallTestCountryPrice = tricky9Price,
            filterID = null,
            shouldActivityNavigate = true
        )

        val action = ActionSplashToPaywall(
            paywallRequestData
        )

        // With no navigation controller the safe call does nothing, and the user stays on
        // onboarding.
        navigationController?.navigate(action)

    }

    fun onBoardingCompleted() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Takes only the first emission, a single snapshot of the subscription state, not
            // ongoing updates.
            val payboxInstance = PayBoxInstance.subscriptionsFlow.first()
            // The special offer needs a verified subscription that is lapsing or set not to renew
            // (grace, billing retry, voluntarily expired or auto-renew off) and whose product id
            // is one of the repository's ids. For example, a verified subscription with
            // ACTIVE_AUTO_REN_OFF on a listed product qualifies.
            val shouldShowSpecialOffer =
                payboxInstance is SubscriptionData.Verified && (payboxInstance.statusType == StatusType.IN_GRACE || payboxInstance.statusType == StatusType.EXPIRED_IN_RETRY || payboxInstance.statusType == StatusType.EXP_VOLUNTARILY || payboxInstance.statusType == StatusType.ACTIVE_AUTO_REN_OFF)
                        && subsInfoListProvider.getProductIds()
                    .contains(payboxInstance.productId)
            if (shouldShowSpecialOffer) {
                // With the flag on, showPaywallForSubscription leads to the REMINDER paywall, not
                // the special offer.
                if (coreSharedPref.isEnabled()) {
                    showPaywallForSubscription(payboxInstance)
                } else {
                    launchPaywall(
                        paywallID = PaywallID.YEARLY_SPECIAL_OFFER,
                        paywallOrigin = PaywallOrigin.HOME_UPGRADE,
                        coverImage = R.drawable.gift,
                        paywallType = PaywallType.PAYWALL_UPGRADE,
                        tricky9Price = null
                    )
                }
            } else {
                // Users without a valid subscription get the regular onboarding paywall;
                // subscribed users skip paywalls entirely.
                if (!payboxInstance.isValidSubscription()) {
                    showPaywallForSubscription(payboxInstance)
                } else {
                    // The finish step is posted to the UI thread with this fragment as its
                    // argument.
                    activity?.runOnUiThread(
                        OnboardingFinishRunnable(
                            fragment = this@OnboardingFragment
                        )
                    )
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Styling failures are swallowed so they can't block attaching the fragment.
        try {
            // Forces an opaque black navigation bar while onboarding is shown; onDetach restores
            // colorPrimary.
            requireActivity().window.navigationBarColor = Color.parseColor("#FF000000")

            // Only in light mode on API 30 and up: passing 0 as the appearance with each flag as
            // the mask clears that flag. This turns off light status and navigation bar icons so
            // they stay visible on the dark bars.
            requireContext().resources?.configuration?.let { config ->
                if ((config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireActivity().window.insetsController?.apply {
                            setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                            setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // System bar styling is best effort.
        }

        // Tying the callback to this fragment's lifecycle makes it intercept back only while the
        // fragment is started, and removes it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back does not leave onboarding; it counts as completing it and runs the same
                    // decision as the end of onboarding.
                    viewModel.analytics.logEventBreakOnb()
                    onBoardingCompleted()
                }
            })

    }

    override fun onDetach() {
        // Undoes the onAttach styling as best effort, sets the light status and navigation bar
        // flags back in light mode, and resets the bar color. Exceptions are ignored.
        try {
            requireContext().resources?.configuration?.let { config ->
                if ((config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireActivity().window.insetsController?.apply {
                            setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                            setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                            )
                        }
                    }
                }
            }
            requireActivity().window.navigationBarColor = ContextCompat.getColor(
                requireContext(), R.color.colorPrimary
            )
        } catch (e: Exception) { }
        // Called after the restore because requireActivity would throw once the fragment is
        // detached.
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.eventProvider.logEvent(null, "onbOpen")

        binding?.let {
            // Insets are only handled when the binding exists; WindowInsetsApplier receives the
            // binding to adjust its views.
            ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsApplier(it))
        }

        // Shared with the continue button's click listener.
        val currentPage = Ref.IntRef()
        // Starts at DEFAULT_VALUE (0) and is raised to 1 at once, so the first onbView event
        // reports page 1, which is one-based.
        currentPage.element = DEFAULT_VALUE
        currentPage.element++
        val bundle = Bundle()
        // The click listener keeps counting from this same IntRef, so later page numbers follow
        // from the value set here.
        bundle.putInt("page", currentPage.element)
        viewModel.analytics.eventProvider.logEvent(bundle, "onbView")

        // The default locale's layout direction is passed to the click listener, so paging can run
        // the right way in right-to-left languages.
        val isLtr =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
        binding?.continueBtn?.setOnClickListener(
            OnboardingNextClickListener(this, currentPage, isLtr)
        )
        binding?.onBoardingVP?.let { pager ->

            val onboardingFragmentPageAdapter = FragmentListAdapter(
                childFragmentManager, lifecycle
            ).also { adapter ->

                val items = adapter.fragments

                // Pages are added in display order; the page counter and this list must stay in
                // step.
                items.add(
                    OnboardingStepFragment.newInstance(
                        OnboardingStepData(
                            text = getString(R.string.my_future_baby_title),
                            resource = R.drawable.onboarding_image_1
                        )
                    )
                )

                items.add(
                    OnboardingStepFragment.newInstance(
                        OnboardingStepData(
                            text = getString(R.string.cartoon_character_title),
                            resource = R.drawable.onboarding_image_2
                        )
                    )
                )

                items.add(
                    OnboardingStepFragment.newInstance(
                        OnboardingStepData(
                            text = getString(R.string.ps_universe_title),
                            resource = R.drawable.onboarding_image_3
                        )
                    )
                )
            }

            // Swiping is disabled, so the continue button is the only way to change pages.
            pager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = onboardingFragmentPageAdapter
                isUserInputEnabled = false
            }
        }

        // The listener is registered on every view creation, before any paywall can return. It
        // reads the parcelable result action, but the same navigation follows whatever the action
        // is.
        setFragmentResultListener("ONBOARDING_PAYWALL_REQUEST") { _, bundle ->
            val resultAction =
                BundleCompat.getParcelable(
                    bundle,
                    "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
                    CosplayPaywallResultAction::class.java
                )

            val activity = requireActivity()
            // Starts MainActivity as single-top in a new task and forwards this activity's intent
            // data so a pending deep link reaches it. It then finishes the onboarding activity so
            // back can't return to it.
            activity.runOnUiThread {
                startActivity(Intent(
                    activity,
                    MainActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    data = activity.intent.data
                })
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Start value for page counters.
         */
        const val DEFAULT_VALUE = 0
    }

}
