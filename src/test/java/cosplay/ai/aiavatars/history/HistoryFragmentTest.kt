/*
 * Drives HistoryFragment inside HiltTestActivity under Robolectric, against StubServer and one
 * in-memory Room repository that the test seeds with creations before the screen opens. Each test
 * calls setUp first: it starts StubServer, installs the library singletons and registers
 * view-model factories in HiltTestActivity.viewModels that all share the repository. openHistory
 * then starts the main nav graph at history_nav, and waitFor polls the UI while letting the main
 * looper and background work advance. Rows are read as the bound children of the History
 * RecyclerView. Navigation is checked through the NavController's current destination and
 * back-stack arguments.
 */
package cosplay.ai.aiavatars.history

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.resources3.ActivityHomeViewModel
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
import com.google.gson.JsonParser
import cosplay.ai.aiavatars.HiltTestActivity
import cosplay.ai.aiavatars.HiltTestApp
import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ExceptionState
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.CancelUseCase
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.result.resultlist.ResultListFragment
import cosplay.ai.aiavatars.result.resultlist.ResultListViewModel
import cosplay.ai.art.generator.R
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.SuperResolutionConfig
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import network.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.FinishedJob
import stubs.server.PlatformServiceHandler
import stubs.server.StubRequest
import stubs.server.StubServer

