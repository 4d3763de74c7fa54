/*
 * Runs onboarding in three stages: a survey child fragment, then a check of the cached
 * subscription, then a paywall or a handoff. When the survey posts its result, onBoardingCompleted
 * reads the first subscription state and picks an upgrade offer, the onboarding paywall, or a task
 * on the activity's UI thread. The paywall choice depends on the reviewer flag, the country-price
 * variant from OnboardingPaywallHandler, and whether the stored country is US or tier one. Every
 * paywall is opened through openPaywall under one request key. The fragment listens on that same
 * key and, on any result, restarts MainActivity and finishes the current activity.
 */
package cosplay.ai.art.generator.onboarding

import ai.FragmentOnboardingManagerBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import products.ProductRepository
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingSurveyFragment
import com.elvalia.surveylibnew.newsurvey.onboarding.model.OnboardingSurveyFragmentData
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.ActionSplashToPaywall
import cosplay.ai.common.test.PaywallTestCountryPrice
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.core.extensions.replaceFragment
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
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.userprefs.UserPreferences

@AndroidEntryPoint
class OnboardingFragmentManager : Hilt_OnboardingFragmentManager<FragmentOnboardingManagerBinding>() {

    /**
     * Holds the reviewer flag (isEnabled) and the stored country (myCountry). Both are read fresh
     * at each decision, not cached here.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences

    /**
     * Used only for its tier-one country list, which decides between the TIER_1 and EXTIER_1
     * paywall IDs.
     */
    @Inject
    lateinit var subscriptionInfoListProvider: ProductRepository

    /**
     * Fulfils the base class's viewModel member; viewModels() creates it lazily, scoped to this
     * fragment.
     */
    override val viewModel by viewModels<OnboardingViewModel>()

    /**
     * Its countryPrice is read right after applyPaywallType(), so the variant is settled before it
     * is used.
     */
    @Inject
    lateinit var paywallTestGenerator: OnboardingPaywallHandler

    /**
     * Its productIds decide whether a cached subscription belongs to a known product in
     * onBoardingCompleted.
     */
    @Inject
    lateinit var subsInfoListProvider: ProductRepository

    override fun inflateBinding(): FragmentOnboardingManagerBinding {
        return FragmentOnboardingManagerBinding.inflate(layoutInflater)
    }

