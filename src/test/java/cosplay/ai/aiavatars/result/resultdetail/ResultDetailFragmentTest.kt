/*
 * Opens ResultDetailFragmentAll on the second image of a two-image pack under Robolectric and
 * checks its save, share, tag copy, back, paywall and subscription behaviour. Before each test,
 * openSecondResult starts StubServer and TestMediaStore, installs the library singletons and a
 * ResultListViewModel factory, and starts nav_result with a ResultNavigationData argument. It also
 * replaces paywallManagerFragment with a bare fragment, then taps the second image. Paywall
 * navigation is checked through the PaywallID inside the back-stack entry's fragmentRequest
 * argument. After each test, FileProvider's static path cache is cleared.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.google.gson.Gson
import cosplay.ai.aiavatars.HiltTestActivity
import cosplay.ai.aiavatars.HiltTestApp
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.result.resultlist.ResultListViewModel
import cosplay.ai.art.generator.R
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.SuperResolutionConfig
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.FinishedJob
import stubs.server.StubServer
import stubs.server.TestMediaStore

/** One result of a finished pack, opened from the result list: its 4K and video actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class ResultDetailFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * media.files lists what the app saved, so a save can be counted.
     */
    private lateinit var media: TestMediaStore
    private lateinit var activity: HiltTestActivity

    /**
     * Runs due main-looper tasks and sleeps 20 ms per poll, so UI and background work both
     * progress. It throws after 30 s of wall-clock time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * FileProvider keeps its path data in a static sCache that outlives the test's application.
     * Reflection clears it so the next test builds it again. This breaks if the field name
     * changes.
     */
    @After
    fun forgetProviderPaths() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Opens a two-image pack in the list (the paywall a plain screen here) and taps its second image. */
    @Before
    fun openSecondResult() {
        StubServer.start()
        media = TestMediaStore.install()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // PayBox is installed in its static holder here; the subscription test buys through
        // PayBoxInstance.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val url = SuperResolutionConfig.Url("https://apply-super-res.example", "https://apply-super-res.example")
        // Only ResultListViewModel has a factory. Each build gets a new, empty in-memory database,
        // so nothing stored leaks between tests.
        HiltTestActivity.viewModels = mapOf(ResultListViewModel::class.java to {
            ResultListViewModel(
                app, SuperResController(SuperResolutionConfig(SuperResolutionConfig.API(url), SuperResolutionConfig.FetchAPI(url))),
                NetworkManager(), CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).build()),
                RemoteConfigViewModel(), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                UserPreferences(app), UserEventData(app)
            )
        })
        // One prompt with two output images gives the two-image pack the "2 of 2" check relies on.
        val job = FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2)))))
        // The hashtag string given here is what the tag tap must copy to the clipboard.
        val arg = ResultNavigationData(
            Gson().fromJson(Gson().toJson(job), ResultData::class.java), "1", "knight", "1", GalbeRioSelectionList(null), "male", "#knight #aiart", null,
            "aiAvatar", "Knights", "knights", "knight", null, null, null
        )
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val navController = activity.navHost.navController
        // The start arguments bundle under "resultNavArg" is what the list screen reads its pack
        // from.
        navController.setGraph(navController.navInflater.inflate(R.xml.nav_result).apply {
            // A bare Fragment at paywallManagerFragment lets navigation to it record its request
            // without showing a paywall.
            addDestination(FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                id = R.id.paywallManagerFragment
                setClassName(Fragment::class.java.name)
            })
        }, bundleOf("resultNavArg" to arg))
        // Waits until at least three list children are bound. Among the children holding an image
        // view, index 1 is then the second image.
        waitFor { ((current() as? ResultListFragment)?.binding?.resultRv?.childCount ?: 0) >= 3 }
        val rv = (current() as ResultListFragment).binding!!.resultRv
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.image) != null }[1]
            .findViewById<View>(R.id.image).performClick()
        waitFor { current() is ResultDetailFragmentAll && detail().binding != null }
        // "2 of 2" confirms the detail opened on the second of the two images.
        assertEquals("2 of 2", detail().binding!!.pageIndicator.text.toString())
    }

    private fun current() = activity.navHost.childFragmentManager.primaryNavigationFragment
    private fun detail() = current() as ResultDetailFragmentAll
    /**
     * The pager's view at the current pageIndex; !! throws if that item is not laid out.
     */
    private fun shownImage() = detail().binding!!.recyclerView.let { it.layoutManager!!.findViewByPosition(detail().viewModel.pageIndex)!! }

    /**
     * Reads the PaywallID from the fragmentRequest argument of the current back-stack entry, the
     * bare paywall destination.
     */
    private fun paywallId() = activity.navHost.navController.currentBackStackEntry!!.arguments!!
        .getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!.paywallID

    @Test
    fun shownImageIsSavedSharedAndItsTagsCopied() {
        detail().binding!!.saveToPhotos.performClick()
        waitFor { detail().binding!!.snackbar.text.toString() == app.getString(R.string.saved_to_photos) }
        // Exactly one file must reach the media store from one save.
        assertEquals(1, media.files.size)

        detail().binding!!.shareButton.performClick()
        var chooser: Intent? = null
        // The first activity started after the share tap is taken as the chooser.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals("image/*", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        // The pack's hashtags are copied with a tap.
        detail().binding!!.tagText.performClick()
        // The clipboard gets the whole hashtag string passed in ResultNavigationData.
        assertEquals("#knight #aiart", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copied_to_clipboard), detail().binding!!.snackbarAction.text.toString())

        // Back leaves for the list.
        detail().binding!!.backButton.performClick()
        waitFor { current() is ResultListFragment }
    }

    @Test
    fun withoutSubscriptionFourKAndVideoOpenTheirPaywalls() {
        detail().binding!!.saveToPhotos4k.performClick()
        waitFor { activity.navHost.navController.currentDestination?.id == R.id.paywallManagerFragment }
        // Without a subscription, 4K leads to the resubscribe paywall.
        assertEquals(PaywallID.RESUBSCRIBE_PAYWALL, paywallId())

        // Popping returns to the detail, whose binding is waited for before the next tap.
        activity.navHost.navController.popBackStack()
        waitFor { current() is ResultDetailFragmentAll && detail().binding != null }
        // createVideo sits on the image currently shown, found through pageIndex.
        shownImage().findViewById<View>(R.id.createVideo).performClick()
        waitFor { activity.navHost.navController.currentDestination?.id == R.id.paywallManagerFragment }
        // Creating a video from a result leads to the flux-video paywall.
        assertEquals(PaywallID.RESULT_FLUX_VIDEO, paywallId())
    }

    @Test
    fun proBadgeAndUnlockFollowTheSubscription() {
        waitFor { detail().binding!!.unlock.isShown }
        // Before any purchase, the unlock is shown and the pro badge is GONE.
        assertEquals(View.GONE, detail().binding!!.proBadge.visibility)

        // The test pays a subscription without trial: the pro badge shows and the unlock goes.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(JSONObject().put("orderId", "GPA.token-pro").put("packageName", app.packageName).put("productId", "yearly_sub_not_trial_2999")
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-pro").put("acknowledged", false).toString(), "signature")
        }
        // Buys through PayBoxInstance directly rather than through a paywall. The cast throws if
        // the product query does not succeed, and single() throws unless exactly one product comes
        // back.
        runBlocking {
            val product = (PayBoxInstance.queryProducts(listOf(QueryProductInfo("yearly_sub_not_trial_2999", ProductType.SUBSCRIPTION))) as ProductResult.Success).productDetailData.products.single()
            PayBoxInstance.purchase(activity, ClientPurchaseRequest(product, null))
        }
        // Both static billing hooks are reset once the purchase call returns, so later tests start
        // without this checkout or owned items.
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
        // The badge must appear and the unlock must go once the subscription reaches the detail.
        waitFor { detail().binding!!.proBadge.isShown && !detail().binding!!.unlock.isShown }
    }
}
