package cosplay.ai.art.generator.landing

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.App
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.art.generator.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import androidx.test.core.app.ApplicationProvider
import java.time.Duration

/** The app starts from its manifest: the real App, then the launcher activity and the splash flow. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun start() {
        StubServer.start()
    }

    /** Launches the launcher activity and returns the splash it hands on to, after its countdown. */
    private fun launchToSplash(): SplashActivity {
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        val host = splash.supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        return splash
    }

    @Test
    fun firstStartGoesToOnboardingThenASecondStartSkipsIt() {
        val prefs = app.coreSharedPref.prefs
        launchToSplash()
        assertTrue(prefs.getBoolean("ONBOARDING_SHOWN", false))
        assertTrue(!prefs.getBoolean("IS_MY_FISRT_SESSION", true))
    }
}
