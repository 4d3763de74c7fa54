/*
 * Hosts GalleryLibFragment in a Hilt test activity, inside a NavHostFragment whose main graph
 * starts at the gallery wrapper and gets the same arguments step two sends. The wrapper creates a
 * GalleryFragment under a fixed tag, and the test publishes a multiple selection from it. The
 * result must arrive as a bundle under step two's request key on the nav host's child fragment
 * manager. Afterwards the nav controller has no current destination, which shows the wrapper left
 * the back stack.
 */
package cosplay.ai.gallery

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.steptwo.ActionStepsToGalleryNavArgs
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GalleryLibFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun galleryOpenedFromStepTwoHandsTheSelectionBackUnderStepTwosKeyAndCloses() {
        // Installs an event sender with logging off and no reporters before any screen is created.
        EventBox.eventSender = EventSenderImpl(app, arrayListOf(), arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false))
        // HiltTestHost gets the injector to use and an empty inject step, so the test activity is
        // built without a generated component.
        HiltTestHost.injectors = listOf(GalleryLibFragmentInjector::class.java)
        HiltTestHost.inject = {}
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        var received: GalleryFragmentResult? = null
        // The listener sits on the nav host's child fragment manager, where fragments in the graph
        // set their results. The activity is its lifecycle owner.
        host.childFragmentManager.setFragmentResultListener("Fragment_GALLERY_REQUEST_KEY_STEPS", activity) { _, bundle ->
            received = bundle.getParcelable("Fragment_GALLERY_REQUEST_KEY_STEPS")
        }
        // The arguments step two sends with its gallery action.
        val directions = ActionStepsToGalleryNavArgs(GallerySelectionType.Multiple(10, 15, emptyList(), false), FaceDetectionConfig(1))
        val nav = host.navController
        // The start destination is overridden so the graph opens straight on the gallery wrapper
        // with step two's arguments.
        nav.setGraph(NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_main).apply { setStartDestination(R.id.gallery_wrapper_nav) }, directions.arguments)
        shadowOf(Looper.getMainLooper()).idle()

        val wrapper = host.childFragmentManager.primaryNavigationFragment as GalleryLibFragment
        val gallery = wrapper.childFragmentManager.findFragmentByTag("GALLERY_FRAGMENT_TAG") as GalleryFragment
        val picked = GalleryFragmentResult.Selected.MultipleSelection(listOf(MediaUriData(Uri.parse("content://media/external/images/media/7"), 0)))
        gallery.publishResult(picked)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(picked, received)
        // A null current destination means that, after handing the result back, nothing is left on
        // the back stack.
        assertNull(nav.currentDestination)
    }
}
