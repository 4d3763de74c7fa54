/*
 * Drives VideoShareFragmentViewModel with no screen. The first test wraps the stub host's handler
 * in a counting one. That shows that download, save and share together fetch the video once, and
 * the original handler is restored in finally. The second test points at a missing video and
 * checks that share and save go to Processing and then come back to Idle.
 */
package cosplay.ai.aiavatars.videoshare

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.media.ShareFileHelper
import app.sharing.SaveState
import app.sharing.ShareState
import com.elvalia.filebox.core.FileBoxResult
import cosplay.ai.core.event.UserEventData
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FinishedJob
import stubs.server.StubHandler
import stubs.server.StubServer

/**
 * Watching a finished AI video, then saving and sharing it: the video is downloaded once through the
 * file box; save and share read it from the box's cache.
 */
@RunWith(RobolectricTestRunner::class)
class VideoShareFragmentViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each round gives 20 ms of main looper time and sleeps 20 ms, failing with "timed out" after
     * 20 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun finishedVideoIsDownloadedOnceThenSavedAndShared() {
        StubServer.start()
        // The job runs before the counter is installed, so only requests made by the view model
        // are counted.
        val url = FinishedJob.urls(FinishedJob.run("img2vid"), "video_url").single()
        val platform = StubServer.handlers.getValue("platform-api.service.example")
        val downloads = AtomicInteger()
        // Counts each request to the platform host, then passes it on to the original handler.
        StubServer.handlers["platform-api.service.example"] = StubHandler { downloads.incrementAndGet(); platform.handle(it) }
        try {
            val viewModel = VideoShareFragmentViewModel(
                VideoSharePlayerController(app), VideoDownloadRepository(app), ShareFileHelper(app), UserEventData(app)
            )
            viewModel.setVideoUrl(url)
            waitFor { viewModel.playerViewState.value?.videoDownloadState is FileBoxResult.Success }
            val video = (viewModel.playerViewState.value!!.videoDownloadState as FileBoxResult.Success).record.originalFilePath
            // The player is given the downloaded file's path, not the remote URL.
            assertEquals(video, viewModel.videoSharePlayerController.currentUrl)

            viewModel.onSaveClicked()
            waitFor { viewModel.saveState.value is SaveState.Saved }
            val saved = File((viewModel.saveState.value as SaveState.Saved).filePath)
            // The saved copy's grandparent folder is Movies.
            assertEquals("Movies", saved.parentFile!!.parentFile!!.name)
            // The saved copy has the same bytes as the downloaded file.
            assertArrayEquals(File(video).readBytes(), saved.readBytes())

            viewModel.onShareClicked()
            waitFor { viewModel.shareState.value is ShareState.ReadyToShare }
            // Sharing hands over the downloaded file's own path, with no new copy.
            assertEquals(video, (viewModel.shareState.value as ShareState.ReadyToShare).filePath)
            // Across playback, save and share, the video download is the only request.
            assertEquals(1, downloads.get())
        } finally {
            // Restored even when an assertion fails, since the handlers map outlives this test.
            StubServer.handlers["platform-api.service.example"] = platform
        }
    }

    @Test
    fun videoGoneFromTheServerGivesShareAndSaveBack() {
        StubServer.start()
        val viewModel = VideoShareFragmentViewModel(
            VideoSharePlayerController(app), VideoDownloadRepository(app), ShareFileHelper(app), UserEventData(app)
        )
        // A results path with no video behind it, expected to end the download in Failure.
        viewModel.setVideoUrl("https://platform-api.service.example/image-process/results/gone.mp4")
        waitFor { viewModel.playerViewState.value?.videoDownloadState is FileBoxResult.Failure }

        viewModel.onShareClicked()
        // The click moves share to Processing at once.
        assertEquals(ShareState.Processing, viewModel.shareState.value)
        // With no file to share, share falls back to Idle, and save below does the same.
        waitFor { viewModel.shareState.value == ShareState.Idle }
        viewModel.onSaveClicked()
        assertEquals(SaveState.Processing, viewModel.saveState.value)
        waitFor { viewModel.saveState.value == SaveState.Idle }
    }
}
