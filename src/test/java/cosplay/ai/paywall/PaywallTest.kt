/*
 * Drives the paywall screens end to end under Robolectric. Each test hosts a caller fragment in a
 * nav host, navigates to the paywall manager (or straight to the daily-limit dialog), and waits
 * for the variant to fill its prices from billing. It then clicks the variant's controls and
 * checks what the caller received. setUp reinstalls the static state the screens read: the stub
 * server, the billing client's owned list and checkout callback, remote config, the analytics
 * sender and PayBox. The checkout callback decides whether a purchase happens: by default it
 * yields none, and payOnCheckout swaps in one that records the product and returns a paid
 * purchase.
 */
package cosplay.ai.paywall

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ids.StringIds
import app.ids.ViewIds
import app.paywall.ReminderPaywallBinding
import app.userprefs.UserPreferences
import bindings.TrickyPaywallBinding
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallFragment
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentComponent
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerViewModel
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverVideo
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogDailyLimitFragment
import cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogDailyLimitComponent
import cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.facebook.FacebookEventSender
import products.ProductRepository
import app.remoteconfig.RemoteConfigViewModel
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumablePaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.core.webview.WebViewLegacyInjector
import app.resources.StringResources
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.UpgradePaywallFragment
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import databinding.PaywallBinding
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.ConsumablePaywallBinding
import paywall.FragmentPaywallUpgradeDailylimitBinding
import stubs.server.StubServer

/** The caller the paywall returns to: it keeps the result its request key brings back. */
class CallerFragment : Fragment() {
    /**
     * Parcelable read under the manager's result argument key. It stays null until a result is set
     * for REQUEST_KEY, which is how the unpaid-purchase test shows nothing came back.
     */
    var result: CosplayPaywallResultAction? = null
    /**
     * Taken from the boolean the daily-limit dialog sends. It stays false both when the dialog
     * closes without upgrading and when no result arrives at all.
     */
    var dailyLimitUpgraded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, a result set while the caller is hidden behind
        // the paywall is held and delivered once the caller is started again after the pop.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY, this) { _, bundle ->
            result = bundle.getParcelable("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG")
        }
        parentFragmentManager.setFragmentResultListener("REQUEST_DAILY_LIMIT_RESULT", this) { _, bundle ->
            dailyLimitUpgraded = bundle.getBoolean("REQUEST_DAILY_LIMIT_RESULT")
        }
    }

    /**
     * A bare FrameLayout is enough; the navigator only needs a view to show and later replace.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

/**
 * Passed as the request's first field and listened for by CallerFragment, which ties the paywall's
 * result to the caller.
 */
private const val REQUEST_KEY = "CALLER_PAYWALL_REQUEST"
/**
 * Destination ids of the graph that host() builds in code; CALLER is its start destination.
 */
private const val CALLER = 1
/**
 * Dialog destination id for PaywallDialogDailyLimitFragment, navigated to directly by the
 * daily-limit tests.
 */