    /**
     * Chooses which onboarding paywall to show. Reviewers always get REMINDER with the reviewer
     * type; everyone else gets a layout chosen by the country-price variant.
     */
    fun showOnboardingPaywall() {
        if (coreSharedPref.isEnabled()) {
            openPaywall(
                PaywallID.REMINDER,
                PaywallOrigin.ONBOARDING,
                null,
                PaywallType.PAYWALL_REVIEWER
            )
        } else {
            // This must run before countryPrice is read, because the when below branches on the
            // value it leaves behind.
            paywallTestGenerator.applyPaywallType()
            when (val countryPrice = paywallTestGenerator.countryPrice) {
                is PaywallTestCountryPrice.TrickyNoBullet -> {

                    // US always counts as tier one. Any other country is tier one only if the
                    // repository's list contains it. For example, a country in the list gets the
                    // TIER_1 ID, and one missing from it gets EXTIER_1.
                    val paywallID = if (coreSharedPref.myCountry != "US") {
                        if (subscriptionInfoListProvider.getTierOneCountries().contains(coreSharedPref.myCountry)) {
                            PaywallID.WEEKLY_YEARLY_TRICKY_9_NO_BULLET_TIER_1
                        } else {
                            PaywallID.WEEKLY_YEARLY_TRICKY_9_NO_BULLET_EXTIER_1
                        }
                    } else {
                        PaywallID.WEEKLY_YEARLY_TRICKY_9_NO_BULLET_TIER_1
                    }

                    openPaywall(
                        paywallID,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_TRICKY,
                        countryPrice
                    )
                }

                is PaywallTestCountryPrice.ConvincingBottomSheet -> {

                    // Applies the same country rule as the no-bullet branch, this time to the
                    // bottom-sheet paywall IDs.
                    val paywallID = if (coreSharedPref.myCountry != "US") {
                        if (subscriptionInfoListProvider.getTierOneCountries().contains(coreSharedPref.myCountry)) {
                            PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1
                        } else {
                            PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_EXTIER_1
                        }
                    } else {
                        PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1
                    }

                    // The bottom-sheet config carries the string paywallID of the matching _DIALOG
                    // entry, picked by the same country rule, so the sheet and the main paywall
                    // always share a tier.
                    openPaywall(
                        paywallID,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_TRICKY,
                        countryPrice,
                        PaywallManagerFragmentRequest.TrickyBottomSheetConfig(
                            paywallId = if (coreSharedPref.myCountry != "US") {
                                if (subscriptionInfoListProvider.getTierOneCountries().contains(coreSharedPref.myCountry)) {
                                    PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1_DIALOG.paywallID
                                } else {
                                    PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_EXTIER_1_DIALOG.paywallID
                                }
                            } else {
                                PaywallID.WEEKLY_YEARLY_TRICKY_9_CONVINCING_BOTTOM_SHEET_TIER_1_DIALOG.paywallID
                            }
                        )
                    )
                }

                is PaywallTestCountryPrice.Tricky9 -> {
                    // Tricky9 and any unlisted variant (the else branch) build the same request,
                    // and both still forward countryPrice.
                    openPaywall(
                        PaywallID.WEEKLY_YEARLY_TRICKY_9,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_TRICKY,
                        countryPrice
                    )
                }

                is PaywallTestCountryPrice.ZeroDueToday -> {
                    // The ZeroDueToday variant keeps the tricky layout and only swaps the paywall
                    // ID.
                    openPaywall(
                        PaywallID.WEEKLY_YEARLY_TRICKY_9_ZERO_TODAY,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_TRICKY,
                        countryPrice
                    )
                }

                // With no test variant there is no price group, so the weekly/yearly toggle
                // paywall opens with default pricing.
                null -> {
                    openPaywall(
                        PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_WEEKLY_YEARLY
                    )
                }

                else -> {
                    openPaywall(
                        PaywallID.WEEKLY_YEARLY_TRICKY_9,
                        PaywallOrigin.ONBOARDING,
                        R.drawable.paywall_avatar,
                        PaywallType.PAYWALL_TRICKY,
                        countryPrice
                    )
                }

            }
        }
    }

    /**
     * Builds every paywall request from this fragment and navigates to it. The caller supplies the
     * ID, origin, optional cover drawable and type, plus an optional price group and bottom-sheet
     * config.
     */
    fun openPaywall(
        paywallID: PaywallID,
        paywallOrigin: PaywallOrigin,
        coverImage: Int?,
        paywallType: PaywallType,
        countryPrice: PaywallTestCountryPrice? = null,
        trickyBottomSheetConfig: PaywallManagerFragmentRequest.TrickyBottomSheetConfig? = null
    ) {

        // Reviewers always get the reviewer paywall
        val isReviewerPaywall = coreSharedPref.isEnabled()
        // The reviewer flag overrides whatever ID and type the caller passed. Origin, cover, price
        // group and bottom-sheet config still pass through unchanged.
        val finalPaywallOrigin: PaywallID =
            if (isReviewerPaywall) {
                PaywallID.REMINDER
            } else {
                paywallID
            }

        val finalPaywallType: PaywallType =
            if (isReviewerPaywall) {
                PaywallType.PAYWALL_REVIEWER
            } else {
                paywallType
            }

        // A null coverImage falls back to PaywallCoverImage.Default. The close button is shown on
        // every paywall opened from here.
        val paywallUiData = PaywallUiData.Default(
            paywallCoverImage = coverImage?.let { PaywallCoverImage.Resource(it) }
                ?: PaywallCoverImage.Default,
            isWeeklyTrial = true
        )

        // requestKey must match the setFragmentResultListener key in onViewCreated; otherwise the
        // paywall's result never returns here.
        val paywallManagerFragmentRequest = PaywallManagerFragmentRequest(
            requestKey = "ONBOARDING_PAYWALL_REQUEST_SURVEY",
            paywallID = finalPaywallOrigin,
            paywallOrigin = paywallOrigin,
            paywallPathType = PaywallPathType.UNDEFINED,
            paywallType = finalPaywallType,
            paywallUiData = paywallUiData,
            paywallTestCountryPrice = countryPrice,
            filterID = null,
            shouldActivityNavigate = true,
            trickyBottomSheetConfig = trickyBottomSheetConfig
        )

        // navigationListener is a nullable safe call, so if it is null nothing is opened and no
        // error is raised.
        navigationListener?.navigate(
            ActionSplashToPaywall(
                paywallManagerFragmentRequest
            ),
            null
        )
    }

