package cosplay.ai.art.generator.landing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.App
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.art.generator.splash.SplashFragment
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import net.elvalia.analyticslib.eventbox.EventBox
import stubs.server.StubServer
import java.time.Duration

/**
 * The start tests' common path: the app starts as Android starts it, App (the manifest's application),
 * then the manifest's launcher activity and what it hands on to. Each screen's texts are printed (the
 * start command). Test classes named `*StartTest` extend it and run in the start tests' JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class AppStart {
    protected val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun startServer() {
        StubServer.start()
    }

    /**
     * Leaves Play's stand-in unpaid, and the next start (the start tests share a JVM) to build its own
     * PayBox and EventBox, as a new process does: the start sets each only when none is set.
     */
    @After
    fun leaveAsANewProcess() {
        PayBoxInstance.payBox = null
        EventBox.eventSender = null
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
    }

    protected fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until [done] holds, for at most [seconds]; returns whether it holds. */
    protected fun waitFor(seconds: Long = 15, done: () -> Boolean): Boolean {
        val due = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < due) { idle(); Thread.sleep(20) }
        return done()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun show(activity: Activity) = println("[${activity.javaClass.simpleName}] " + texts(activity.window.decorView))

    /** Launches the manifest's launcher activity (or [intent] to it) and returns the splash it hands on to. */
    protected fun launchToSplash(intent: Intent? = null): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingPageActivity::class.java.name, launcher.component!!.className)
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, intent ?: launcher).setup().get()
        show(landing)
        waitFor { shadowOf(landing).peekNextStartedActivity() != null } // the link lookup answers on another thread
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        val host = splash.supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        show(splash)
        return splash
    }

    /**
     * The app-open ad the splash shows once loaded, wherever it stands among the dialogs (the splash's
     * loading dialog may show over it): the user closes it. A paying user gets none.
     */
    protected fun closeAd() {
        val ad = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Close" in texts(it.window!!.decorView) } }
        if (!waitFor(5) { ad() != null }) return
        println("[ad] " + texts(ad()!!.window!!.decorView))
        ArrayList<View>().also { ad()!!.window!!.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle()
    }

    protected fun shown(splash: SplashActivity): Fragment? =
        (splash.supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The paywall the start shows (billing's stand-in answers unpaid): the user closes it, and the app goes on to Main with Home. */
    protected fun closePaywallToHome(splash: SplashActivity): MainActivity {
        waitFor { shown(splash) is PaywallManagerFragment }
        val manager = shown(splash) as PaywallManagerFragment
        idle(2)
        show(splash)
        when (val paywall = manager.childFragmentManager.fragments.single()) {
            is TrickyPaywallFragment -> paywall.binding!!.closeImage.performClick()
            is DefaultPaywallFragment -> paywall.binding!!.bottomText.performClick()
        }
        idle()
        return openMain(shadowOf(splash).nextStartedActivity)
    }

    /** Builds the MainActivity that [next] starts and waits for Home to fill in (its data comes on background threads, from the stand-in server). */
    protected fun openMain(next: Intent): MainActivity {
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(homeHost(main).childFragmentManager.primaryNavigationFragment is HomeFragment)
        waitFor { texts(main.window.decorView).isNotEmpty() }
        show(main)
        assertTrue(texts(main.window.decorView).isNotEmpty())
        return main
    }

    protected fun homeHost(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    /** A later start (onboarding already shown), as an unpaid user: ad closed, paywall closed, Home shown. */
    protected fun startToHome(): MainActivity {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply() // as the first start left it
        val splash = launchToSplash()
        idle(2)
        closeAd()
        idle(12)
        return closePaywallToHome(splash)
    }
}
