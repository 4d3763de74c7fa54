/*
 * Robolectric tests that open ResultListFragment through the nav_result graph inside
 * HiltTestActivity, using a view model that start() builds on an in-memory Room database and the
 * StubServer. Each test turns a FinishedJob run into ResultData with a Gson round trip, wraps it
 * in ResultNavigationData as the graph's start argument, and polls the main looper until the list
 * shows at least four rows. The first test covers save-all with one failing image, its retry, and
 * then sharing one image. The second follows the promoted block through the profile dialog, the
 * paywall and a billing purchase into an UploadViewModel that stores a new pack in the same
 * repository. The global singletons are replaced in every start(), and the After hook clears
 * FileProvider's path cache between tests.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import assets.AssetHelper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioPromotion
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.upload.UploadProcess
import cosplay.ai.aiavatars.upload.UploadViewModel
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.runBlocking
import cosplay.ai.core.base.network.NetworkResponse
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.google.gson.Gson
import cosplay.ai.aiavatars.HiltTestActivity
import cosplay.ai.aiavatars.HiltTestApp
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.art.generator.R
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.SuperResolutionConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** A finished photo pack opened in the result list, as History and the upload open it: saved whole, one image shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class ResultListFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls the condition. Between checks it runs main-looper tasks due in the next 20 ms of
     * simulated time and sleeps 20 ms of real time, so that work on real background threads can
     * also move forward. It fails with "timed out" after 30 s of wall-clock time. A condition that
     * is already true returns at once without idling.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Forgets the FileProvider's paths, which it keeps per authority from this test's (temporary) folders. */
    @org.junit.After
    fun forgetProviderPaths() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The app's start for this screen: remote config, EventBox, PayBox and the list's view model on a fresh database. */
    private fun start(): CosplayResultRepositoryImpl {
        // The server starts first because the Retrofit services and the view model call it as soon
        // as the screen loads.
        StubServer.start()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        // RemoteConfigFacade.manager, EventBox.eventSender and PayBoxInstance.payBox are
        // process-wide fields. Each start() overwrites them, so a test never inherits the previous
        // test's instances.
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // The second test later calls PayBoxInstance.queryProducts and purchase, which go through
        // this instance.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val url = SuperResolutionConfig.Url("https://apply-super-res.example", "https://apply-super-res.example")
        // allowMainThreadQueries is needed because the second test calls saveCosplayResult and
        // getCosplayResult on the test thread, outside any dispatcher.
        val repository = CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build())
        // HiltTestActivity takes the view model from this factory map. The lambda closes over the
        // repository built above, so the screen and the test read and write one database.
        HiltTestActivity.viewModels = mapOf(ResultListViewModel::class.java to {
            ResultListViewModel(
                app, SuperResController(SuperResolutionConfig(SuperResolutionConfig.API(url), SuperResolutionConfig.FetchAPI(url))),
                NetworkManager(), repository,
                RemoteConfigViewModel(), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
                UserPreferences(app), UserEventData(app)
            )
        })
        // The repository is returned so that a test can seed a stored pack before the screen opens
        // and read new packs afterwards.
        return repository
    }

    /**
     * Save-all with one failed download and a retry, then sharing a single image.
     */
    @Test
    fun finishedPackShowsItsImagesSavesThemAllAndSharesOne() {
        // TestMediaStore is installed before the screen exists, so every image the view model
        // saves lands in media.files.
        val media = TestMediaStore.install()
        start()
        // The job asks for one "knight" prompt with two output images. Those two images plus the
        // header and the save-all row make the four list items the test waits for.
        val job = FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2)))))
        val result = Gson().fromJson(Gson().toJson(job), ResultData::class.java)
        // The positional arguments include "flux" as the pack's route and "Knights" as the title
        // that the toolbar check below looks for.
        val arg = ResultNavigationData(
            result, "1", "knight", "1", GalbeRioSelectionList(null), "male", null, null, "flux", "Knights", "knights",
            "knight", null, null, null
        )

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // The start destination receives its ResultNavigationData under the "resultNavArg" key.
        activity.navHost.navController.setGraph(R.xml.nav_result, bundleOf("resultNavArg" to arg))
        // The fragment is looked up again on every call, because it is null until navigation has
        // settled and again after the test navigates away.
        val fragment = { activity.navHost.childFragmentManager.primaryNavigationFragment as? ResultListFragment }
        // Four child views means the header, both images and the save-all row have been laid out.
        waitFor { (fragment()?.binding?.resultRv?.childCount ?: 0) >= 4 }
        val binding = fragment()!!.binding!!

        // The header, the pack's two images and the save-all row.
        assertEquals(4, binding.resultRv.adapter!!.itemCount)
        assertTrue(binding.customToolbar.findViewsWithText("Knights"))
        // This snapshot of the row views is reused later for the save-all row (the last row) and
        // for the first share button.
        val rows = (0 until binding.resultRv.childCount).map { binding.resultRv.getChildAt(it) }
        // The second image can't be had: the run stops and offers a retry, which saves the rest.
        val items = fragment()!!.viewModel.items
        val second = items[1]
        items[1] = second.copy(url = second.url + ".missing")
        // The tvSection view in the last row is the save-all action.
        rows.last().findViewById<TextView>(R.id.tvSection).performClick()
        // A failed download ends the run by showing connectionDialog.
        waitFor { fragment()!!.connectionDialog?.dialog?.isShowing == true }
        // Exactly one file at this point means the first image was saved before the failure
        // stopped the run.
        assertEquals(1, media.files.size)
        // The real URL is put back before the retry, so that the retry can fetch the second image.
        items[1] = second
        // captionText is the dialog's retry. After it, two files in total (not three) means the
        // first image is not saved a second time.
        fragment()!!.connectionDialog!!.mViewBinding.captionText.performClick()
        waitFor { fragment()!!.viewModel.shareStatusFlow.value == SaveProcess.Success }
        // Draining the main looper lets the dialog's dismissal run, which clears the
        // connectionDialog reference checked next.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, fragment()!!.connectionDialog)

        assertEquals(2, media.files.size)
        // Both saved files decode to 16-pixel-wide bitmaps, which is the size of the images the
        // server returns.
        assertTrue(media.files.all { BitmapFactory.decodeFile(it.path).width == 16 })
        assertEquals(View.GONE, binding.loadingLayout.visibility)

        // A Flux pack's image is shared without a subscription check: the share sheet gets the image.
        rows.first { it.findViewById<View>(R.id.shareButton) != null }.findViewById<View>(R.id.shareButton).performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured through also rather
        // than read a second time.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals("image/*", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }

    /**
     * Promoted block on an AI Avatar pack: profile choice, paywall, purchase, then an upload built
     * on the stored model.
     */
    @Test
    fun promotedBlockOffersTheAiProfileAndGeneratesMoreFromItsModelOncePaid() {
        val repository = start()
        // Clearing owned purchases makes the user unpaid, so choosing a profile has to lead to the
        // paywall.
        StandInBillingClient.owned.clear()
        // A finished avatar pack whose knight prompt promotes more of its kind; its model is stored with it.
        val job = FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2)))))
        val result = Gson().fromJson(Gson().toJson(job), ResultData::class.java)
        // The correlation id keys the stored entity and also forms the model id "model-$id" that
        // the upload must carry.
        val id = result.process!!.correlation_id!!
        // The stored entity links the pack to UploadArgument route "aiAvatar" with collection
        // "avatar_1", and to an UploadUrlResponse whose model field is "model-$id". The upload
        // argument's modelId is checked against that value further down.
        repository.saveCosplayResult(CosplayResultEntity(
            null, "invoice-1", id, System.currentTimeMillis(), true, "pack",
            UploadArgument(route = "aiAvatar", collection_id = "avatar_1", genderType = "male"), result, UploadUrlResponse(id, null, "model-$id", null, null)
        ))
        // GalbeRioPromotion("avatar_1") marks the knight selection as promoting the same
        // collection as the stored upload argument. That is what gives the list its promoted
        // block.
        val knight = GalbeRioSelectionLocal("knight", "Knight", "male", 2, GalbeRioPromotion("avatar_1"))
        val arg = ResultNavigationData(result, "1", "knight", "1", GalbeRioSelectionList(listOf(knight)), "male", null, null, "aiAvatar", "Knights", "avatar_1", "knight", null, null, null)
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val nav = activity.navHost.navController
        // The paywall and upload destinations are replaced with plain Fragment destinations under
        // the same ids. Navigation still reaches them, so the test can check currentDestination
        // and read their arguments, but their real screens never run.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_result).apply {
            for (screen in listOf(R.id.paywallManagerFragment, R.id.upload_nav)) addDestination(
                FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply { this.id = screen; setClassName(Fragment::class.java.name) }
            )
        }, bundleOf("resultNavArg" to arg))
        val fragment = { activity.navHost.childFragmentManager.primaryNavigationFragment as? ResultListFragment }
        waitFor { (fragment()?.binding?.resultRv?.childCount ?: 0) >= 4 }
        // The list is measured and laid out at 1080x1920 so that the last adapter position has a
        // view holder to find.
        val list = fragment()!!.binding!!.resultRv.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        // The promoted block's tap offers the current profile (chosen) or a new one; unpaid, the paywall.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.tvButton).performClick()
        waitFor { fragment()!!.profileSelectorDialog != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        // titleText in the latest dialog picks the current profile. Because the user has not paid,
        // this leads to the paywall instead of the upload.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText).performClick()
        // The wait also requires that ResultListFragment is no longer the primary navigation
        // fragment, meaning the paywall destination has really replaced it.
        waitFor { nav.currentDestination?.id == R.id.paywallManagerFragment && fragment() == null }
        // The paywall request's key is the fragment-result key the list listens on, and it names
        // this flow as the AI-avatar profile export.
        val request = nav.currentBackStackEntry!!.arguments!!.getParcelable("fragmentRequest", PaywallManagerFragmentRequest::class.java)!!
        assertEquals("RESULT_EXPORT_AI_AVATAR_PROFILE", request.requestKey)

        // The test pays; the paywall answers Purchased and the upload opens on the pack's model.
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(JSONObject().put("orderId", "GPA.token-pro").put("packageName", app.packageName).put("productId", "yearly_sub_not_trial_2999")
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-pro").put("acknowledged", false).toString(), "signature")
        }
        runBlocking {
            // single() requires the query to return exactly one product for the requested
            // subscription id.
            val product = (PayBoxInstance.queryProducts(listOf(QueryProductInfo("yearly_sub_not_trial_2999", ProductType.SUBSCRIPTION))) as ProductResult.Success).productDetailData.products.single()
            PayBoxInstance.purchase(activity, ClientPurchaseRequest(product, null))
        }
        // The checkout is reset afterwards, so no later purchase in this process gets a Purchase
        // back.
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        // The paywall's answer is sent as a fragment result under the request's key. Popping the
        // back stack then brings back the list, which reacts to Purchased by navigating to
        // upload_nav.
        activity.navHost.childFragmentManager.setFragmentResult(request.requestKey, bundleOf("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to CosplayPaywallResultAction.Purchased))
        nav.popBackStack()
        waitFor { nav.currentDestination?.id == R.id.upload_nav }
        val upload = nav.currentBackStackEntry!!.arguments!!.getParcelable("uploadArg", UploadBaseArg::class.java)!!
        // The upload argument carries the stored model id and the purchase token, so the new pack
        // is paid for and built from the existing model.
        assertEquals(listOf("model-$id", "token-pro"), listOf(upload.modelId, upload.invoiceToken))

        // The upload sends no photos: the stand-in makes the new pack from the model's, and it is stored.
        val client = OkHttpClient()
        val retrofit = RetrofitFactory.createRetrofit(app, client, "https://platform-api.service.example", null)
        // The UploadViewModel gets the same repository, so the pack it produces is stored where
        // the assertion below reads it.
        val uploads = UploadViewModel(
            app, GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
            GalbeRioResultUseCase(GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))),
            repository, client, AssetHelper(app), UserPreferences(app), UserEventData(app),
        )
        // The upload argument has to be set before postGalbeRioConf, which starts the upload with
        // it.
        uploads.uploadArgument.value = upload
        // The request asks for two knight images and is paid with the invoice token from the
        // purchase.
        uploads.postGalbeRioConf(0, "app", arrayListOf(GalbeRioSelection("knight", 2)), upload.invoiceToken!!)
        waitFor { uploads.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        // checkResults is called once to move correlationIdFlow to Loading, then again to reach
        // Success.
        uploads.checkResults("app", null)
        waitFor { uploads.correlationIdFlow.value is NetworkResponse.Loading<*> }
        uploads.checkResults("app", null)
        waitFor { uploads.correlationIdFlow.value is NetworkResponse.Success<*> }
        // The new pack's stored content holds one entry with two image URLs, matching the two
        // images requested above.
        assertEquals(2, repository.getCosplayResult(uploads.responseLiveData.value!!.data!!.correlation_id)!!.resultUiData!!.content!!.single()!!.image_urls!!.size)
    }

    /**
     * Returns true when this view or any descendant has text containing the given string, ignoring
     * case.
     */
    private fun View.findViewsWithText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
