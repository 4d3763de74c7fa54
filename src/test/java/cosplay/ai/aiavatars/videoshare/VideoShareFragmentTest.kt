/*
 * Opens the video share graph in the test activity with the URL of a finished img2vid job from the
 * stub server. It waits until the screen's view model has the video downloaded. It then taps save
 * and expects the saved toast, and taps share and expects a chooser around a video/mp4 send
 * intent. The view model comes through the activity's factory map, built from a real player
 * controller, download repository and share helper.
 */
package cosplay.ai.aiavatars.videoshare

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.media.ShareFileHelper
import com.elvalia.filebox.core.FileBoxResult
import cosplay.ai.aiavatars.HiltTestActivity
import cosplay.ai.aiavatars.HiltTestApp
import cosplay.ai.art.generator.R
import cosplay.ai.core.event.UserEventData
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.FinishedJob
import stubs.server.StubServer

/** A finished AI video opened on its share screen (as History opens it): saved, then shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VideoShareFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Unlike the upload test's variant, this throws "timed out" on the first round past 20
     * seconds; each round moves the main looper clock 20 ms, so delayed main-thread tasks also
     * run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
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

    @Test
    fun finishedVideoIsSavedThenSharedFromItsScreen() {
        StubServer.start()
        // Set as in the upload tests, here without a user id.
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // Runs an img2vid job on the stub and takes its one video URL; single() fails unless there
        // is exactly one.
        val url = FinishedJob.urls(FinishedJob.run("img2vid"), "video_url").single()
        // Registered before the activity is built, so the share screen gets this view model.
        HiltTestActivity.viewModels = mapOf(VideoShareFragmentViewModel::class.java to {
            VideoShareFragmentViewModel(VideoSharePlayerController(app), VideoDownloadRepository(app), ShareFileHelper(app), UserEventData(app))
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // The graph's start destination receives the URL as its url argument.
        activity.navHost.navController.setGraph(R.xml.nav_video_share, bundleOf("url" to url))
        // Read anew on each call because the fragment is absent until navigation commits; as?
        // gives null meanwhile.
        val fragment = { activity.navHost.childFragmentManager.primaryNavigationFragment as? VideoShareFragment }
        // Save and share are tapped only after the download reports Success.
        waitFor { fragment()?.viewModel?.playerViewState?.value?.videoDownloadState is FileBoxResult.Success }
        val binding = fragment()!!.binding!!

        binding.layoutSave.performClick()
        // Saving is confirmed by the saved_to_photos toast.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_to_photos) }

        binding.layoutShare.performClick()
        var chooser: Intent? = null
        // Keeps the first started activity seen, which is the share chooser.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", send.type)
        // The shared stream's URI ends with the file name of the downloaded copy, so the cached
        // file itself is what gets shared.
        assertEquals(
            (fragment()!!.viewModel.playerViewState.value!!.videoDownloadState as FileBoxResult.Success).record.originalFilePath.substringAfterLast('/'),
            send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.lastPathSegment
        )
    }
}
