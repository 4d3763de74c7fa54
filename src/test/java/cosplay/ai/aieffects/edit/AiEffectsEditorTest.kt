/*
 * Drives the effects editor through the app's navigation graph under Robolectric. Each step
 * depends on the one before it. The test starts StubServer, sets the analytics, billing and
 * remote-config singletons and the Hilt test injectors, and writes a 40×30 PNG. It then starts the
 * graph at the editor destination with a request that names "greyscale" and hands the photo to the
 * container's gallery as its selection. Finally it polls the editor's view model until an applied
 * image path appears, checks that the named effect is the selected one, and clicks Apply until the
 * share fragment becomes the container's last child.
 */
package cosplay.ai.aieffects.edit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigDefaults
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The effects editor as Home's feature section opens it (its action carries the chosen effect):
 * the photo picked in its gallery gets the effect from the stand-in server, and Apply opens the
 * share screen with the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApplication::class)
class AiEffectsEditorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls the condition. Each round advances the main looper's clock by 20 ms and then sleeps 20
     * ms of real time, so both posted main-thread work and background threads make progress. After
     * 30 000 ms of wall-clock time, check throws an IllegalStateException with "timed out";
     * otherwise the function returns normally, with no value.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the paused looper's clock forward, so messages delayed by up to 20 ms
            // run too, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickedPhotoGetsTheChosenEffectAndApplyOpensTheShareScreen() {
        // The server is started before anything below can issue a request.
        StubServer.start()
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // These singletons are assigned before the activity is built, so code run while it is set
        // up finds them already in place.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, RemoteConfigDefaults(), FetchType.Default, null)
        HiltTestHost.injectors = listOf(AiEffectsContainerComponent::class.java, ImageSaveFragmentInjector::class.java)
        // Only the two fragment types matched by the safe casts get a UserPreferences; for any
        // other fragment both casts yield null and nothing is set.
        HiltTestHost.inject = {
            (it as? AiEffectsContainerFragment)?.coreSharedPref = UserPreferences(app)
            (it as? MelriVanImageSaveFragment)?.coreSharedPref = UserPreferences(app)
        }
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            // A solid-colour 40×30 bitmap; PNG is lossless, so the quality argument of 100 leaves
            // the pixels unchanged.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 100, 0)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController already exists on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The inflated graph's start destination is replaced with the editor's, and the bundle
        // becomes that destination's arguments under "melriVanEditArg".
        nav.setGraph(
            NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_main).apply { setStartDestination(R.id.melrivan_edit_nav) },
            bundleOf("melriVanEditArg" to AiEffectContainerFragmentRequest("REQUEST_KEY_OPEN_AI_EFFECT", "greyscale"))
        )
        // Runs the pending navigation so the container fragment and its gallery child exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val container = host.childFragmentManager.primaryNavigationFragment as AiEffectsContainerFragment
        (container.childFragmentManager.fragments.single() as GalleryFragment)
            .publishResult(GalleryFragmentResult.Selected.SingleSelection.CustomGallery(Uri.fromFile(photo), 0))

        // A lambda rather than a value, because the container's child list changes as the editor
        // and then the share screen are added.
        val editor = { container.childFragmentManager.fragments.lastOrNull() as? MelriVanEditFragment }
        waitFor { editor()?.viewModel?.uiState?.value?.appliedFilterImagePath != null }
        // The request named "greyscale", so that item is selected rather than the catalogue's
        // first item, "invert", which an editor opened without an effect id selects.
        assertEquals("greyscale", editor()!!.viewModel.uiState.value!!.items.single { it.isSelected }.filter.id)

        editor()!!.requireView().findViewById<View>(R.id.buttonApply).performClick()
        waitFor { container.childFragmentManager.fragments.lastOrNull() is MelriVanShareFragmentNew }
    }
}
