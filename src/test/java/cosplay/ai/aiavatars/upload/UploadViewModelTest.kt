/*
 * Runs UploadViewModel end to end against the stub server. Each test builds the view model from
 * real use cases, a repository over an in-memory Room database and one OkHttpClient, and sets
 * uploadArgument to an UploadBaseArg of generated selfies. It then calls postGalbeRioConf and
 * pumps the main looper until the upload state reaches ProcessUploadFinish. Result polling takes
 * two checkResults calls, the first awaited to Loading and the second to Success. The record is
 * then read back from the repository by the correlation id in responseLiveData. The screen tests
 * give the test activity this same view model instance, so the fragment and the test watch one
 * state.
 */
package cosplay.ai.aiavatars.upload

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.resources.StringResources
import assets.AssetHelper
import com.google.firebase.messaging.RemoteMessage
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.art.generator.notif.CosplayFirebaseMessagingService
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import java.time.Duration
import notifications.NotificationHelper
import resources.R
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrl
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiHelperImpl
import cosplay.ai.aiavatars.common.remote.faceswapresult.GalbeRioResultApiService
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiHelperImpl
import cosplay.ai.aiavatars.common.remote.galberio.GalbeRioApiService
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.event.UserEventData
import java.io.File
import kotlinx.coroutines.runBlocking
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.PlatformServiceHandler
import stubs.server.StubServer
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig

/**
 * Native graphics mode lets selfie draw and compress real bitmaps, and the application is Hilt's
 * test application.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApplication::class)
class UploadViewModelTest {

    /**
     * Context shared by the selfie files, the Room database and the helpers the view model is
     * built from.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Started before each test; the last test counts the jobs it has recorded.
        StubServer.start()
        // The app's start gives EventBox its sender; the upload events go through it.
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        ).apply { setUserID("user-1") }
    }

    /**
     * Polls the condition for up to 20 seconds. Each round runs the tasks queued on the main
     * looper, where LiveData and UI work land, then sleeps 20 ms so background network and
     * database threads can advance.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a condition still false at the deadline fails the
        // test here, and one that turned true right at the deadline still passes.
        assertTrue(condition())
    }

    /**
     * Writes a 20x20 JPEG into the cache folder, filled with the given colour plus one white pixel
     * at (5, 5), and returns it as a picked picture whose path and realPath both name that file;
     * distinct names keep each call's file apart.
     */
    private fun selfie(name: String, color: Int): SelectedPicture {
        val file = File(app.cacheDir, "$name.jpg")
        // Quality 90 on so small an image keeps the file tiny while it is still a JPEG.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color); setPixel(5, 5, Color.WHITE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        return SelectedPicture(file.path, 20, 0, realPath = file.path)
    }

    /**
     * One client shared by the Retrofit instances and by the view model, which also takes it
     * directly.
     */
    private val client = OkHttpClient()
    /**
     * JUnit makes a new instance of this class per test, so each test's in-memory database starts
     * empty; main-thread queries are allowed because the tests read it directly, getCosplayResult
     * being called outside any coroutine.
     */
    private val repository = CosplayResultRepositoryImpl(
        Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build()
    )

    /**
     * Both use cases get their API services from one Retrofit rooted at the stub host, and the
     * view model gets this test's repository so stored results can be read afterwards; each call
     * gives a fresh instance.
     */
    private fun viewModel(): UploadViewModel {
        val retrofit = RetrofitFactory.createRetrofit(app, client, "https://platform-api.service.example", null)
        return UploadViewModel(
            app,
            GalbeRioUseCase(GalbeRioApiHelperImpl(retrofit.create(GalbeRioApiService::class.java))),
            GalbeRioResultUseCase(GalbeRioResultApiHelperImpl(retrofit.create(GalbeRioResultApiService::class.java))),
            repository, client, AssetHelper(app), UserPreferences(app), UserEventData(app),
        )
    }

    // An empty navigation host in the app's test activity, whose upload screens get this view model.
    private fun hostFor(viewModel: UploadViewModel): NavHostFragment {
        HiltTestHost.injectors = listOf(UploadComponent::class.java)
        // The factory lambda hands back the same instance every time, so the screen built in the
        // activity and the test observe one view model and one upload.
        HiltTestHost.viewModels = mapOf(UploadViewModel::class.java to { viewModel })
        // setup() takes the activity through create, start and resume, so fragments can be added
        // right away.
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow adds the host synchronously, so its navController exists when the test sets a
        // graph; making it primary lets it handle back navigation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    /**
     * Two people, each with one selfie in imageListMulti and a matching PeopleData entry, go
     * through upload, generation and storage on the flux route.
     */
    @Test
    fun fluxPackForTwoPeopleIsUploadedGeneratedAndStored() {
        val viewModel = viewModel()
        viewModel.uploadArgument.value = UploadBaseArg(
            productType = "flux_pack", invoiceToken = "invoice-7", route = "flux", collection_id = "my_little_me",
            imageListMulti = listOf(listOf(selfie("a", Color.RED)), listOf(selfie("b", Color.BLUE))),
            peopleList = listOf(PeopleData("0", "male", "black skin", 1), PeopleData("1", "female", "caucasian skin", 1)),
        )
        // The count 2 matches the two people; the selection list is empty here.
        viewModel.postGalbeRioConf(2, "app", arrayListOf<GalbeRioSelection>(), "invoice-7")
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        // totalCount is expected to be 2, equal to both the number of people and the number of
        // selfies in this setup.
        assertEquals(2, viewModel.totalCount.value)

        // The first poll is awaited only to Loading and the second to Success, so the job is
        // expected to need two polls before it reports finished.
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Loading<*> }
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Success<*> }

        // The correlation id from the last response is the key the result was stored under.
        val correlationId = viewModel.responseLiveData.value!!.data!!.correlation_id
        val stored = repository.getCosplayResult(correlationId)!!
        assertTrue(stored.isUploaded)
        // The stored result holds a single content entry with two image URLs for this two-person
        // pack.
        assertEquals(2, stored.resultUiData!!.content!!.single()!!.image_urls!!.size)
        // The upload argument is stored with the result, its collection id included.
        assertEquals("my_little_me", stored.uploadArgument.collection_id)
    }

    @Test
    fun aiMixVideoOfTheChosenVideosIsUploadedGeneratedAndStored() {
        // Routes other than Flux check the purchases first (the billing stand-in syncs with none).
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val viewModel = viewModel()
        // AI mix route, with gender and skin set on the argument and one selfie in imageList
        // rather than imageListMulti.
        viewModel.uploadArgument.value = UploadBaseArg(
            productType = "video_pack", invoiceToken = "invoice-9", route = "zalreRio", collection_id = "dance",
            genderType = "female", skinType = "light", imageList = listOf(selfie("c", Color.GREEN)),
        )
        // The chosen videos go as the selections' prompt ids, as the upload screen passes them.
        viewModel.postGalbeRioConf(1, "app", arrayListOf(GalbeRioSelection("salsa", 1), GalbeRioSelection("tango", 1)), "invoice-9")
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Loading<*> }
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Success<*> }

        // AI mix results are read with getAiVideoResult, not the flux pack's getCosplayResult,
        // under the same correlation id key.
        val stored = repository.getAiVideoResult(viewModel.responseLiveData.value!!.data!!.correlation_id)!!
        assertTrue(stored.isUploaded)
        // Result entries keep the order of the selections passed: salsa, then tango.
        assertEquals(listOf("salsa", "tango"), stored.zalreRioGenerationResultData!!.content!!.map { it.video_id })
        // Every video URL points at the stub host, so the videos come from the same server as the
        // API.
        assertTrue(stored.zalreRioGenerationResultData!!.content!!.all { it.video_url!!.startsWith("https://platform-api.service.example/") })
        assertEquals("dance", stored.uploadArgument.collection_id)
    }

    @Test
    fun fluxVideoOfOnePhotoIsUploadedGeneratedAndStored() {
        val viewModel = viewModel()
        // Image-to-video on the fluxVideo route, with one selfie, no selections and the
        // img2vid_default collection.
        viewModel.uploadArgument.value = UploadBaseArg(
            productType = "video_pack", invoiceToken = "invoice-8", route = "fluxVideo", collection_id = "img2vid_default",
            imageList = listOf(selfie("e", Color.RED)),
        )
        viewModel.postGalbeRioConf(1, "app", arrayListOf<GalbeRioSelection>(), "invoice-8")
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Loading<*> }
        // The image-to-video job's completed state counts as finished.
        viewModel.checkResults("app", null)
        waitFor { viewModel.correlationIdFlow.value is NetworkResponse.Success<*> }

        // runBlocking, because getFluxVideoResult is a suspend function, unlike the two lookups
        // above.
        val stored = runBlocking { repository.getFluxVideoResult(viewModel.responseLiveData.value!!.data!!.correlation_id) }!!
        assertTrue(stored.isUploaded)
        // What was stored equals what the view model exposes through resultUrlFlow.
        assertEquals(stored.resultUiData!!.content, viewModel.resultUrlFlow.value!!.resultUiData!!.content)
        // One content entry with one image URL, from the single photo.
        assertEquals(1, stored.resultUiData!!.content!!.single()!!.image_urls!!.size)
    }

    @Test
    fun uploadEntryWithoutAnAddressGetsAClientInsteadOfThrowing() {
        // An entry of the server's answer may come without its upload address.
        val retrofit = viewModel().buildRetrofit(app, UploadUrl(0, null))
        // An entry with a null address yields a Retrofit rooted at this fallback URL instead of an
        // exception.
        assertEquals("https://api.example/", retrofit.baseUrl().toString())
    }

    @Test
    fun hiddenCreationAsksToNotifyThenLeavesAndTheFinishedJobsPushIsShown() {
        // Set again because this test also takes the zalreRio route.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val viewModel = viewModel()
        // hostFor puts the view model into a test activity, and the graph set below starts the
        // upload screen in it.
        val host = hostFor(viewModel)
        val activity = host.requireActivity()
        val nav = host.navController
        // Here the selections travel on the argument itself as GalbeRioSelectionLocal, rather than
        // being passed to postGalbeRioConf by the test.
        val arg = UploadBaseArg(
            productType = "video_pack", invoiceToken = "invoice-5", route = "zalreRio", collection_id = "dance",
            imageList = listOf(selfie("d", Color.BLUE)), galbeRioSelections = listOf(GalbeRioSelectionLocal("salsa", null, null, 1, null)),
        )
        // The main graph is inflated and its home destination swapped for a bare Fragment under
        // the same id, so leaving the upload screen lands on an empty page the test can detect by
        // id; the graph starts at upload_nav.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_main).apply {
            findNode(R.id.homeFragment)?.let { remove(it) }
            addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                id = R.id.homeFragment; setClassName(Fragment::class.java.name)
            })
            setStartDestination(R.id.upload_nav)
        }, bundleOf("uploadArg" to arg, "correlationId" to null, "animatedDiffEntity" to null))
        // Navigation commits asynchronously, so the loop waits until the upload screen is the
        // child manager's primary fragment.
        waitFor { host.childFragmentManager.primaryNavigationFragment is UploadFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as UploadFragment

        // Uploaded: after the "creating" dialog the countdown shows, which may be hidden.
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        // Each round moves the main looper clock on by one second, letting the dialog and
        // countdown delays run, until the screen reports resumeReady.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); screen.resumeReady }
        val hide = screen.binding!!.hidePage
        // Before notifications are allowed, the button offers to notify.
        assertEquals(app.getString(StringResources.notify_me_when_it_is_ready), hide.text)
        // Refused before (Home asks on show), the button opens the app's settings; else it asks.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        hide.performClick()
        // With a rationale to show, the click starts the app details settings screen for result
        // instead of asking again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        hide.performClick()
        // Without a rationale, the click requests the permission, and the request is captured so
        // it can be answered below.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Granted, it offers to hide the screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is delivered through the activity with the captured request code, which routes
        // the answer back to the screen's request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once the permission is granted, the same button switches to hiding the screen.
        assertEquals(app.getString(StringResources.hide_screen), hide.text)
        hide.performClick()
        // Hiding navigates to the home id, which now holds the bare fragment.
        waitFor { nav.currentDestination?.id == R.id.homeFragment }

        // The platform tells of the finished job by push; the app shows it.
        val service = Robolectric.buildService(CosplayFirebaseMessagingService::class.java).get().apply {
            notificationHelper = NotificationHelper(app)
        }
        // A notification message carries its title and body under gcm.n keys, with the upload's
        // correlation id and a completed sub_state as data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your AI video is ready")
            putString("gcm.n.body", "Tap to watch it")
            putString("correlation_id", viewModel.responseLiveData.value!!.data!!.correlation_id)
            putString("sub_state", "AI_MIX_VIDEO_PROCESS_COMPLETED")
        }))
        // The shown notification is expected under id 0 in the shadow notification manager.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Your AI video is ready", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tap to watch it", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    /**
     * Recreating the upload screen's view in the middle of the upload must not start the job a
     * second time.
     */
    @Test
    fun viewMadeAgainDuringTheUploadSendsNoSecondJob() {
        val viewModel = viewModel()
        val host = hostFor(viewModel)
        val arg = UploadBaseArg(
            productType = "flux_pack", invoiceToken = "invoice-6", route = "flux", collection_id = "my_little_me",
            imageList = listOf(selfie("f", Color.RED)),
        )
        host.navController.setGraph(host.navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.upload_nav) },
            bundleOf("uploadArg" to arg, "correlationId" to null, "animatedDiffEntity" to null))
        waitFor { host.childFragmentManager.primaryNavigationFragment is UploadFragment }
        // The screen's view is made again (as on a rotation) while the kept view model runs the upload.
        val screen = host.childFragmentManager.primaryNavigationFragment as UploadFragment
        // Detach then attach destroys and rebuilds the fragment's view while the fragment and its
        // view model stay.
        host.childFragmentManager.beginTransaction().detach(screen).commitNow()
        host.childFragmentManager.beginTransaction().attach(screen).commitNow()
        waitFor { viewModel.uploadProcessState.value == UploadProcess.ProcessUploadFinish }
        // About a second more of looper runs and sleeps after the upload gives any second job
        // request time to reach the stub before counting.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Exactly one recorded job carries this test's invoice token.
        assertEquals(1, PlatformServiceHandler.jobs.values.count { it.body.get("invoice_token")?.asString == "invoice-6" })
    }
}