    /**
     * Both result listeners are registered here, alongside adding the survey, so they are in place
     * before the survey or a paywall can post a result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This key must equal the one passed to the child listener below, or survey completion is
        // never observed.
        val onboardingFragmentData =
            OnboardingSurveyFragmentData("INTERNAL_REQUEST_KEY_DEFAULT_ONBOARDING")
        val onboardingSurveyFragment =
            OnboardingSurveyFragment().apply {
                arguments = Bundle().apply {
                    // The survey reads its data from its arguments under this key.
                    putParcelable(
                        "ONBOARDING_SURVEY_PAYWALL_RESULT_REQUEST",
                        onboardingFragmentData
                    )
                }
            }

        childFragmentManager.replaceFragment(
            onboardingSurveyFragment,
            R.id.onboarding_fragment_container,
            "ONBOARDING_SURVEY_PAYWALL_TAG"
        )

        // The listener sits on childFragmentManager because the survey is a child of this
        // fragment. The work is launched in the view lifecycle scope because onBoardingCompleted
        // suspends; the coroutine is cancelled if the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "INTERNAL_REQUEST_KEY_DEFAULT_ONBOARDING",
            this, FragmentResultListener { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    onBoardingCompleted()
                }
            }
        )

        // Listens on the parent FragmentManager for the key set in openPaywall. Whatever action
        // comes back, onboarding ends and the flow moves to MainActivity.
        setFragmentResultListener("ONBOARDING_PAYWALL_REQUEST_SURVEY") { _, bundle ->
            val action = BundleCompat.getParcelable(
                bundle,
                "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
                CosplayPaywallResultAction::class.java
            )

            val activity = requireActivity()
            // The new activity is started before the current one finishes.
            activity.runOnUiThread {
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                // Passes any deep-link data from the launching intent on to MainActivity.
                intent.data = activity.intent.data
                startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * first() suspends until the subscription flow emits once, then uses only that snapshot; later
     * changes are not observed here.
     */
    private suspend fun onBoardingCompleted() {
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
        // A cached subscription qualifies only if it is Verified, has one of the four listed
        // statuses, and its productId is among the known product IDs. For example, a Verified
        // subscription with ACTIVE_AUTO_REN_OFF and a known productId qualifies; the same one with
        // an unknown productId does not.
        val isValidCachedSubscription = subscriptionData.let { data ->
            data is SubscriptionData.Verified &&
                    (data.statusType == StatusType.IN_GRACE
                            || data.statusType == StatusType.EXPIRED_IN_RETRY
                            || data.statusType == StatusType.EXP_VOLUNTARILY
                            || data.statusType == StatusType.ACTIVE_AUTO_REN_OFF)
                    && subsInfoListProvider.productIds.contains(data.productId)
        }

        // A qualifying subscription leads non-reviewers to the yearly upgrade offer. Reviewers go
        // through showOnboardingPaywall, which sends them to the reviewer paywall.
        if (isValidCachedSubscription) {
            if (!coreSharedPref.isEnabled()) {
                openPaywall(
                    PaywallID.YEARLY_SPECIAL_OFFER,
                    PaywallOrigin.HOME_UPGRADE,
                    R.drawable.gift,
                    PaywallType.PAYWALL_UPGRADE
                )
            } else {
                showOnboardingPaywall()
            }
        } else {
            // With no qualifying cached subscription, an invalid subscription gets the onboarding
            // paywall. A valid one runs the given task on the activity's UI thread, but only while
            // the fragment is still attached.
            if (!subscriptionData.isValidSubscription()) {
                showOnboardingPaywall()
            } else {
                activity?.runOnUiThread(OnboardingFinishRunnable(this))
            }

        }
    }

    companion object {
        const val startIndex = 0
    }

}
