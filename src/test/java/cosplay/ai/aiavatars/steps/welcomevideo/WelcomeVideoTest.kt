/*
 * Tests the welcome video step, entered as from Home, along two paths. In the first, a purchase
 * made through the paywall ends at the upload screen. In the second, a credit bought earlier skips
 * the paywall and the real upload runs until the finished video is stored in the Room database.
 * openFromHome sets the global analytics, remote config and PayBox instances, registers both
 * fragments' dependencies with HiltTestHost, and builds the activity with an
 * ActivityHomeViewModel. It then starts nav_main at fragment_welcome_video with the arguments
 * Home's action produces. The gallery and paywall are always empty fragments that the test answers
 * through answer(). The upload is emptied too unless the caller asks for it, in which case
 * homeFragment is emptied instead.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ids.StringIds
import app.remoteconfig.RemoteConfigViewModel
import app.resources3.ActivityHomeViewModel
import assets.AssetHelper
import app.userprefs.UserPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.upload.UploadComponent
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.aiavatars.upload.UploadViewModel
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.core.event.UserEventData
import cosplay.ai.home.HomeFragmentDirections
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import products.ProductRepository
import resources.R
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class WelcomeVideoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openFromHome; answer() and the tests navigate through it.
     */
    private lateinit var host: NavHostFragment
    /**
     * Kept so purchases can be launched against the activity.
     */
    private lateinit var activity: HiltTestActivity
    /**
     * Kept so a test can open a second repository over the same in-memory data.
     */
    private lateinit var database: CosplayResultsDatabase

    /** Waits for [done]; the upload's waits between polls pass as [tick] of the looper's clock each round. */
    private fun waitFor(tick: Duration = Duration.ZERO, done: () -> Boolean) {
        // Gives up after 15 seconds of wall-clock time; check then throws "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor advances the looper's clock by tick and runs whatever falls due. With a
            // 5-second tick, a task posted 12 seconds ahead runs in the third round. With ZERO,
            // only tasks already due run.
            shadowOf(Looper.getMainLooper()).idleFor(tick)
            Thread.sleep(10)
        }
    }

    /** Home's entry to the video job in the app's graph; the gallery, paywall (and upload, unless [upload]) are plain screens here. */
    private fun openFromHome(upload: Boolean = false) {
        StubServer.start()
        // Cleared so purchases from an earlier test do not count as owned here.
        StandInBillingClient.owned.clear()
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val prefs = UserPreferences(app)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        database = Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        // The welcome step and the upload both take their dependencies from here. The inject
        // callback sets a field only on WelcomeVideoFragment.
        HiltTestHost.injectors = listOf(WelcomeVideoComponent::class.java, UploadComponent::class.java)
        HiltTestHost.inject = { (it as? WelcomeVideoFragment)?.subsInfoListProvider = ProductRepository(app, prefs) }
        HiltTestHost.viewModels = mapOf(WelcomeVideoViewModel::class.java to {
            WelcomeVideoViewModel(UserEventData(app), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                prefs, RemoteConfigViewModel(), CosplayResultRepositoryImpl(database))
        }, UploadViewModel::class.java to {
            // UploadViewModel gets use cases over both Retrofit services and a repository over the
            // shared database, so what it stores lands where the test reads.
            UploadViewModel(app, GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                GalbeRioResultUseCase(GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))),
                CosplayResultRepositoryImpl(database), OkHttpClient(), AssetHelper(app), prefs, UserEventData(app))
        })
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // MainActivity's view model, which the upload hands the finished creation to.
        ViewModelProvider(activity, viewModelFactory { initializer { ActivityHomeViewModel(prefs, UserEventData(app)) } })[ActivityHomeViewModel::class.java]
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The navigator used to build the empty destinations below.
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_main).apply {
            // Each listed id is removed and re-added as a bare Fragment destination. With upload
            // false, that covers the gallery, the paywall and upload_nav. With upload true, it
            // covers the gallery, the paywall and homeFragment, so the real upload screen runs.
            for (plain in listOf(R.id.gallery_wrapper_nav, R.id.paywallManagerFragment, if (upload) R.id.homeFragment else R.id.upload_nav)) {
                findNode(plain)?.let { remove(it) }
                addDestination(FragmentNavigator.Destination(fragments).apply { id = plain; setClassName(Fragment::class.java.name) })
            }
            setStartDestination(R.id.fragment_welcome_video)
        }, HomeFragmentDirections.actionHomeToStepVideo("fluxVideo", "img2vid_default", "videoSample").arguments)
        // A non-null binding shows the welcome fragment's view has been created.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? WelcomeVideoFragment)?.binding != null }
    }

    /** Answers the screen the welcome step opened with [key] = [value] and goes back to it. */
    private fun answer(key: String, bundleKey: String, value: android.os.Parcelable) {
        // The result is set on the manager holding the graph's fragments. FragmentManager keeps it
        // until the listening fragment is started again.
        host.childFragmentManager.setFragmentResult(key, bundleOf(bundleKey to value))
        // Popping the empty screen brings the welcome step back, and that is when it receives the
        // result.
        host.navController.popBackStack()
    }

    @Test
    fun videoFromOnePhotoGoesThroughThePaywallAndUploadsOncePaid() {
        // Upload stays an empty destination in this test.
        openFromHome()
        val nav = host.navController
        (host.childFragmentManager.primaryNavigationFragment as WelcomeVideoFragment).binding!!.continueBtn.performClick()
        // With nothing owned, Continue opens the gallery.
        waitFor { nav.currentDestination?.id == R.id.gallery_wrapper_nav }

        // The gallery's single pick: a portrait photo needs no crop.
        val photo = File(app.cacheDir, "me.jpg").apply {
            // A 300 by 400 JPEG, taller than it is wide.
            outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val pick = GalleryFragmentResult.Selected.SingleSelection.CustomGallery(Uri.fromFile(photo), 0)
        // The gallery result uses one string as both the request key and the bundle key.
        answer("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO", "Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO", pick)

        // No purchase: the video paywall, answering under the step's key.
        waitFor { nav.currentDestination?.id == R.id.paywallManagerFragment }
        // The welcome step passes its request as the paywall's fragmentRequest argument.
        val request = nav.currentBackStackEntry!!.arguments!!.getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!
        assertEquals(PaywallID.RESULT_FLUX_VIDEO, request.paywallID)
        // The step listens for the paywall's answer under this key, which answer() uses below.
        assertEquals("Fragment_REQUEST_KEY_STEPS_VIDEO_FRAGMENT", request.requestKey)

        // The test pays for the video pack; the paywall answers Purchased.
        val videoPack = app.getString(StringIds.CONSUMABLE_PRODUCT_799)
        // The checkout returns a purchased JSON for videoPack with token token-video, whatever the
        // flow params hold.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(
                JSONObject().put("orderId", "GPA.token-video").put("packageName", app.packageName).put("productId", videoPack)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-video")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
        // The purchase is made through PayBoxInstance before the paywall answers, and the upload
        // arguments below then carry its token.
        runBlocking {
            // The cast requires queryProducts to succeed, and single() requires exactly one
            // product.
            val product = (PayBoxInstance.queryProducts(listOf(QueryProductInfo(videoPack, ProductType.IN_APP))) as ProductResult.Success).productDetailData.products.single()
            PayBoxInstance.purchase(activity, ClientPurchaseRequest(product, null))
        }
        // The paywall's answer uses the step's key with RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG as
        // the bundle key.
        answer("Fragment_REQUEST_KEY_STEPS_VIDEO_FRAGMENT", "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction.Purchased)

        waitFor { nav.currentDestination?.id == R.id.upload_nav }
        val upload = nav.currentBackStackEntry!!.arguments!!.getParcelable("uploadArg", UploadBaseArg::class.java)!!
        // The route comes from Home's arguments, the token and product id come from the purchase,
        // and the single image is the picked file's path.
        assertEquals(listOf("fluxVideo", "token-video", videoPack, photo.path), listOf(upload.route, upload.invoiceToken, upload.productType, upload.imageList!!.single().filePath))
    }

    /**
     * NATIVE graphics mode gives real bitmap encoding and decoding. ShadowNetworkManager applies
     * only because cosplay.ai.core.connection is listed as instrumented.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
    fun creditBoughtBeforeSkipsThePaywallAndTheVideoEndsInTheDatabase() {
        // upload = true keeps the real upload screen and empties homeFragment.
        openFromHome(upload = true)
        val nav = host.navController
        // The test bought the avatar credit pack before; the welcome step's request finds it and the status observer opens the gallery.
        val pack = app.getString(StringIds.CONSUMABLE_PRODUCT_599)
        // Same checkout shape as above, but for pack with token token-pack.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(
                JSONObject().put("orderId", "GPA.token-pack").put("packageName", app.packageName).put("productId", pack)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-pack")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
        // The pack is bought before Continue is pressed, so the purchase already exists when the
        // welcome step checks.
        runBlocking {
            val product = (PayBoxInstance.queryProducts(listOf(QueryProductInfo(pack, ProductType.IN_APP))) as ProductResult.Success).productDetailData.products.single()
            PayBoxInstance.purchase(activity, ClientPurchaseRequest(product, null))
        }
        (host.childFragmentManager.primaryNavigationFragment as WelcomeVideoFragment).binding!!.continueBtn.performClick()
        // The gallery opens directly, with no paywall in between.
        waitFor { nav.currentDestination?.id == R.id.gallery_wrapper_nav }

        val photo = File(app.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { setPixel(5, 5, Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        answer("Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO", "Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO",
            GalleryFragmentResult.Selected.SingleSelection.CustomGallery(Uri.fromFile(photo), 0))

        // No paywall: the upload sends the photo and checks the job until the stand-in has made the video; its result lands in the database.
        val results = CosplayResultRepositoryImpl(database)
        // Each round advances the looper by 5 seconds so the upload's delayed checks run. first()
        // takes the flow's current list, and singleOrNull keeps the wait going while there is no
        // row, more than one row, or a row without result data.
        waitFor(Duration.ofSeconds(5)) { runBlocking { results.observeFluxVideoResults().first() }.singleOrNull()?.resultUiData != null }
        // Read again after the wait; single() now requires exactly one row.
        val video = runBlocking { results.observeFluxVideoResults().first() }.single()
        // The stored video keeps the earlier pack's token and product id and is marked uploaded.
        assertEquals(listOf("token-pack", pack, true), listOf(video.invoiceToken, video.productType, video.isUploaded))
        // The stand-in made the video from the uploaded photo.
        assertEquals("300x400", video.resultUiData!!.content!!.single()!!.dimensions)
    }
}
