package cosplay.ai.art.generator.landing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.App
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.onboarding.OnboardingFragmentManager
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.art.generator.splash.SplashFragment
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.HomeIds
import app.ui.binding2.FragmentHomeBinding
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.settings.ui.SettingsFragment
import cosplay.ai.settings.ui.feedback.FeedbackDialog
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/**
 * The app starts as Android starts it: App (the manifest's application), then the manifest's
 * launcher activity and what it hands on to. Each screen's texts are printed (the start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun start() {
        StubServer.start()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) = println("[${activity.javaClass.simpleName}] " + texts(activity.window.decorView))

    /** Launches the manifest's launcher activity and returns the splash it hands on to. */
    private fun launchToSplash(): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingPageActivity::class.java.name, launcher.component!!.className)
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, launcher).setup().get()
        show(landing)
        idle()
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        val host = splash.supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        show(splash)
        return splash
    }

    /** The app-open ad the splash shows once loaded: the user closes it. */
    private fun closeAd() {
        val ad = ShadowDialog.getLatestDialog() ?: return
        if (!ad.isShowing) return
        texts(ad.window!!.decorView).let { println("[ad] $it") }
        ad.findViewById<ViewGroup>(android.R.id.content).let { content ->
            fun find(v: View): Button? = v as? Button ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(content)!!.performClick()
        }
        idle()
    }

    private fun shown(splash: SplashActivity) =
        (splash.supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The paywall the start shows (billing's stand-in answers unpaid): the user closes it, and the app goes on to Main with Home. */
    private fun closePaywallToHome(splash: SplashActivity): MainActivity {
        val due = System.currentTimeMillis() + 15_000
        while (shown(splash) !is PaywallManagerFragment && System.currentTimeMillis() < due) { idle(); Thread.sleep(20) }
        val manager = shown(splash) as PaywallManagerFragment
        idle(2)
        show(splash)
        when (val paywall = manager.childFragmentManager.fragments.single()) {
            is TrickyPaywallFragment -> paywall.binding!!.closeImage.performClick()
            is DefaultPaywallFragment -> paywall.binding!!.bottomText.performClick()
        }
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        // Home fills in once its data has come (on background threads, from the stand-in server).
        val end = System.currentTimeMillis() + 15_000
        while (texts(main.window.decorView).isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        show(main)
        assertTrue(texts(main.window.decorView).isNotEmpty())
        return main
    }

    @Test
    fun firstStartGoesThroughOnboardingAndThePaywallToHome() {
        assertEquals(App::class.java.name, app.applicationInfo.className)
        val prefs = app.coreSharedPref.prefs
        val splash = launchToSplash()
        idle(2)
        closeAd()
        idle(12)
        assertTrue(prefs.getBoolean("ONBOARDING_SHOWN", false))
        assertTrue(!prefs.getBoolean("IS_MY_FISRT_SESSION", true))
        assertTrue(shown(splash) is OnboardingFragmentManager)
        show(splash)
        // The user leaves the survey from its welcome page.
        splash.onBackPressedDispatcher.onBackPressed()
        idle(4)
        closePaywallToHome(splash)
        // The start sent its first-open event through EventBox to its sinks (Amplitude keeps it queued: no network here).
        assertTrue(app.dataDir.walk().any { it.isFile && it.readText().contains("myFirstOpen") })
    }

    @Test
    fun secondStartSkipsOnboarding() {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply() // as the first start left it
        val splash = launchToSplash()
        idle(2)
        closeAd()
        idle(12)
        val main = closePaywallToHome(splash)
        // Home -> Settings, through the app's own graph and components: the upgrade banner opens
        // the paywall, and the feedback row its dialog.
        val host = main.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        main.findViewById<View>(HomeIds.openSettings).performClick()
        idle(1)
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        show(main)
        settings.viewBinding!!.proBanner.mViewBinding.fourthText.performClick()
        idle(2)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PaywallManagerFragment)
        host.navController.popBackStack()
        idle(1)
        val list = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewBinding!!.settingsList2
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container).performClick()
        idle(1)
        assertEquals(R.id.dialog_feedback, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.fragments.any { it is FeedbackDialog && it.dialog!!.isShowing })
        // Back on Home, its top bar opens History.
        host.navController.popBackStack(R.id.homeFragment, false)
        idle(1)
        ((host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding as FragmentHomeBinding).imageView.performClick()
        idle(1)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HistoryFragment)
        show(main)
    }
}
