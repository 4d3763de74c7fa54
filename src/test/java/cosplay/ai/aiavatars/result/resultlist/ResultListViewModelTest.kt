/*
 * Robolectric tests that call ResultListViewModel directly, with no fragment, against the
 * StubServer and a TestMediaStore. setUp replaces the remote-config and PayBox singletons and
 * builds the view model on an in-memory database. It then fills items with the two image URLs of a
 * finished "knight" job. Each test starts one job on the view model and polls its state flows,
 * running the main looper, until the job reaches a final state. The tests then check the saved
 * files, the launched intents or the sticker content provider.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.elvalia.remoteconfiglib.FetchType
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.result.model.ResultDetailAllData
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.uimodule.carouselimages.Image
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.connection.ShadowNetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.SuperResolutionConfig
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The finished-results jobs of the result list's view model against the stand-in servers: save all
 * to the gallery, save one in 4K, start a video from one, export as a WhatsApp sticker pack.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowNetworkManager::class], instrumentedPackages = ["cosplay.ai.core.connection"])
class ResultListViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Records the files that the view model's saves write, so tests can count and decode them.
     */
    private lateinit var media: TestMediaStore
    /**
     * A plain FragmentActivity serves as the context for saves and as the activity whose started
     * intents the sticker test reads.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: ResultListViewModel
    /**
     * The two image URLs of the finished job, kept so tests can rebuild items or corrupt one URL.
     */
    private lateinit var results: List<String>

    @Before
    fun setUp() {
        // The server and the media store are in place before anything that downloads or saves is
        // created.
        StubServer.start()
        media = TestMediaStore.install()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val retrofit = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://platform-api.service.example", null)
        // Super-resolution gets separate hosts for applying and for fetching, which get4kImage
        // goes through.
        val superRes = SuperResController(
            SuperResolutionConfig(
                SuperResolutionConfig.API(SuperResolutionConfig.Url("https://apply-super-res.example", "https://apply-super-res.example")),
                SuperResolutionConfig.FetchAPI(SuperResolutionConfig.Url("https://platform-api.example", "https://platform-api.example")),
            )
        )
        viewModel = ResultListViewModel(
            app, superRes, NetworkManager(),
            CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).build()),
            RemoteConfigViewModel(), GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
            UserPreferences(app), UserEventData(app)
        )
        // FinishedJob.urls returns one URL per output image, so two for this job.
        results = FinishedJob.urls(FinishedJob.run("cosplay", mapOf("cosplay" to mapOf("selection" to listOf(mapOf("prompt_id" to "knight", "output_image_count" to 2))))))
        // Every item is declared 16x16 with the "knight" prompt.
        viewModel.items = ArrayList(results.map { ResultDetailAllData(it, "16x16", 0, null, "knight") })
    }

    /**
     * Same polling helper as in the fragment test: it runs 20 ms of main-looper time and sleeps 20
     * ms of real time on each pass, and gives up after 30 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun saveAllPutsEveryResultInTheGallery() {
        viewModel.downloadAllImage(activity)
        waitFor { viewModel.shareStatusFlow.value == SaveProcess.Success }
        assertEquals(2, media.files.size)
        // Each file sits under a Pictures/ path and decodes to a 16-pixel-wide bitmap.
        assertTrue(media.files.all { it.path.contains("Pictures/") && BitmapFactory.decodeFile(it.path).width == 16 })
        // downloadedCount is back at 0 once a run has succeeded.
        assertEquals(0, viewModel.downloadedCount)
    }

    @Test
    fun saveAllRetriedAfterAFailureSavesNoImageTwice() {
        // A result without an image comes first; the last download fails, then the retry finds it.
        viewModel.items = arrayListOf(
            ResultDetailAllData(null, "16x16", 0, null, "knight"),
            ResultDetailAllData(results[0], "16x16", 0, null, "knight"),
            ResultDetailAllData(results[1] + "x", "16x16", 0, null, "knight"),
        )
        // The null item is passed over, the second item is saved, and the third item's URL with an
        // "x" appended fails, ending the run as Failed.
        viewModel.downloadAllImage(activity)
        waitFor { viewModel.shareStatusFlow.value == SaveProcess.Failed }
        assertEquals(1, media.files.size)

        // Putting the real URL back lets the retry fetch the last image.
        viewModel.items[2] = ResultDetailAllData(results[1], "16x16", 0, null, "knight")
        viewModel.downloadAllImage(activity)
        waitFor { viewModel.shareStatusFlow.value == SaveProcess.Success }
        // Two files in total means the retry skipped the image already saved.
        assertEquals(2, media.files.size)
    }

    @Test
    fun fourKSavesTheUpscaledImage() {
        // fourKControlFlow stays 0 until the job finishes, then becomes 1 on success or -1 on
        // failure.
        viewModel.get4kImage(activity, "app", results[0], "correlation-1")
        waitFor { viewModel.fourKControlFlow.value != 0 }
        assertEquals(1, viewModel.fourKControlFlow.value)
        // The saved file is 32 pixels wide, twice the 16-pixel source, which shows the upscaled
        // image was saved and not the original.
        assertEquals(32, BitmapFactory.decodeFile(media.files.single().path).width)

        // An image the server does not have fails.
        viewModel.get4kImage(activity, "app", results[0] + "x", "correlation-1")
        waitFor { viewModel.fourKControlFlow.value != 0 }
        assertEquals(-1, viewModel.fourKControlFlow.value)
    }

    @Test
    fun videoFromAResultSavesItAndGoesToTheVideoPaywall() {
        viewModel.saveImageToCreateVideoFlow(app, Image(results[0], 16, 16, false, false, null, null, null))
        // The wait ends when the state is neither Initial nor SaveImage. The cast below then
        // requires that final state to be ShowPaywall.
        waitFor { viewModel.createVideoFlowState.value !is CreateVideoFlowState.Initial && viewModel.createVideoFlowState.value != CreateVideoFlowState.SaveImage }
        val saved = (viewModel.createVideoFlowState.value as CreateVideoFlowState.ShowPaywall).filePath
        // The image saved for the video keeps the source's 16-pixel height.
        assertEquals(16, BitmapFactory.decodeFile(saved).height)

        // The URL with an "x" appended cannot be downloaded, so the video flow ends in Failed.
        viewModel.saveImageToCreateVideoFlow(app, Image(results[0] + "x", 16, 16, false, false, null, null, null))
        waitFor { viewModel.createVideoFlowState.value == CreateVideoFlowState.Failed }
    }

    @Test
    fun stickerPackIsStoredServedAndSentToWhatsApp() {
        // Before any pack is stored, the list of all packs is empty.
        app.contentResolver.query(Uri.parse("content://${config.getProviderAuthority(app)}/metadata"), null, null, null, null)!!.use {
            // No pack has been stored yet, so the provider's metadata list is empty.
            assertEquals(0, it.count)
        }
        // The sticker-pack number has to be set before the export runs.
        viewModel.stickerNumber = "1"
        viewModel.shareWhatsAppSticker(activity, ArrayList(results))
        waitFor { viewModel.shareStatusFlow.value == SaveProcess.Success }
        // The chooser wraps WhatsApp's enable-sticker-pack intent. The authority, id and name read
        // from its extras are used to query the provider.
        val chooser = shadowOf(activity).nextStartedActivity
        val enable = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.action)
        val authority = enable.getStringExtra("sticker_pack_authority")!!
        val id = enable.getStringExtra("sticker_pack_id")!!
        // The metadata row for this pack id has the same name as the one sent to WhatsApp.
        app.contentResolver.query(Uri.parse("content://$authority/metadata/$id"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(enable.getStringExtra("sticker_pack_name"), it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
        }
        app.contentResolver.query(Uri.parse("content://$authority/stickers/$id"), null, null, null, null)!!.use {
            // The pack holds two stickers, one for each result passed in.
            assertEquals(2, it.count)
        }
    }
}
