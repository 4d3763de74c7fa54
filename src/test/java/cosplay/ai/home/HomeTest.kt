/*
 * Runs Home and its section page in a bare host activity. HostComponent gives the Hilt fragments
 * and HomeViewModel their dependencies by hand and reaches the activity through a static field set
 * in setUp. The host records every NavDirections a screen asks for but only follows those leading
 * to the feature detail page, so most tests check the last recorded action and its arguments.
 * Results live in an in-memory Room database that tests fill before Home starts, to cover waiting,
 * finished and failed creations. Servers are the local StubServer, and setUp also installs a free
 * billing state and remote config without values.
 */
package cosplay.ai.home

import android.app.Application
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.ui.binding2.FragmentHomeBinding
import app.ui.binding2.ItemHomeSquareListRowBinding
import app.ui.binding2.ListRowBinding
import app.ui.binding2.ProfileCardBinding
import app.ui.binding2.ToolbarRecyclerBinding
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import org.json.JSONObject
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigDefaults
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import cosplay.ai.aiavatars.common.data.model.common.UploadAnimatedDiffArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ContentItem
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ExceptionState
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.core.base.ui.BaseActivity
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.home.adapter.aiavatar.HomeBannerImageData
import cosplay.ai.home.adapter.carousel.HomeCarouselData
import cosplay.ai.home.adapter.feedback.HomeFeedBackData
import cosplay.ai.home.adapter.horizontal.HomeListHorizontalData
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.home.adapter.squarelist.HomeSquareListBackgroundData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import products.ProductRepository
import stubs.server.FinishedJob
import stubs.server.StubServer

/** The app's component for the host, as the DI gives it: Home's injections and its view model. */
internal class HostComponent(val app: Application) : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * One preferences instance is shared by the fragment injections and the view model, so they
     * read the same stored state.
     */
    val prefs = UserPreferences(app)
    /**
     * A new in-memory database per component, so each test starts with no stored results.
     * allowMainThreadQueries lets test code and the view model query it from the main thread.
     */
    val repository = CosplayResultRepositoryImpl(
        Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
    )
    private val events = UserEventData(app)
    /**
     * The result check joins the platform API lookup, the repository its results are stored in,
     * and the network manager, which the shadow reports as online.
     */
    private val checkResult = CheckResultUseCase(
        events,
        GalbeRioResultUseCase(GalbeRioResultApiHelperImpl(
            RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null).create(GalbeRioResultApiService::class.java)
        )),
        repository,
        NetworkManager()
    )

    /**
     * A minimal view model component. Its saved-state and lifecycle calls return the builder
     * unchanged, and the built component maps only HomeViewModel to a provider that creates a new
     * instance on each call.
     */
    private val viewModels = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(HomeViewModel::class.java to Provider { HomeViewModel(repository, checkResult, events, RemoteConfigViewModel(), prefs) })

            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }

    /**
     * Each fragment gets a new fragment component, and the fragment argument is ignored. Home and
     * the feature detail page therefore share the prefs and repository above.
     */
    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, HomeFragmentInjector,
            FeatureDetailFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectHomeFragment(fragment: HomeFragment) {
                fragment.coreSharedPref = prefs
                // A new ProductRepository is built on each Home injection.
                fragment.subscriptionInfoListProvider = ProductRepository(app, prefs)
            }

            override fun injectFeatureDetailFragment(fragment: FeatureDetailFragment) {
                fragment.coreSharedPref = prefs
            }

            // The map marks HomeViewModel as a Hilt view model, so Home's default factory resolves
            // it through the viewModels builder above.
            override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(HomeViewModel::class.java to true), viewModels)
        }
    }
}

/** The application's part of the DI that Hilt fragments read: the getContext fix stays on. */
class HomeTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}

/** A host with a NavHost on the main graph; it records every navigation the screens ask for. */
class HomeHostActivity : AppCompatActivity(), BaseActivity.NavigationListener, GeneratedComponentManager<Any> {
    /**
     * Every request is appended before deciding whether to follow it, so tests see actions this
     * host never performs.
     */
    val directions = mutableListOf<NavDirections>()
    lateinit var host: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = NavHostFragment.create(R.xml.nav_main)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    override fun navigate(directions: NavDirections, extras: ActivityNavigator.Extras?) {
        this.directions += directions
        // Home's own pages open; the other parts' screens need injections this host doesn't give.
        if (host.navController.currentDestination?.getAction(directions.actionId)?.destinationId == R.id.featureDetailFragment) {
            host.navController.navigate(directions)
        }
    }

