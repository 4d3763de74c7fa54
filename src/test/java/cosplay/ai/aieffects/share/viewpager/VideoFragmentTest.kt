/*
 * Robolectric tests for the share screen's video page. A host fragment gives the share view model
 * data that points at two generated PNGs, then places a VideoFragment in a ViewPager2 through
 * VideoPagerAdapter. Each test opens the page and hands it a surface. It waits until the composer
 * holds five segments and the progress bar has moved, then checks the slides, the transitions, the
 * durations, the export and the share. openPlayingPage must run first because it sets `page`, and
 * teardown destroys the activity and clears FileProvider's static path cache.
 */
package cosplay.ai.aieffects.share.viewpager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cosplay.ai.aieffects.common.data.EffectsShareDataModel
import cosplay.ai.aieffects.share.MelriVanShareViewModelNew
import cosplay.ai.sharevideo.bottomsheet.SceneOptionsBottomSheet
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {

    /**
     * Stands where the share screen stands: it owns the share view model and hosts the video page in
     * the share screen's pager adapter, as its page 1 does.
     */
    class SharePage : Fragment() {
        /**
         * The share data is set here, before the view exists, so it is in place before
         * onViewCreated creates the child page.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val app = requireActivity().application
            // ViewModelProvider keyed on this fragment builds the view model once through the
            // factory, with a fresh SavedStateHandle, and returns that same instance on later
            // requests.
            ViewModelProvider(this, viewModelFactory { initializer { MelriVanShareViewModelNew(app, SavedStateHandle()) } })[MelriVanShareViewModelNew::class.java]
                .shareData = EffectsShareDataModel("request", "item", image("after", Color.RED), image("before", Color.BLUE), false, "64", "48", "effect")
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewPager2(requireContext()).apply { id = View.generateViewId() }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The "64" and "48" strings match the 64 by 48 bitmaps that image() writes.
            val data = MelriVanSaveImageData(image("after", Color.RED), image("before", Color.BLUE), "64", "48")
            val adapter = VideoPagerAdapter(childFragmentManager, lifecycle)
            // The page receives its data as a Parcelable under the key "BUNDLE_VIDEO_SHARE".
            adapter.fragments.add(VideoFragment().apply { arguments = Bundle().apply { putParcelable("BUNDLE_VIDEO_SHARE", data) } })
            (view as ViewPager2).adapter = adapter
        }

        /**
         * Writes a solid 64 by 48 PNG to the cache directory and returns its path; a second call
         * with the same name overwrites the file with identical content.
         */
        private fun image(name: String, color: Int): String {
            val file = File(requireContext().cacheDir, "$name.png")
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file.path
        }
    }

    /**
     * setup() takes the activity through create, start and resume while the test class is
     * constructed.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    init {
        // One shared storage, as on a device: the Movies folder the export goes to lies in it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).parentFile!!.toPath())
    }

    /**
     * Set by openPlayingPage; close() does not read it.
     */
    private lateinit var page: VideoFragment

    /**
     * Ends the page, and with it the preview's GL thread; forgets the FileProvider's paths, which it
     * keeps per authority for the process, rooted in this test's storage.
     */
    @After
    fun close() {
        // Ends the activity in lifecycle order, then idles the main looper so that work posted
        // during teardown runs before the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Opens the video page, hands it its preview surface and waits until the slideshow plays. */
    private fun openPlayingPage(): VideoFragment {
        val host = SharePage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The pager attaches its child fragment after commitNow returns, so the test polls for it
        // instead of reading it at once.
        waitFor("video page") { host.childFragmentManager.fragments.isNotEmpty() }
        page = host.childFragmentManager.fragments.single() as VideoFragment
        waitFor("slides") { page.adapter.itemCount == 5 }
        // Calls the listener directly with a 64 by 48 surface, the same size as the images.
        page.binding!!.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 64, 48)
        waitFor("playback") { page.composer.segments.size == 5 && page.binding!!.progressBar.progress > 0 }
        return page
    }

    /**
     * Polls the condition, advancing the main looper's clock by 50 ms and sleeping 20 ms of real
     * time so that background threads can progress. It fails with "Timed out waiting for …" after
     * 30 s of wall-clock time, and returns at once if the condition already holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.tap(position: Int, long: Boolean = false) {
        // Lays the list out at 4000 by 200 px so holders exist for the tapped positions; an unlaid
        // position yields null, and the !! then throws.
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 200)
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        if (long) item.performLongClick() else item.performClick()
    }

    @Test
    fun previewPlaysTheAfterAndBeforeImagesAsSlides() {
        val composer = openPlayingPage().composer
        val paths = composer.segments.map { it.path }
        assertTrue(paths[0] != paths[1])
        // The slides alternate after, before, after, before, after.
        assertEquals(listOf(paths[0], paths[1], paths[0], paths[1], paths[0]), paths)
        assertEquals(listOf("crossfade", "push", "crossfade", "push", "fade"), composer.segments.map { it.transition.name })
        assertEquals(12000L, composer.totalDuration)
    }

    @Test
    fun transitionAndDurationAreChosenPerSlideOrForAll() {
        val page = openPlayingPage()
        val composer = page.composer
        val transitions = page.binding!!.transitionsList
        transitions.tap(1, long = true)
        // A long tap on transition 1 applies it to all five slides.
        assertEquals(List(5) { "preset01" }, composer.segments.map { it.transition.name })
        // Selecting slide 1 and then tapping transition 0 changes only that slide's transition.
        page.binding!!.slidesList.tap(1)
        transitions.tap(0)
        assertEquals(listOf("preset01", "fade", "preset01", "preset01", "preset01"), composer.segments.map { it.transition.name })

        // A 5000 ms duration for slide 1 raises the total by 2000 ms, from 12000 to 14000.
        page.onStateChange(SceneOptionsBottomSheet.OptionState(composer.segments[1].id, 5000))
        assertEquals(14000L, composer.totalDuration)
    }

    @Test
    fun exportSavesTheVideoThenSharesIt() {
        val page = openPlayingPage()
        val viewModel = page.effectsViewModel
        waitFor("idle page") { page.loadingState.value == false }
        // Setting toggleRequest to false starts the export in this test; setting it to true later
        // starts the share.
        viewModel.toggleRequest.value = false
        waitFor("export") { viewModel.exportDone.value }

        val frames = File(viewModel.mediaVideoPath!!).readLines()
        // Three quarters of 12 s at 30 frames a second, in order, each at its own time and progress.
        assertEquals(270, frames.size)
        assertEquals("frame 0 time 0 progress 0.0", frames[0])
        // Frame 135 at 30 fps falls at 4.5 s, which is 4500000 µs, and 4.5 / 12 gives progress
        // 0.375.
        assertEquals("frame 135 time 4500000 progress 0.375", frames[135])

        viewModel.toggleRequest.value = true
        waitFor("share") { viewModel.videoShared.value }
        // The started activity is a chooser that wraps the SEND intent, which is read back from
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("cosplay.ai.art.generator.provider", stream.authority)
    }
}
