/*
 * Drives the splash screen: it plays a day or night Lottie animation, runs a one-second countdown,
 * and decides when to post continueRunnable or open a paywall. The countdown, two ad-state
 * collectors and an acquisition lookup all run in one main-thread coroutineScope. That scope is
 * torn down in onPause and onDestroy and rebuilt in onResume, so the countdown resumes from
 * remainingMillis instead of restarting. These pieces coordinate only through
 * paywallViewModel.uiState and the appCheckPassed flag. Any result delivered under
 * SPLASH_PAYWALL_REQUEST opens MainActivity and finishes this activity.
 */
package cosplay.ai.art.generator.splash

import ai.SplashBinding
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import products.ProductRepository
import com.airbnb.lottie.LottieAnimationView
import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.formats.appopen.AppOpenState
import com.elvalia.adlib.formats.appopen.AppOpenLoadState
import com.elvalia.appchecklib.AppCheck
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.extensions.launchPeriodicAsync
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.userprefs.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.survey.AppUsageController
import javax.inject.Inject

/**
 * Hilt injects the two lateinit fields before onViewCreated runs, so every method below may read
 * them without checks.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<SplashBinding, BaseViewModel>() {


    @Inject
    lateinit var coreSharedPref: UserPreferences


    /**
     * Supplies the product IDs that decide whether a lapsing subscription gets the upgrade offer
     * in showPaywall.
     */
    @Inject
    lateinit var subsInfoListProvider: ProductRepository

    /**
     * Both view models are activity-scoped, so their state is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    private val splashViewModel: SplashActivityViewModel by activityViewModels()
    /**
     * Its uiState is the shared switch that the timer, the ad collectors and continueAfterDelay
     * all read and write.
     */
    val paywallViewModel: cosplay.ai.art.generator.splash.SplashViewModel by activityViewModels()

    /**
     * This first scope is replaced in onResume; cancelCoroutines sets it to null, so later ?.
     * launches become no-ops until a new scope exists.
     */
    private var coroutineScope: CoroutineScope? =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var countDownTimer: Job? = null

    private val tickIntervalMillis = 1000L

    /**
     * Starts equal to MAX_MILLIS and is never reset, so a paused splash resumes where it stopped.
     */
    private var remainingMillis: Long = 10000L
    /**
     * Set from the forceUpdate field of each AppCheck status; while true, both continueAfterDelay
     * and the timer's early exit are suppressed.
     */
    private var appCheckPassed = false
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the post made in
     * continueAfterDelay.
     */
    private val continueRunnable = SplashRouteRunnable(this)

    /**
     * Inflates without a parent and binds by hand; a layout missing bgGif fails at once with its
     * resource name instead of failing later on a null view.
     */
    override fun createBinding(): SplashBinding {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        val bgGif = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.bgGif)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bgGif)
            )
        return SplashBinding(view as FrameLayout, bgGif)
    }

    /**
     * Exposes the activity-scoped view model to BaseFragment as its generic view model.
     */
    override val viewModel: BaseViewModel
        get() = splashViewModel

    /**
     * Cancels the timer and every collector in the scope. Nulling both references makes later ?.
     * calls skip instead of launching into a cancelled scope.
     */
    private fun cancelCoroutines() {
        countDownTimer?.cancel()
        countDownTimer = null
        coroutineScope?.cancel()
        coroutineScope = null
    }

    /**
     * Chooses a paywall from the cached subscription data and the preference flag, or continues
     * without a paywall if the user is already subscribed.
     */
    fun showPaywall(
        paywallOrigin: PaywallOrigin
    ) {

        val isSubscribed = splashViewModel.cachedSubscriptionData?.isValidSubscription() == true
        val isReviewer = coreSharedPref.isEnabled()
        // True only for verified data whose status is in grace, expired in retry, voluntarily
        // expired, or active with auto-renew off; any other or unverified data gives false.
        val isExpiredReTry =
            splashViewModel.cachedSubscriptionData is SubscriptionData.Verified && (splashViewModel.cachedSubscriptionData as? SubscriptionData.Verified)?.statusType == StatusType.IN_GRACE
                    ||
                    splashViewModel.cachedSubscriptionData is SubscriptionData.Verified && (splashViewModel.cachedSubscriptionData as? SubscriptionData.Verified)?.statusType == StatusType.EXPIRED_IN_RETRY
                    ||
                    splashViewModel.cachedSubscriptionData is SubscriptionData.Verified && (splashViewModel.cachedSubscriptionData as? SubscriptionData.Verified)?.statusType == StatusType.EXP_VOLUNTARILY
                    ||
                    splashViewModel.cachedSubscriptionData is SubscriptionData.Verified && (splashViewModel.cachedSubscriptionData as? SubscriptionData.Verified)?.statusType == StatusType.ACTIVE_AUTO_REN_OFF

        // The upgrade path also needs the lapsing subscription's productId to be one the
        // repository still lists; otherwise this falls back to false.
        val isActiveSubscriptionEnabled = if (isExpiredReTry) subsInfoListProvider.getProductIds()
            .contains((splashViewModel.cachedSubscriptionData as? SubscriptionData.Verified)?.productId)
        else false

        // For a lapsing known product, a user with the flag off gets the yearly special-offer
        // upgrade. A user with the flag on gets weekly/yearly if still subscribed, otherwise the
        // reviewer paywall.
        if (isActiveSubscriptionEnabled) {
            if (!isReviewer)
                launchPaywall(
                    PaywallOrigin.HOME_UPGRADE,
                    PaywallType.PAYWALL_UPGRADE,
                    PaywallID.YEARLY_SPECIAL_OFFER
                )
            else launchPaywall(
                paywallOrigin,
                if (isSubscribed) PaywallType.PAYWALL_WEEKLY_YEARLY else PaywallType.PAYWALL_REVIEWER,
                if (isSubscribed) PaywallID.WEEKLY_YEARLY_WITH_TOGGLE else PaywallID.REMINDER
            )

        } else if (isSubscribed)
            // A subscriber goes on to the main screen with the data the splash was started with
            // (continueAfterDelay would return at once: the state is already Success).
            activity?.let { it.runOnUiThread(OpenMainRunnable(it, 1)) }
        else launchPaywall(
            paywallOrigin,
            if (isReviewer) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
            if (isReviewer) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
        )
    }

    /**
     * The preference flag overrides the caller's choice. With it enabled, every request becomes
     * REMINDER with PAYWALL_REVIEWER regardless of arguments.
     */
    private fun launchPaywall(origin: PaywallOrigin, type: PaywallType, id: PaywallID) {
        val paywallId = if (coreSharedPref.isEnabled()) PaywallID.REMINDER else id
        val pathType = PaywallPathType.UNDEFINED
        val paywallType = if (coreSharedPref.isEnabled()) PaywallType.PAYWALL_REVIEWER else type
        val paywallUiData = PaywallUiData.Default(PaywallCoverImage.Default, true)

        // The request key must match the one registered with setFragmentResultListener in
        // onViewCreated, or the result would never route to MainActivity.
        val request = PaywallManagerFragmentRequest(
            "SPLASH_PAYWALL_REQUEST",
            paywallId,
            origin,
            pathType,
            paywallType,
            paywallUiData,
            null,
            null,
            true
        )

        ActionSplashToPaywall(request).also {
            navigationController?.navigate(it, null)
        }
    }

    /**
     * Removes the pending post so the runnable cannot fire after the fragment is gone.
     */
    override fun onDestroy() {
        cancelCoroutines()
        binding?.root?.removeCallbacks(continueRunnable)
        super.onDestroy()
    }

    /**
     * Drops any pending continueRunnable and stops the countdown; onResume must therefore re-arm
     * both.
     */
    override fun onPause() {
        binding?.root?.removeCallbacks(continueRunnable)
        cancelCoroutines()
        binding?.bgGif?.pauseAnimation()
        super.onPause()
    }

    /**
     * Rebuilds everything torn down in onPause: a fresh scope, the countdown, and the two ad
     * collectors.
     */
    override fun onResume() {
        super.onResume()
        // Ensures a timer that already ran out fires its timeout branch on the next tick. For
        // example, 0 becomes 1, and one tick makes it -999.
        if (remainingMillis < 1) remainingMillis = 1

        // A Success left from before the pause would block continueAfterDelay, whose post was
        // removed in onPause; resetting it to Loading lets the splash continue again.
        if (paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Success.INSTANCE) paywallViewModel.uiState.value =
            cosplay.ai.art.generator.splash.SplashUiState.Loading.INSTANCE

        binding?.bgGif?.resumeAnimation()

        binding?.root?.removeCallbacks(continueRunnable)
        cancelCoroutines()


        coroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main)

        // Each tick subtracts one second. At zero or below, it continues only in Loading or Ready,
        // so Error set by the ad collector holds the screen.
        countDownTimer = coroutineScope?.launchPeriodicAsync(tickIntervalMillis) {
            remainingMillis -= tickIntervalMillis

            if (remainingMillis <= 0L) {
                if (!appCheckPassed && (paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Loading.INSTANCE || paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Ready.INSTANCE)) continueAfterDelay()
            } else {
                // MAX_MILLIS is 10000, so with remainingMillis 5000 the elapsed time is 5000 and
                // progressIndex is 5. The early checks begin from the fifth tick on.
                val elapsedTime = MAX_MILLIS - remainingMillis
                val progressIndex = ((elapsedTime.toFloat() / MAX_MILLIS.toFloat()) * 10).toInt()
                // In Ready, it continues only once acquisition data with a known type arrives and
                // the state is still Ready. In Loading, it continues at once.
                if (progressIndex >= 5 && !appCheckPassed) {
                    if (paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Ready.INSTANCE) {
                        coroutineScope?.launch {
                            val data = Acquisition.getAcquisitionData().firstOrNull {
                                it.acquisitionType != AcquisitionType.UNKNOWN
                            }
                            if (data != null && paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Ready.INSTANCE) continueAfterDelay()
                        }
                    } else if (paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Loading.INSTANCE) continueAfterDelay()
                }
            }
        }

        // Waits for a loaded state and for the first AppCheck status whose isUserReviewer is not
        // true. It then marks the splash Error, which stops the timer from continuing, and shows
        // the app-open ad.
        coroutineScope?.launch {
            val manager = AdManager.instance ?: error(
                "Did you forgot to add AdManager.initialize() in your Application onCreate()."
            )

            manager.appOpenLoadState.collectLatest { state ->
                if (state !is AppOpenLoadState.Loaded) return@collectLatest

                val appCheckData =
                    AppCheck.statusFlow.firstOrNull { it.isUserReviewer != true }

                appCheckData?.let {
                    paywallViewModel.uiState.value = SplashUiState.Error.INSTANCE
                    val activity = requireActivity()
                    val adManager = AdManager.instance ?: error(
                        "Did you forgot to add AdManager.initialize() in your Application onCreate()."
                    )
                    adManager.showAppOpenAd(activity)
                }
            }
        }
        coroutineScope?.launch {
            val manager = AdManager.instance ?: error(
                "Did you forgot to add AdManager.initialize() in your Application onCreate()."
            )

            // Each listed display state returns the splash to Loading, re-enabling the timer paths
            // after an ad is shown, dismissed or fails.
            manager.appOpenShowState.collectLatest { state ->
                when (state) {
                    is AppOpenState.IdleState, is AppOpenState.LoadedState, is AppOpenState.ShowingState, is AppOpenState.FailedState, is AppOpenState.DismissedState -> {
                        paywallViewModel.uiState.value = SplashUiState.Loading.INSTANCE
                    }
                    else -> {}
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only after onboarding was shown does it create the AppUsageController singleton with the
        // application context and enable app usage.
        if (coreSharedPref.prefs.getBoolean("ONBOARDING_SHOWN", false)) {
            viewLifecycleOwner.lifecycleScope.launch {
                val context = requireContext()
                if (AppUsageController.instance == null) {
                    AppUsageController.instance = AppUsageController(context.applicationContext)
                }
                AppUsageController.instance!!
                    .dataSource
                    .setAllowAppUsage()
            }
        }

        // Every result, whatever its action, ends the splash by starting MainActivity.
        setFragmentResultListener(
            "SPLASH_PAYWALL_REQUEST"
        ) { _, bundle ->
            val resultAction = BundleCompat.getParcelable(
                bundle,
                "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
                CosplayPaywallResultAction::class.java
            )
            val activity = requireActivity()
            activity.runOnUiThread {
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                // Forwards the data URI that launched this activity so MainActivity receives it
                // too.
                intent.data = activity.intent.data
                startActivity(intent)
                activity.finish()
            }
        }

        try {
            val uiMode = requireContext().resources.configuration.uiMode
            // NO and UNDEFINED night modes pick the light animation; any other value picks the
            // dark one.
            val res =
                when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> R.raw.splash_screen_animation_light
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> R.raw.splash_screen_animation_light
                    else -> R.raw.splash_screen_animation_dark
                }
            binding?.bgGif?.setAnimation(res)
        } catch (e: Exception) {
            // If reading the configuration or loading the resource throws, the dark animation is
            // used.
            binding?.bgGif?.setAnimation(R.raw.splash_screen_animation_dark)
        }

        // Keeps appCheckPassed current whenever the fragment is at least started; collectLatest
        // replaces the value on each new status.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppCheck.statusFlow.collectLatest {
                    appCheckPassed = it.forceUpdate == true
                }
            }
        }
    }

    /**
     * Cancels the scope first, including the timer that may be calling this method, so the timer
     * cannot re-enter it.
     */
    private fun continueAfterDelay() {
        cancelCoroutines()
        // The Success guard makes the post happen at most once until onResume resets the state.
        if (appCheckPassed || paywallViewModel.uiState.value == cosplay.ai.art.generator.splash.SplashUiState.Success.INSTANCE) return
        paywallViewModel.uiState.value = cosplay.ai.art.generator.splash.SplashUiState.Success.INSTANCE
        try {
            // Posts on the root view, so removeCallbacks in onPause and onDestroy can cancel it;
            // exceptions from the post are swallowed.
            binding?.root?.postDelayed(continueRunnable, 1000)
        } catch (e: Exception) {

        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
        private const val PAYWALL_TIMER_IN_MILLIS = 10000L // 10 seconds
        private const val PAYWALL_PROGRESS = 10L
        /**
         * (10000 / 10) * 10 gives 10000 ms, the full countdown used to compute progressIndex.
         */
        private const val MAX_MILLIS = (PAYWALL_TIMER_IN_MILLIS / PAYWALL_PROGRESS) * 10L
    }
}
