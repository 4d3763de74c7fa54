package cosplay.ai.aiavatars.history

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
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
import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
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
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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

/** History lists the stored creations; a running one is discarded (cancelled on the server), a finished one opens its results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class HistoryFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Clicks the clickable view holding [text] in the dialog shown last. */
    private fun clickInLatestDialog(text: String) {
        val found = ArrayList<View>()
        waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView?.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        var view: View = found.first()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun runningCreationIsDiscardedAndFinishedOneOpensItsResults() {
        StubServer.start()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        val results = GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))
        val repository = CosplayResultRepositoryImpl(
            Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
        )

        // A finished Flux pack, and a running one whose job the server still waits photos for.
        val finished = Gson().fromJson(Gson().toJson(FinishedJob.run("flux-lora", mapOf("flux" to mapOf("collection_id" to "knights")))), ResultData::class.java)
        val signed = StubServer.handlers.getValue("platform-api.service.example").handle(
            StubRequest("POST", "platform-api.service.example", "/image-process/signed-url", emptyMap(), emptyMap(),
                Gson().toJson(mapOf("operation_type" to "cosplay", "app_id" to "app")).toByteArray())
        )
        val runningId = JsonParser.parseString(String(signed.body)).asJsonObject.getAsJsonObject("data").get("correlation_id").asString
        repository.saveCosplayResult(CosplayResultEntity(1, "inv-1", "done-1", 1L, true, "knights", UploadArgument(route = "flux", collection_id = "knights"), finished, null))
        repository.saveCosplayResult(CosplayResultEntity(2, "inv-2", runningId, System.currentTimeMillis(), true, "avatars", UploadArgument(route = "aiAvatar"), null, null))

        val events = UserEventData(app)
        val url = SuperResolutionConfig.Url("https://apply-super-res.example", "https://apply-super-res.example")
        HiltTestActivity.viewModels = mapOf(
            HistoryViewModel::class.java to {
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

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val navController = activity.navHost.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.history_nav) }
        val history = { activity.navHost.childFragmentManager.primaryNavigationFragment as? HistoryFragment }
        val rows = { history()?.binding?.historyRv?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        waitFor { rows().size == 2 }

        // Newest first: the running pack, then the finished one. Discard the running one.
        rows()[0].findViewById<View>(R.id.deleteButton).performClick()
        clickInLatestDialog(app.getString(R.string.discard_creation))
        clickInLatestDialog(app.getString(R.string.discard_creation))
        waitFor { repository.getAllCosplayResults().size == 1 }
        assertTrue(PlatformServiceHandler.jobs.getValue(runningId).cancelled)
        assertEquals("done-1", repository.getAllCosplayResults().single().correlation_id)
        waitFor { rows().size == 1 }

        rows()[0].performClick()
        waitFor { navController.currentDestination?.id == R.id.fragment_result }
        waitFor { activity.navHost.childFragmentManager.primaryNavigationFragment is ResultListFragment }
    }
}
