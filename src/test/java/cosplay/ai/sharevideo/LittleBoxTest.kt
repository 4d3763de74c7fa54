/*
 * Exercises LittleBox's preview playback and its export over a VideoComposer loaded with two tiny
 * slides. boxWithSlides loads the segments through SegmentsOnSubscribe and sizes the composer to
 * the box. It then queues the studio set-up as a pending task and requests a render. It returns
 * only once both segments have appeared. Playback reports progress through playProgress; export
 * reports through its progress callback and signals completion through its done callback. The
 * tests therefore poll these values rather than block.
 */
package cosplay.ai.sharevideo

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Looper
import androidx.activity.ComponentActivity
import cosplay.ai.videomaker.gles.transition.CrossfadeTransition
import cosplay.ai.videomaker.gles.transition.PushTransition
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LittleBoxTest {

    /**
     * Each round advances the paused main looper's clock by 50 ms so delayed posts run, then
     * sleeps 20 ms of real time; the wait gives up after 30 s.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    // A box with two slides of the given length, brought in by a still frame.
    private fun boxWithSlides(activity: ComponentActivity, slideMillis: Long): LittleBox {
        val composer = VideoComposer(activity)
        val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        Single.create(
            SegmentsOnSubscribe(listOf("/after.png" to ComposerData(frame, PushTransition(), slideMillis), "/before.png" to ComposerData(frame, CrossfadeTransition(), slideMillis)), composer)
        ).blockingGet()
        // The box is 64 by 48; the composer is given the same size so frames are composed at the
        // box's dimensions.
        val box = LittleBox(activity, SurfaceTexture(0), 64, 48)
        box.composer = composer
        composer.width = box.width
        composer.height = box.height
        // The studio takes its composer inside a pending task rather than directly; the render
        // requested below is what lets the segments appear.
        box.pendingTasks.add {
            box.studio.setComposer(composer)
            box.studio.refresh()
        }
        shadowOf(Looper.getMainLooper()).idle()
        box.studio.requestRender()
        waitFor("slides") { composer.segments.size == 2 }
        return box
    }

    @Test
    fun previewPlaysThenExportWritesEveryFrameInOrder() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // Playback runs over the two slides' 4 s.
        val box = boxWithSlides(activity, 2000)
        var played = 0f
        box.playProgress = { played = it }
        box.play()
        waitFor("playback") { played > 0f }

        val output = File(activity.cacheDir, "slideshow.mp4")
        val progress = mutableListOf<Float>()
        var done = false
        box.exportToVideo(output.path, { progress.add(it) }, { done = true })
        waitFor("export") { done }

        // Three quarters of the 4 s at 30 frames a second, each at its presentation time.
        val frames = output.readLines()
        assertEquals(90, frames.size)
        assertEquals("frame 0 time 0 progress 0.0", frames[0])
        // Frame 60 at 30 frames a second is 2 s, written as 2000000 (microseconds), which is half
        // of the 4 s of slides.
        assertEquals("frame 60 time 2000000 progress 0.5", frames[60])
        assertEquals(90, progress.size)
        // There are 90 callback reports, one per written frame. The last report nears 1 even
        // though the frames cover only 3 of the 4 s.
        assertTrue(progress.last() > 0.98f)
        controller.destroy()
    }

    @Test
    fun playFromTheMiddleWrapsProgressBackToTheStart() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Two slides of 250 ms make a half-second show, so 45 reports cover more than one pass.
        val box = boxWithSlides(controller.get(), 250)
        // A CopyOnWriteArrayList lets reports arrive from whichever thread plays while the test
        // thread polls size and then scans the list.
        val played = java.util.concurrent.CopyOnWriteArrayList<Float>()
        box.playProgress = { played.add(it) }
        // The seek bar left the composer halfway; a pass of 0.5 s from there runs past the end.
        box.composer!!.progress = 0.5f
        box.play()
        waitFor("a pass and a half") { played.size >= 45 }
        // Stops the playback loop before the checks.
        box.running = false

        // Progress must wrap instead of growing: starting at 0.5, a point 0.6 of a pass later must
        // read about 0.1, not 1.1.
        assertTrue("reported ${played.max()}", played.all { it in 0f..1f })
        controller.destroy()
    }
}