    override fun onDismiss() {}
    override fun onRetry() {}
    /**
     * Throws if an activity is built before setUp has set the component.
     */
    override fun generatedComponent(): Any = component!!

    companion object {
        internal var component: HostComponent? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeTestApp::class, shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class HomeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var component: HostComponent

    @Before
    fun setUp() {
        StubServer.start()
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // A free user (the billing stand-in answers unpaid); remote config without values, so the
        // feed and paths come from the bundled files.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, RemoteConfigDefaults(), FetchType.Default, null)
        component = HostComponent(app)
        // The host activity reads this static field in generatedComponent, so it must be set
        // before any activity is built.
        HomeHostActivity.component = component
    }

    /**
     * Polls for up to 30 seconds and idles the main looper between checks, so posted work and
     * LiveData updates run. A final idle drains what the last pass queued.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private lateinit var activity: HomeHostActivity

    /** Home, shown and with its feed loaded. */
    private fun home(intent: Intent? = null): HomeFragment {
        // Each call builds a new activity and keeps it in the field, so last() and the recorded
        // directions refer to the latest host.
        activity = Robolectric.buildActivity(HomeHostActivity::class.java, intent).setup().get()
        // single() holds because Home is the graph's start destination and nothing has navigated
        // yet.
        val home = activity.host.childFragmentManager.fragments.single() as HomeFragment
        // The feed loads asynchronously, so the wait needs both adapters to hold items.
        waitFor { home.homeAdapter!!.currentList.isNotEmpty() && home.carouselAdapter!!.currentList.isNotEmpty() }
        return home
    }

    /**
     * Scrolls first so the recycler binds the holder. indexOfFirst returns -1 when no row matches,
     * and the wait then times out.
     */
    private fun HomeFragment.row(match: (BaseAdapterData) -> Boolean): RecyclerView.ViewHolder {
        val rv = (binding as FragmentHomeBinding).secondRecyclerView
        val position = homeAdapter!!.currentList.indexOfFirst(match)
        rv.scrollToPosition(position)
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Throws NoSuchElementException when nothing is recorded, which is why tests wait for a
     * non-empty list after their first asynchronous click.
     */
    private fun last() = activity.directions.last()

    @Test
    fun feedShowsCarouselAndEveryRowKind() {
        val home = home()
        // Rows are compared by simple class name, which pins the feed's exact order.
        val rows = home.homeAdapter!!.currentList.map { it::class.simpleName }
        assertEquals(
            listOf("HomeQuickStartData", "HomeListHorizontalData", "HomeSectionData", "Home4GridData", "Home4GridData", "Home4GridData",
                "Home4GridData", "HomeSquareListData", "HomeSquareListBackgroundData", "HomeBannerImageData", "HomeFeedBackData"),
            rows
        )
        // The fourth cell of a section's grid is its "see all" tile
        assertEquals(listOf(false, false, false, true), home.homeAdapter!!.currentList.filterIsInstance<Home4GridData>().map { it.isBlurry })
        assertEquals(2, home.carouselAdapter!!.currentList.size)
        // On show, Home asks for the notification permission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("Photo effects", ((home.row { it is HomeSectionData }.itemView as View).findViewById<TextView>(HomeIds.tvSection)).text)
        // The background row's title is its header
        assertEquals("Styles", home.row { it is HomeSquareListBackgroundData }.itemView.findViewById<TextView>(HomeIds.header).text)
        // The section's "see all" cell opens the whole section
        home.row { it is Home4GridData && it.isBlurry }.itemView.performClick()
        assertEquals(HomeIds.action_home_to_feature_detail, last().actionId)
        // The see-all tile hands on the whole section with its five items, while the grid shows
        // three cells plus the tile.
        assertEquals(5, last().arguments.getParcelable<HomeSectionData>("section")!!.items!!.size)
    }

    @Test
    fun sectionOpensItsPageWhereFreeItemsOpenTheEditorAndProItemsThePaywall() {
        val home = home()
        home.row { it is HomeSectionData }.itemView.performClick()
        // This action is the one the host follows, so the test can wait on the real destination.
        waitFor { activity.host.navController.currentDestination?.id == R.id.featureDetailFragment }
        val detail = activity.host.childFragmentManager.fragments.single() as FeatureDetailFragment
        assertEquals("effects", detail.sectionData!!.id)
        val rv = (detail.binding as ToolbarRecyclerBinding).recyclerView
        // Waits until position 2 is bound, so positions 0 and 2 can both be clicked.
        waitFor { rv.findViewHolderForAdapterPosition(2) != null }

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(HomeIds.action_feature_to_melrivan_edit_nav, last().actionId)
        assertEquals("invert", (last().arguments.getParcelable<AiEffectContainerFragmentRequest>("melriVanEditArg"))!!.selectedFilterId)

        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(HomeIds.action_feature_detail_to_paywall, last().actionId)
        // The request key tells the detail page's paywall result apart from the key Home uses for
        // the avatar paywall later in this class.
        assertEquals("REQUEST_KEY_HOME_DETAIL_PAYWALL", last().arguments.getParcelable<PaywallManagerFragmentRequest>("fragmentRequest")!!.requestKey)
    }

    @Test
    fun eachItemStartsItsCreationFlow() {
        val home = home()
        // AI avatar (gender and skin first) and face swap (steps) from the horizontal list
        val list = (home.row { it is HomeListHorizontalData }.let { it as ui.adapter.BaseViewHolder }.binding as ListRowBinding).recyclerView
        // The horizontal list's first two cells must both be bound before clicking.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first click's navigation arrives asynchronously. The clicks that follow are checked
        // directly.
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_select_gender, last().actionId)
        assertEquals("avatar_1", last().arguments.getString("collection"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(HomeIds.action_home_to_steps_remained, last().actionId)
        // The quick start makes a video from a photo
        home.row { it is HomeQuickStartData }.itemView.performClick()
        assertEquals(HomeIds.action_home_to_step_video, last().actionId)
        assertEquals("fluxVideo", last().arguments.getString("path"))
        // A free effect opens the editor; a pro one shows the paywall to a free user
        home.row { it is Home4GridData && it.deeplink?.id == "invert" }.itemView.performClick()
        assertEquals(HomeIds.action_home_to_melrivan_edit_nav, last().actionId)
        home.row { it is Home4GridData && it.deeplink?.id == "sepia" }.itemView.performClick()
        // The paywall follows from the free user set up in setUp.
        assertEquals(HomeIds.action_home_to_paywall, last().actionId)
        // A skin-first avatar item in the square list starts with the skin step
        val squares = ((home.row { it is HomeSquareListData } as ui.adapter.BaseViewHolder).binding as ItemHomeSquareListRowBinding).recyclerView
        waitFor { squares.findViewHolderForAdapterPosition(1) != null }
        squares.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits on the action id rather than on list size, because the recorded directions keep
        // growing across this test.
        waitFor { last().actionId == HomeIds.action_home_to_select_skin }
        // The carousel's avatar card starts the avatar flow too
        val carousel = (home.binding as FragmentHomeBinding).firstRecyclerView
        waitFor { carousel.findViewHolderForAdapterPosition(0) != null }
        // The carousel holds other card kinds too, so the avatar card's position comes from the
        // carousel adapter.
        carousel.findViewHolderForAdapterPosition(home.carouselAdapter!!.currentList.indexOfFirst { it is HomeCarouselData })!!.itemView.performClick()
        waitFor { last().actionId == HomeIds.action_home_to_select_gender }
        // The graph takes each of these to its flow's first screen
        val node = activity.host.navController.graph.findNode(R.id.homeFragment)!!
        assertEquals(
            listOf(R.id.step_gender_nav, R.id.step_skin_nav, R.id.step_nav_second_part, R.id.upload_nav),
            listOf(HomeIds.action_home_to_select_gender, HomeIds.action_home_to_select_skin, HomeIds.action_home_to_steps_remained, HomeIds.action_home_to_upload_nav)
                .map { node.getAction(it)!!.destinationId }
        )
    }

    @Test
    fun linkTheAppWasOpenedWithStartsItsFlowOnce() {
        // The link's query names a path, a collection, a usage state and a flow id. Here it leads
        // to the skin step with that collection.
        val link = "https://cosplay.example/open?path=aiAvatar&collection=avatar_2&usage_state=STANDARD&flow_id=skin_sample"
        home(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals(HomeIds.action_home_to_select_skin, last().actionId)
        assertEquals("avatar_2", last().arguments.getString("collection"))
        // Home clears the intent's data once the link is handled, so the flow is not started again
        // from the same intent.
        assertEquals(null, activity.intent.data)
    }

    @Test
    fun waitingCreationResumesAndFailedFluxVideoOffersRetry() = runBlocking {
        val now = System.currentTimeMillis()
        // A pack and a video result are stored before Home starts, so its first load sees both.
        // The video carries an error state string.
        component.repository.saveCosplayResult(
            CosplayResultEntity(null, "invoice-1", "corr-1", now, true, "pack", UploadArgument(route = "aiAvatar", collection_id = "avatar_1"), null, null)
        )
        component.repository.saveFluxVideoResult(
            FluxVideoResultEntity(null, "invoice-2", "corr-2", now, false, "video", UploadFluxVideoArgument(route = "fluxVideo"), null, null, "VIOLATING_CONTENT_ERROR", null)
        )
        val home = home()
        // The failed video's dialog: "select another photo" starts a new video
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Once shown, the failure is marked handled so it is offered only once
        waitFor { runBlocking { component.repository.getAllFluxVideoResults().single().exceptionState == ExceptionState.HANDLED.type } }
        home.fluxVideoErrorDialog!!.mViewBinding.captionText.performClick()
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_step_video, last().actionId)
        assertEquals("img2vid_default", last().arguments.getString("collection"))

        // A tap on the waiting pack's collection resumes it on the upload screen
        waitFor { !home.viewModel.isIdle }
        val list = (home.row { it is HomeListHorizontalData } as ui.adapter.BaseViewHolder).binding as ListRowBinding
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { last().actionId == HomeIds.action_home_to_upload_nav }
        // Resuming passes the stored pack's correlation id on to the upload screen.
        assertEquals("corr-1", last().arguments.getString("correlationId"))
    }

    @Test
    fun waitingCreationIsCheckedAgainstTheServerUntilDone() = runBlocking {
        // The pack has finished on the server; Home's check stores its result and a tap starts a new one
        val id = (FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "p1", "output_image_count" to 2)))))["process"] as Map<*, *>)["correlation_id"] as String
        component.repository.saveCosplayResult(
            CosplayResultEntity(null, "invoice-1", id, System.currentTimeMillis(), true, "pack", UploadArgument(route = "aiAvatar", collection_id = "avatar_1"), null, null)
        )
        val home = home()
        // Waits for both the stored result and the view model's return to idle, so the tap below
        // starts a new creation.
        waitFor { component.repository.getCosplayResult(id)!!.resultUiData != null && home.viewModel.isIdle }
        assertEquals(2, component.repository.getCosplayResult(id)!!.resultUiData!!.content!!.single()!!.image_urls!!.size)
        val list = (home.row { it is HomeListHorizontalData } as ui.adapter.BaseViewHolder).binding as ListRowBinding
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_select_gender, last().actionId)
    }

    @Test
    fun waitingAnimateDiffVideoIsCheckedAndOpensOnceFinished() = runBlocking {
        // An animate-diff job finished on the server. Home navigates to upload on its own, with no
        // tap.
        val id = (FinishedJob.run("animate-diff")["process"] as Map<*, *>)["correlation_id"] as String
        component.repository.saveAnimateDiffResult(
            AnimateDiffResultEntity(null, "invoice-3", id, System.currentTimeMillis(), true, "video", UploadAnimatedDiffArgument(route = "animateDiff", animateDiffProducts = mutableListOf("style-1")), null, null)
        )
        home()
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_upload_nav, last().actionId)
        assertEquals(id, last().arguments.getString("correlationId"))
        // Home's check has filled the stored entity with the job's output image URLs.
        assertTrue(component.repository.getAnimateDiffResult(id)!!.resultUiData!!.content!!.single()!!.image_urls!!.isNotEmpty())
    }

    @Test
    fun userOnATrialIsOfferedTheFullPlan() = runBlocking {
        val home = home()
        // Test code plays Play taking the payment; the subscription stand-in verifies a weekly plan as a trial
        StandInBillingClient.checkout = StandInBillingClient.Checkout {
            Purchase(
                JSONObject().put("orderId", "GPA.token-trial").put("packageName", app.packageName).put("productId", "weekly_sub")
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-trial")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
        // Queries the weekly subscription through the billing library. The cast fails if the query
        // is not Success.
        val weekly = (PayBoxInstance.queryProducts(listOf(QueryProductInfo("weekly_sub", ProductType.SUBSCRIPTION))) as ProductResult.Success).productDetailData.products.single()
        PayBoxInstance.purchase(activity, ClientPurchaseRequest(weekly, null))
        // Purchase completion reaches Home asynchronously, so the wait needs both the view model's
        // flag and a showing dialog.
        waitFor { home.viewModel.isTrialDialogShown && ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.positiveBt).performClick()
        assertEquals(HomeIds.action_home_to_paywall, last().actionId)
        // The positive button both navigates to the paywall and dismisses the dialog.
        assertTrue(!dialog.isShowing)
        // Later tests' users are unpaid again
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
    }

    @Test
    fun storedAiProfileIsOfferedAgainOrANewOneMade() = runBlocking {
        val isNew = mutableListOf<Any?>()
        // Delegates every call to the installed sender and only captures the isNew value of
        // aiProfileSelected events.
        EventBox.eventSender = object : EventSender by EventBox.eventSender!! {
            override fun send(eventRequest: EventRequest) { if (eventRequest.eventName == "aiProfileSelected") isNew += eventRequest.eventData["isNew"] }
        }
        // A finished pack with result content and a model id, so Home has a stored profile to
        // offer.
        component.repository.saveCosplayResult(
            CosplayResultEntity(
                null, "invoice-1", "corr-1", System.currentTimeMillis(), true, "pack",
                UploadArgument(route = "aiAvatar", collection_id = "avatar_1", genderType = "female"),
                ResultData(listOf(ContentItem(null, "avatar_1", null, listOf("https://cdn.example/r.png"), null, null))),
                UploadUrlResponse("corr-1", null, "model-1", null, null)
            )
        )
        val home = home()
        val list = (home.row { it is HomeListHorizontalData } as ui.adapter.BaseViewHolder).binding as ListRowBinding
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { home.profileSelectorDialog != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        var sheet = ShadowDialog.getLatestDialog()
        // Two rows: the stored profile and, at position 1, the choice of a new one.
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // A new profile starts the avatar flow from its first step
        sheet.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The title text is clicked after a row is chosen, to confirm that choice.
        sheet.findViewById<View>(R.id.titleText).performClick()
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_select_gender, last().actionId)
        // Keeping the current profile: a free user sees the AI-avatar paywall
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Identity comparison tells the new sheet apart from the first one.
        waitFor { ShadowDialog.getLatestDialog() !== sheet && ShadowDialog.getLatestDialog()?.isShowing == true }
        sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.titleText).performClick()
        // Size 2: the new-profile flow's navigation, then this paywall.
        waitFor { activity.directions.size == 2 }
        assertEquals(HomeIds.action_home_to_paywall, last().actionId)
        assertEquals("REQUEST_KEY_HOME_PAYWALL_AVATAR", last().arguments.getParcelable<PaywallManagerFragmentRequest>("fragmentRequest")!!.requestKey)
        // The kept profile's entity stays in the view model with its stored model id.
        assertEquals("model-1", home.viewModel.openModelId!!.entity.uploadUrlResponse!!.model_id)
        // The new profile is logged as new, the kept one as not new
        assertEquals(listOf(true, false), isNew)
    }

    @Test
    fun topBarOpensHistoryAndSettings() {
        val home = home()
        (home.binding as FragmentHomeBinding).imageView.performClick()
        assertEquals(HomeIds.action_home_to_history, last().actionId)
        home.requireView().findViewById<View>(HomeIds.openSettings).performClick()
        // The settings button is found by id on Home's root view rather than through the binding.
        assertEquals(HomeIds.action_home_to_settings, last().actionId)
    }

    @Test
    fun feedbackRowOpensTheFeedbackSheet() {
        val home = home()
        ((home.row { it is HomeFeedBackData } as ui.adapter.BaseViewHolder).binding as ProfileCardBinding).descriptionText.performClick()
        // The feedback row reacts to a click on its description text, not on the whole item view.
        assertEquals(HomeIds.action_home_to_dialog_feedback, last().actionId)
    }

    @Test
    fun bannerRowStartsItsCreationFlow() {
        val home = home()
        home.row { it is HomeBannerImageData }.itemView.performClick()
        waitFor { activity.directions.isNotEmpty() }
        assertEquals(HomeIds.action_home_to_select_gender, last().actionId)
        // The banner uses the same action and collection as the first horizontal item.
        assertEquals("avatar_1", last().arguments.getString("collection"))
    }
}
