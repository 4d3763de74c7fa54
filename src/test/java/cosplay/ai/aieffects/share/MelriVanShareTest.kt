/*
 * Tests MelriVanShareFragmentNew hosted on its own in a HiltTestActivity. Before each test a grey
 * 40×30 JPEG is written, the analytics and billing singletons and the injector for
 * MelriVanImageSaveFragment are set, and the share fragment is committed with an
 * EffectsShareDataModel pointing both of its paths at that JPEG. Each test clicks Save or Share on
 * the fragment's binding, then polls the looper until the snackbar, its action, or a started
 * activity shows the outcome. FileProvider's cached paths are cleared after every test.
 */
package cosplay.ai.aieffects.share

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import cosplay.ai.aieffects.common.data.EffectsShareDataModel
import cosplay.ai.aieffects.share.viewpager.ImageSaveFragmentInjector
import cosplay.ai.aieffects.share.viewpager.MelriVanImageSaveFragment
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import java.io.File
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.TestMediaStore

/** The effect's share screen as the editor opens it: the result is saved to the gallery, or shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApplication::class)
class MelriVanShareTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: HiltTestActivity
    /**
     * Reassigned by the unreadable-result test, which swaps in a fragment built on a missing file.
     */
    private lateinit var share: MelriVanShareFragmentNew

    /**
     * Polls up to 30 000 ms of wall-clock time, each round advancing the looper's clock by 20 ms
     * and sleeping 20 ms, and throws IllegalStateException on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Before
    fun openShareScreen() {
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        HiltTestHost.injectors = listOf(ImageSaveFragmentInjector::class.java)
        // Only MelriVanImageSaveFragment receives a UserPreferences; the safe cast skips every
        // other fragment.
        HiltTestHost.inject = { (it as? MelriVanImageSaveFragment)?.coreSharedPref = UserPreferences(app) }
        val result = File(app.cacheDir, "effect.jpg")
        result.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // The same JPEG path is passed twice, and its size is given as the strings "40" and "30".
        share = MelriVanShareFragmentNew.newInstance(
            EffectsShareDataModel("REQUEST_KEY_AI_EFFECT_SHARE", "greyscale", result.path, result.path, false, "40", "30", "melriVan")
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, share).commitNow()
        // Runs the work posted while the fragment was created, so its binding exists before a test
        // clicks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun forgetProviderPaths() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun theResultIsSavedToTheGallery() {
        // The returned media store records every file written to it, which the assertions below
        // count and decode.
        val media = TestMediaStore.install()
        share.binding!!.saveToPhotos.performClick()
        waitFor { share.binding!!.snackbar.visibility == View.VISIBLE }

        assertEquals(1, media.files.size)
        // The saved image keeps the source's width of 40, so it was saved without scaling.
        assertEquals(40, BitmapFactory.decodeFile(media.files[0].path).width)
        assertEquals(View.GONE, share.binding!!.loadingLayout.visibility)
    }

    @Test
    fun aResultThatCannotBeReadEndsTheLoadingWithTheFailure() {
        TestMediaStore.install()
        // This file is never written, so reading the result fails.
        val missing = File(app.cacheDir, "missing.jpg").path
        share = MelriVanShareFragmentNew.newInstance(
            EffectsShareDataModel("REQUEST_KEY_AI_EFFECT_SHARE", "greyscale", missing, missing, false, "40", "30", "melriVan")
        )
        // replace removes the fragment from setUp, leaving only the new one under the content
        // view.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, share).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        share.binding!!.saveToPhotos.performClick()
        // The snackbar's action button becoming visible is the sign this test waits for after the
        // failed save; the loading layout must be hidden by then.
        waitFor { share.binding!!.snackbarAction.visibility == View.VISIBLE }

        assertEquals(View.GONE, share.binding!!.loadingLayout.visibility)
    }

    @Test
    fun theResultIsShared() {
        TestMediaStore.install()
        share.binding!!.share.performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is kept in chooser
        // as soon as it appears.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that inner intent carries
        // the image MIME type.
        assertEquals("image/*", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }
}