private const val DAILY_LIMIT = 2

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class PaywallTest {

    /**
     * Used to read product ids and links from string resources and to build the dependencies in
     * setUp and host().
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var navHost: NavHostFragment
    /**
     * Product id of the last checkout, written only by payOnCheckout's callback, so null means no
     * paid checkout ran.
     */
    private var bought: String? = null
    /**
     * Start-destination fragment that host() reads after the graph is set; the tests assert on its
     * two fields.
     */
    private lateinit var caller: CallerFragment

    /** The app's product id under its string (as billing queries it). */
    private fun id(res: Int) = context.getString(res)

    @Before
    fun setUp() {
        StubServer.start()
        // The owned list is static and outlives a test, so clearing it keeps restore from finding
        // purchases added by earlier tests.
        StandInBillingClient.owned.clear()
        // Default checkout returns null: the purchase flow ends without a purchase unless a test
        // calls payOnCheckout.
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(context)
        // RemoteConfigFacade.manager, EventBox.eventSender and PayBoxInstance.payBox are static,
        // so each test installs fresh instances before any paywall reads them.
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(context, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        // Analytics sender with NoReporter and logging off, given a fixed user id.
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        ).apply { setUserID("user-1") }
        // PayBox syncing subscriptions (SyncType.SUBS) in the production environment; the restore
        // test depends on it finding owned purchases.
        PayBoxInstance.payBox = PayBoxImpl(context, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
    }

    /** The test's stand-in for Play taking the payment for whatever product the app asked for. */
    private fun payOnCheckout() {
        // Reads the requested product id from the flow params. That id is both recorded in bought
        // and used to build the returned purchase, so the purchase always matches the product
        // asked for.
        StandInBillingClient.checkout = StandInBillingClient.Checkout { params ->
            val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            bought = id
            // For a product id p, the token is "token-p" and the order id becomes "GPA.token-p".
            paid(id, "token-$id")
        }
    }

    /**
     * Builds a Purchase from Play's purchase JSON. purchaseState 1 is Play Billing's PURCHASED
     * state, and acknowledged is false.
     */
    private fun paid(productId: String, token: String) = Purchase(
        JSONObject().put("orderId", "GPA.$token").put("packageName", context.packageName).put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", token)
            .put("acknowledged", false).toString(),
        "signature"
    )

    /** Hosts a caller in a nav host and navigates from it to the paywall manager with the request. */
    private fun open(type: PaywallType, uiData: PaywallUiData = PaywallUiData.Default(PaywallCoverImage.Default, true)): Fragment {
        // The request carries REQUEST_KEY, undefined id and origin, the AI-avatar path, the type
        // under test, its UI data, null and a filter string.
        val request = PaywallManagerFragmentRequest(
            REQUEST_KEY, PaywallID.UNDEFINED, PaywallOrigin.UNDEFINED, PaywallPathType.PATH_AI_AVATAR, type, uiData,
            null, "filter-1"
        )
        // host() builds a new activity, nav host and graph on each call, so one test can call open
        // several times.
        host()
        // The manager receives its request under the "fragmentRequest" argument key.
        navHost.navController.navigate(ViewIds.paywallManagerFragment, bundleOf("fragmentRequest" to request))
        // Waits until the manager has added a child fragment, the variant it picked for the type.
        // variant() then requires exactly one child.
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? PaywallManagerFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        return variant()
    }

    private fun host() {
        // The test host injects what the app's injector would: the manager's preferences and the view models.
        HiltTestHost.injectors = listOf(PaywallManagerFragmentComponent::class.java, WebViewLegacyInjector::class.java, PaywallDialogDailyLimitComponent::class.java)
        // Only PaywallManagerFragment gets coreSharedPref; any other fragment falls through the
        // as? cast and is left as is.
        HiltTestHost.inject = { (it as? PaywallManagerFragment)?.coreSharedPref = UserPreferences(context) }
        // Factories keyed by view-model class. The dialog's view model is given its event data,
        // product repository, Facebook sender and remote-config view model here.
        HiltTestHost.viewModels = mapOf(PaywallManagerViewModel::class.java to { PaywallManagerViewModel() }, PaywallDialogViewModel::class.java to {
            PaywallDialogViewModel(context, UserEventData(context), ProductRepository(context, UserPreferences(context)), FacebookEventSender(context), RemoteConfigViewModel())
        })
        // setup() drives the activity through create, start and resume, so fragments added to it
        // are shown at once.
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        navHost = NavHostFragment()
        // commitNow adds the nav host synchronously and makes it the primary navigation fragment,
        // so navController is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val nav = navHost.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Three destinations: the caller (start), the manager as a plain fragment, and the
        // daily-limit fragment as a dialog destination, which opens over the caller without
        // replacing it.
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply { id = CALLER; setClassName(CallerFragment::class.java.name) })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = ViewIds.paywallManagerFragment; setClassName(PaywallManagerFragment::class.java.name)
            })
            addDestination(DialogFragmentNavigator.Destination(nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)).apply {
                id = DAILY_LIMIT; setClassName(PaywallDialogDailyLimitFragment::class.java.name)
            })
            setStartDestination(CALLER)
        }
        // Runs the start destination's transaction now. The caller exists only after this, and
        // single() throws if there is not exactly one fragment.
        navHost.childFragmentManager.executePendingTransactions()
        caller = navHost.childFragmentManager.fragments.single() as CallerFragment
    }

    /**
     * The primary navigation fragment is the current destination, so this cast throws if the
     * paywall manager is not on top.
     */
    private fun variant() = (navHost.childFragmentManager.primaryNavigationFragment as PaywallManagerFragment)
        .childFragmentManager.fragments.single()

    /**
     * True while the manager is the current destination; tests wait for false to know the paywall
     * has popped back to the caller.
     */
    private fun onPaywall() = navHost.navController.currentDestination?.id == ViewIds.paywallManagerFragment

    /** Runs the main looper (and lets PayBox's background work and the stand-in server answer) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Gives the condition 15 seconds; check throws IllegalStateException with "timed out" once
        // the deadline passes.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle() runs queued main-looper tasks, and the 10 ms sleep lets background threads
            // post more work before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Thirty rounds of idle plus 10 ms, at least 300 ms, so work queued after the awaited state,
     * such as result delivery after a pop, completes before assertions.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Expected display price: YEARLY_SUB gives "$29.99" and any other id "$4.99". Locale.US keeps
     * the decimal point a dot whatever the default locale.
     */
    private fun price(res: Int) = String.format(java.util.Locale.US, "$%.2f", if (res == StringIds.YEARLY_SUB) 29.99 else 4.99)

    @Test
    fun paywallShowsProductsPricesAndTrialFromBilling() {
        // The request's flag is false here; the test expects the trial views gone.
        val fragment = open(PaywallType.PAYWALL_WEEKLY_YEARLY, PaywallUiData.Default(PaywallCoverImage.Default, false)) as DefaultPaywallFragment
        val binding = fragment.binding!!
        // Prices are filled asynchronously once billing answers, so the test waits for the text.
        waitFor { binding.firstPriceText.text.isNotEmpty() }

        // The weekly and the yearly plan: each price goes to its plan; a paywall without trial hides the trial views.
        assertEquals("${price(StringIds.YEARLY_SUB)} / Year", binding.firstPriceText.text.toString())
        // The first slot holds the yearly plan and the second the weekly plan.
        assertEquals("${price(StringIds.WEEKLY_SUB)} / Week", binding.secondPriceText.text.toString())
        assertEquals(View.GONE, binding.trialLayout.visibility)
        assertEquals("Start 3 days free trial", binding.continueBtn.text.toString())
    }

    @Test
    fun unpaidPurchaseLeavesThePaywallOpenWithItsControls() {
        val binding = (open(PaywallType.PAYWALL_WEEKLY_YEARLY) as DefaultPaywallFragment).binding!!
        waitFor { binding.secondPriceText.text.isNotEmpty() }

        // With the default checkout nothing is bought. A re-enabled button and a hidden progress
        // bar mark the end of the flow.
        binding.continueBtnHolder.performClick()
        waitFor { binding.continueBtnHolder.isEnabled && binding.circleProgressBarInf.visibility != View.VISIBLE }
        settle()

        // The paywall stays open, the caller has no result and nothing was added to the owned
        // list.
        assertTrue(onPaywall())
        assertNull(caller.result)
        assertTrue(StandInBillingClient.owned.isEmpty())
    }

    @Test
    fun trialSwitchOffBuysThePlanWithoutTrialAndThePaidPurchaseClosesThePaywall() {
        val binding: PaywallBinding = (open(PaywallType.PAYWALL_WEEKLY_YEARLY) as DefaultPaywallFragment).binding!!
        waitFor { binding.secondPriceText.text.isNotEmpty() }

        // Switching the trial off selects the first radio and shows tvEnableTrial2; checkout then
        // asks for WEEKLY_SUB_NOT_TRIAL, as asserted below.
        binding.customSwitch.setChecked(false)
        assertTrue(binding.firstRadio.isChecked && !binding.secondRadio.isChecked)
        assertEquals(View.VISIBLE, binding.tvEnableTrial2.visibility)

        payOnCheckout()
        binding.continueBtnHolder.performClick()
        waitFor { !onPaywall() }
        settle()

        assertEquals(id(StringIds.WEEKLY_SUB_NOT_TRIAL), bought)
        assertEquals(CosplayPaywallResultAction.Purchased, caller.result)
    }

    @Test
    fun restoreWithoutAPurchaseStaysAndWithOneReturnsPurchased() {
        val binding = (open(PaywallType.PAYWALL_WEEKLY_YEARLY) as DefaultPaywallFragment).binding!!
        waitFor { binding.secondPriceText.text.isNotEmpty() }

        // First restore with nothing owned: the flow ends with the continue button enabled and the
        // paywall still open.
        binding.restore.performClick()
        waitFor { binding.continueBtnHolder.isEnabled }
        settle()
        assertTrue(onPaywall())

        // A paid weekly purchase is now owned, so the second restore finds it and closes the
        // paywall with Purchased.
        StandInBillingClient.owned += paid(id(StringIds.WEEKLY_SUB), "token-restore")
        binding.restore.isEnabled = true
        binding.restore.performClick()
        waitFor { !onPaywall() }
        settle()
        assertEquals(CosplayPaywallResultAction.Purchased, caller.result)
    }

    @Test
    fun closeReturnsClosed() {
        val binding = (open(PaywallType.PAYWALL_WEEKLY_YEARLY) as DefaultPaywallFragment).binding!!

        // bottomText acts as the close control and returns Closed without any billing call.
        binding.bottomText.performClick()
        waitFor { !onPaywall() }
        settle()

        assertEquals(CosplayPaywallResultAction.Closed, caller.result)
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesOverThePaywall() {
        val paywall = open(PaywallType.PAYWALL_WEEKLY_YEARLY) as DefaultPaywallFragment
        // Clicks a link, settles, finds the web page by tag in the paywall's parent fragment
        // manager and returns the URL its web view last loaded.
        fun page(link: View, tag: String): String? {
            link.performClick()
            settle()
            val page = paywall.parentFragmentManager.findFragmentByTag(tag) as WebViewFragmentLegacy
            return shadowOf(page.binding!!.webView).lastLoadedUrl
        }
        assertEquals(context.getString(StringResources.terms_link), page(paywall.binding!!.termsofuse, "termofuse"))
        // Pops the terms page so the paywall is on top again before the privacy link is clicked.
        paywall.parentFragmentManager.popBackStackImmediate()
        assertEquals(context.getString(StringResources.policy_link), page(paywall.binding!!.privacyPolicy, "policy"))
    }

    @Test
    fun creditPackShowsItsPriceAndAPaidPackReturnsPurchased() {
        // Consumable UI data uses btn_continue for all three text resources and no fourth value.
        val uiData = PaywallUiData.CustomConsumable(
            app.ids.StringIds.btn_continue, app.ids.StringIds.btn_continue, app.ids.StringIds.btn_continue, null, PaywallCoverImage.Default
        )
        val fragment = open(PaywallType.PAYWALL_CONSUMABLE, uiData) as ConsumablePaywallFragment
        val binding: ConsumablePaywallBinding = fragment.binding!!
        waitFor { binding.firstOfferDetail.text.isNotEmpty() }
        // The credit pack's price shows as currency code plus amount, unlike the "$" form the
        // subscription tests expect.
        assertEquals("USD5.99", binding.firstOfferDetail.text.toString())

        payOnCheckout()
        binding.continueBtnHolder.performClick()
        waitFor { !onPaywall() }
        settle()

        // The paid pack is CONSUMABLE_PRODUCT_599, and it returns Purchased to the caller like a
        // subscription.
        assertEquals(id(StringIds.CONSUMABLE_PRODUCT_599), bought)
        assertEquals(CosplayPaywallResultAction.Purchased, caller.result)
    }

    @Test
    fun dailyLimitOffersTheYearlyUpgradeAndAPaidUpgradeReportsIt() {
        host()
        // The dialog is opened directly rather than through the manager, with a PaywallData under
        // the "destination" argument.
        navHost.navController.navigate(DAILY_LIMIT, bundleOf("destination" to PaywallData(ref = "steps", path = null)))
        // Re-queried on each call, because the dialog fragment does not exist until the navigation
        // has run.
        val dialog = { navHost.childFragmentManager.fragments.filterIsInstance<PaywallDialogDailyLimitFragment>().singleOrNull() }
        waitFor { dialog()?.binding?.continueBtn2?.text?.isNotEmpty() == true }
        val binding: FragmentPaywallUpgradeDailylimitBinding = dialog()!!.binding!!
        // 29.99 a year is 0.58 a week, in the price currency.
        assertEquals("Upgrade for USD0.58", binding.continueBtn2.text.toString())

        payOnCheckout()
        binding.continueBtnHolder.performClick()
        // Success is the dialog being dismissed and the caller becoming current again.
        waitFor { navHost.navController.currentDestination?.id == CALLER }

        assertEquals(id(StringIds.YEARLY_SUB), bought)
        assertTrue(caller.dailyLimitUpgraded)
    }

    @Test
    fun dailyLimitCloseLeavesWithoutUpgrade() {
        host()
        navHost.navController.navigate(DAILY_LIMIT, bundleOf("destination" to PaywallData(ref = "steps", path = null)))
        val dialog = { navHost.childFragmentManager.fragments.filterIsInstance<PaywallDialogDailyLimitFragment>().singleOrNull() }
        waitFor { dialog()?.binding != null }

        // Closing without buying dismisses the dialog; dailyLimitUpgraded must stay false.
        dialog()!!.binding!!.closeButton.performClick()
        waitFor { navHost.navController.currentDestination?.id == CALLER }

        assertFalse(caller.dailyLimitUpgraded)
    }

    @Test
    fun reviewerSeesTheReminderPaywallAndItsPaidPurchaseReturnsPurchased() {
        // The reviewer type opens the library's ReminderPaywallFragment; its binding is made from
        // the fragment's view.
        val fragment = open(PaywallType.PAYWALL_REVIEWER) as ReminderPaywallFragment
        val binding = ReminderPaywallBinding.bind(fragment.requireView())
        waitFor { binding.tvReadablePrice.text.isNotEmpty() }
        // This variant writes "/ week" in lowercase, unlike the default variant's "/ Week".
        assertEquals("${price(StringIds.WEEKLY_SUB)} / week", binding.tvReadablePrice.text.toString())
        assertEquals("Start 3-day free trial", binding.textViewPurchasePrimary.text.toString())

        payOnCheckout()
        binding.btnPurchase.performClick()
        waitFor { !onPaywall() }
        settle()

        assertEquals(id(StringIds.WEEKLY_SUB), bought)
        assertEquals(CosplayPaywallResultAction.Purchased, caller.result)
    }

    @Test
    fun eachPaywallTypeOpensItsVariant() {
        // Video UI data pointing at a raw video resource, used for the consumable-video type.
        val video = PaywallUiData.CustomConsumableVideo(
            app.ids.StringIds.btn_continue, app.ids.StringIds.btn_continue, PaywallCoverImage.Default,
            PaywallCoverVideo.Resource(cosplay.ai.art.generator.R.raw.paywallvideo)
        )
        // Each open() builds a new activity and nav host, so every call checks the variant for one
        // type.
        assertTrue(open(PaywallType.PAYWALL_TRICKY) is TrickyPaywallFragment)
        assertTrue(open(PaywallType.PAYWALL_UPGRADE) is UpgradePaywallFragment)
        assertTrue(open(PaywallType.PAYWALL_CONSUMABLE_VIDEO, video) is ConsumableVideoPaywallFragment)
        // The tricky variant shows the weekly price alone, without a period suffix.
        val tricky = open(PaywallType.PAYWALL_TRICKY) as TrickyPaywallFragment
        val binding: TrickyPaywallBinding = tricky.binding!!
        waitFor { binding.priceText.text.isNotEmpty() }
        assertEquals(price(StringIds.WEEKLY_SUB), binding.priceText.text.toString())
    }
}