/** History lists the stored creations; a running one is discarded (cancelled on the server) or resumed, a finished one opens, a failed video is retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class HistoryFragmentTest {

    /**
     * Robolectric's application context. setUp, the databases and the dialog label lookups all use
     * it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls the condition until it holds. Between polls it runs main-looper tasks due in the next
     * 20 ms and also sleeps 20 ms of real time, so posted UI work and background threads (Room,
     * calls to StubServer) can both progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, so a condition that never holds fails
        // with "timed out" after about 30 s however much looper time passes.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Tasks posted to Robolectric's main looper run only when the test idles it; without
            // this, adapter updates and navigation would never be seen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Clicks the clickable view holding [text] in the dialog shown last. */
    private fun clickInLatestDialog(text: String) {
        // findViewsWithText appends to the list it is given, so the list is cleared on every poll;
        // otherwise matches from an earlier dialog would pile up and be tapped.
        val found = ArrayList<View>()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        // The match is often a text view inside a clickable row or button.
        var view: View = found.first()
        // Walks up parents until one has a click listener. If none has one, the cast fails at the
        // root, which is not a View.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * The same repository is seeded by the tests and passed to every view-model factory, so
     * HistoryViewModel lists exactly the rows saved here.
     */
    private lateinit var repository: CosplayResultRepositoryImpl

    /** Starts the libraries and the stand-in server, an empty history store and the screens' view models. */
    private fun setUp() {
        // StubServer is started first, because runningJob and the view models' requests look up
        // its handlers.
        StubServer.start()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        // Remote config, the event sender and PayBox are installed into static holders that app
        // code reads. Each test replaces them, so no state carries over from an earlier test.
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        // The base URL's host is the same host runningJob uses as its key into
        // StubServer.handlers.
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val results = GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))
        repository = CosplayResultRepositoryImpl(
            Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        )

        val events = UserEventData(app)
        val url = SuperResolutionConfig.Url("https://apply-super-res.example", "https://apply-super-res.example")
        // Each map value is a lambda, so a view model is built only when the lambda is invoked,
        // not here.
        HiltTestActivity.viewModels = mapOf(
            HistoryViewModel::class.java to {
                // CancelUseCase shares the results helper, so a discard reaches the server job
                // whose cancelled flag the first test asserts.
                HistoryViewModel(GalbeRioResultUseCase(results), repository,
                    CheckResultUseCase(events, GalbeRioResultUseCase(results), repository, NetworkManager()), CancelUseCase(results), events)
            },
            ActivityHomeViewModel::class.java to { ActivityHomeViewModel(UserPreferences(app), events) },
            ResultListViewModel::class.java to {
                ResultListViewModel(
                    app, SuperResController(SuperResolutionConfig(SuperResolutionConfig.API(url), SuperResolutionConfig.FetchAPI(url))),
                    NetworkManager(), repository, RemoteConfigViewModel(),
                    GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))), UserPreferences(app), events
                )
            },
        )
    }

    /** A job the stand-in server has opened and still waits photos for. */
    private fun runningJob(): String {
        // Calls the host's handler in-process with a signed-url POST for a cosplay operation,
        // without HTTP. getValue throws if StubServer has no handler for that host, so setUp must
        // run first.
        val signed = StubServer.handlers.getValue("platform-api.service.example").handle(
            StubRequest("POST", "platform-api.service.example", "/image-process/signed-url", emptyMap(), emptyMap(),
                Gson().toJson(mapOf("operation_type" to "cosplay", "app_id" to "app")).toByteArray())
        )
        // The reply's data.correlation_id names the job, and PlatformServiceHandler.jobs is later
        // read by that id. A missing field throws here.
        return JsonParser.parseString(String(signed.body)).asJsonObject.getAsJsonObject("data").get("correlation_id").asString
    }

    /** Opens History in the main graph; the [placeholders] destinations become plain fragments. */
    private fun openHistory(vararg placeholders: Int): HiltTestActivity {
        // setup() drives the activity through create, start and resume before the graph is set.
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val navController = activity.navHost.navController
        // The graph is completed inside apply before it is assigned. Assigning it makes the
        // NavController open history_nav at once.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply {
            for (id in placeholders) {
                // findNode(id)!! throws if the id is not in nav_main. The node is swapped for a
                // FragmentNavigator destination with the same id that shows a bare Fragment, so
                // navigating there only records the arguments.
                remove(findNode(id)!!)
                addDestination(FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply { this.id = id; setClassName(Fragment::class.java.name) })
            }
            setStartDestination(R.id.history_nav)
        }
        return activity
    }

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination. The
     * safe cast gives null while another screen is shown.
     */
    private fun history(activity: HiltTestActivity) = activity.navHost.childFragmentManager.primaryNavigationFragment as? HistoryFragment

    /**
     * Only children the RecyclerView has laid out are returned. The list is empty when History or
     * its binding is not there yet.
     */
    private fun rows(activity: HiltTestActivity) = history(activity)?.binding?.historyRv?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    @Test
    fun runningCreationIsDiscardedAndFinishedOneOpensItsResults() {
        setUp()
        // A finished Flux pack, and a running one whose job the server still waits photos for.
        val finished = Gson().fromJson(Gson().toJson(FinishedJob.run("flux-lora", mapOf("flux" to mapOf("collection_id" to "knights")))), ResultData::class.java)
        val runningId = runningJob()
        // Entity 1 has time 1L and a result; entity 2 has the current time and a null result. With
        // newest first, entity 2 is row 0.
        repository.saveCosplayResult(CosplayResultEntity(1, "inv-1", "done-1", 1L, true, "knights", UploadArgument(route = "flux", collection_id = "knights"), finished, null))
        repository.saveCosplayResult(CosplayResultEntity(2, "inv-2", runningId, System.currentTimeMillis(), true, "avatars", UploadArgument(route = "aiAvatar"), null, null))

        val activity = openHistory()
        val navController = activity.navHost.navController
        val rows = { rows(activity) }
        waitFor { rows().size == 2 }

        // Newest first: the running pack, then the finished one. Discard the running one.
        rows()[0].findViewById<View>(R.id.deleteButton).performClick()
        // The discard label is tapped twice, and each call first waits until the latest dialog
        // shows it. The entry is removed only after both taps.
        clickInLatestDialog(app.getString(R.string.discard_creation))
        clickInLatestDialog(app.getString(R.string.discard_creation))
        // Polls the store rather than the list, because the delete reaches Room before the adapter
        // rebinds.
        waitFor { repository.getAllCosplayResults().size == 1 }
        assertTrue(PlatformServiceHandler.jobs.getValue(runningId).cancelled)
        assertEquals("done-1", repository.getAllCosplayResults().single().correlation_id)
        // The list catches up only after the store does, so this waits separately.
        waitFor { rows().size == 1 }

        rows()[0].performClick()
        // The destination changes when navigate is called, but the fragment appears only after its
        // transaction runs on the main looper; hence the second wait.
        waitFor { navController.currentDestination?.id == R.id.fragment_result }
        waitFor { activity.navHost.childFragmentManager.primaryNavigationFragment is ResultListFragment }
    }

    @Test
    fun runningCreationResumesFailedVideoRetriesAndFinishedVideoOpens() {
        setUp()
        // A running pack; a Flux video that failed (its error already shown on Home); a finished AI video.
        val runningId = runningJob()
        // A null result with the id of a job the server still keeps open makes this pack the
        // running entry that History resumes.
        repository.saveCosplayResult(CosplayResultEntity(1, "inv-1", runningId, System.currentTimeMillis(), true, "avatars", UploadArgument(route = "aiAvatar"), null, null))
        runBlocking {
            // saveFluxVideoResult is a suspend function, hence runBlocking. The error text and the
            // HANDLED state mark a failure that has already been reported.
            repository.saveFluxVideoResult(FluxVideoResultEntity(1, "inv-2", "failed-2", 2L, false, "video",
                UploadFluxVideoArgument(route = "fluxVideo", collection_id = "dance", version = "photo"), null, null, "VIOLATING_CONTENT_ERROR", ExceptionState.HANDLED.type))
        }
        val video = "https://platform-api.service.example/videos/done-3.mp4"
        repository.saveAiVideoResult(AiVideoResultEntity(1, "inv-3", "done-3", 1L, true, "video", UploadAiVideoArgument(route = "zalreRio"),
            ZalreRioGenerationResultData(listOf(ZalreRioGenerationResultData.ZalreRioContentItem("v-3", "9:16", video))), null))

        // These three destinations become bare fragments, so opening them only records arguments.
        val activity = openHistory(R.id.upload_nav, R.id.fragment_welcome_video, R.id.video_share_nav)
        val nav = activity.navHost.navController
        // The videos' row first (the failed one newest), then the pack.
        val videos = { rows(activity).firstOrNull()?.findViewById<RecyclerView>(R.id.resultRv)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        // Waits until both History rows and both video items are bound, taps the item, and waits
        // for the destination. It then reads that back-stack entry's arguments and pops back, so
        // each later call starts from History again.
        fun open(item: () -> View, destination: Int): Bundle {
            waitFor { rows(activity).size == 2 && videos().size == 2 }
            item().performClick()
            waitFor { nav.currentDestination?.id == destination }
            return nav.currentBackStackEntry!!.arguments!!.also { nav.popBackStack() }
        }

        // rows[1] is the running pack, because row 0 is the videos row. Its correlation id and
        // upload argument are handed to the upload screen to resume.
        val resume = open({ rows(activity)[1] }, R.id.upload_nav)
        assertEquals(runningId, resume.getString("correlationId"))
        assertEquals("aiAvatar", resume.getParcelable("uploadArg", UploadBaseArg::class.java)!!.route)
        val retry = open({ videos()[0] }, R.id.fragment_welcome_video)
        // path, collection and flowType come from the stored argument's route, collection_id and
        // version.
        assertEquals(listOf("fluxVideo", "dance", "photo"), listOf(retry.getString("path"), retry.getString("collection"), retry.getString("flowType")))
        assertEquals(video, open({ videos()[1] }, R.id.video_share_nav).getString("url"))
    }

    @Test
    fun resultsStoredWithoutContentReadBack() {
        setUp()
        // Finished videos whose replies carried no content list are stored with an empty result.
        runBlocking {
            // ResultData(null) stores a finished result whose content list is null.
            repository.saveFluxVideoResult(FluxVideoResultEntity(1, "inv-1", "done-1", 1L, true, "video",
                UploadFluxVideoArgument(route = "fluxVideo", collection_id = "dance"), ResultData(null), null, null, null))
        }
        repository.saveAiVideoResult(AiVideoResultEntity(1, "inv-2", "done-2", 1L, true, "video", UploadAiVideoArgument(route = "zalreRio"),
            ZalreRioGenerationResultData(null), null))

        // The result object itself must come back non-null (the !!), with its content still null.
        assertNull(runBlocking { repository.getAllFluxVideoResults() }.single().resultUiData!!.content)
        assertNull(repository.getAllAiVideoResults().single().zalreRioGenerationResultData!!.content)
    }
}
