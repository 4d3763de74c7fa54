package cosplay.ai.art.generator.landing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.elvalia.android_core.LibraryGlobals
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.adlib.AdManager
import com.elvalia.appchecklib.AppCheck
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.web2applib.Web2App
import com.google.mlkit.common.sdkinternal.MlKitContext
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import net.elvalia.analyticslib.eventbox.EventBox
import stubs.server.StubServer
import java.lang.reflect.Method
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start tests' common path: the app starts as Android starts it, the manifest's providers, App (the
 * manifest's application), then the manifest's launcher activity and what it hands on to. Each screen's
 * texts are printed (the start command). Test classes named `*StartTest` extend it and run in the start
 * tests' JVM (pom.xml).
 */
@RunWith(AppStart.Host::class)
@Config(application = App::class)
abstract class AppStart {
    /**
     * Robolectric as the host, creating the manifest's providers when the process starts, before App's
     * onCreate, as Android does (by itself it creates a provider only when its authority is first asked for).
     */
    class Host(test: Class<*>) : RobolectricTestRunner(test) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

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
        StandInBillingClient.checkout = StandInBillingClient.Checkout { null }
        StandInBillingClient.owned.clear()
        EventBox.eventSender = null
        RemoteConfigFacade.manager = null
        AdManager.instance = null
        PayBoxInstance.payBox = null
        Acquisition.setup = null
        AppCheck.delegate = null
        Web2App.instance = null
        LibraryGlobals.commonPreferences = null // the pro store the libraries share
        // What the manifest's providers set up for the process, which the next start's providers make anew:
        // the process lifecycle and its start-up (InitializationProvider), ML Kit's context (MlKitInitProvider)
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "handler" to null,
            "registry" to LifecycleRegistry(process)).forEach { (name, value) -> ReflectionHelpers.setField(process, name, value) }
        ReflectionHelpers.getStaticField<AtomicBoolean>(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").set(false)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }.apply { isAccessible = true }.set(null, null)
    }

    /** Play's stand-in takes the payment for whatever the app asks it to sell (test code only); [bought] hears the product id. */
    protected fun payOnCheckout(bought: (String) -> Unit = {}) {
        StandInBillingClient.checkout = StandInBillingClient.Checkout { params ->
            val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            bought(id)
            Purchase(
                JSONObject().put("orderId", "GPA.token-$id").put("packageName", app.packageName).put("productId", id)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-$id")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
    }

    /** The controller Robolectric built [activity] with (the system's part: new intents, the activity leaving the screen and its end). */
    protected fun <T : Activity> controller(activity: T): ActivityController<T> = ReflectionHelpers.getField(shadowOf(activity), "controller")

    protected fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until [done] holds, for at most [seconds]; returns whether it holds. */
    protected fun waitFor(seconds: Long = 15, done: () -> Boolean): Boolean {
        val due = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < due) { if (done()) return true; idle(); Thread.sleep(20) }
        return done()
    }

    /** Like [waitFor], with the main looper's clock going on (the screens post their steps with delays). */
    protected fun waitTicking(seconds: Long = 30, done: () -> Boolean): Boolean {
        val due = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < due) { if (done()) return true; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        return done()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun show(activity: Activity) = println("[${activity.javaClass.simpleName}] " + texts(activity.window.decorView))

    /** The activities the start brought to the front, in order. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Brings [next] to the front as Android does: the activities that finished leave the screen, paused
     * before it starts, stopped and destroyed after (Robolectric by itself leaves them started).
     */
    private fun <T : Activity> bringToFront(next: ActivityController<T>): T {
        val finished = started.filter { it.get().isFinishing && !it.get().isDestroyed }
        finished.forEach { it.pause() }
        next.setup()
        finished.forEach { it.stop().destroy() }
        started -= finished
        started += next
        return next.get()
    }

    /** Launches the manifest's launcher activity (or [intent] to it) and returns the splash it hands on to. */
    protected fun launchToSplash(intent: Intent? = null): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingPageActivity::class.java.name, launcher.component!!.className)
        val landing = bringToFront(Robolectric.buildActivity(LandingPageActivity::class.java, intent ?: launcher))
        show(landing)
        var next: Intent? = null // the landing screen's link check answers from another thread
        assertTrue(waitFor { next = next ?: shadowOf(landing).nextStartedActivity; next != null })
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        val splash = bringToFront(Robolectric.buildActivity(SplashActivity::class.java, next))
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
        if (!waitFor(10) { ad() != null }) return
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
        val main = bringToFront(Robolectric.buildActivity(MainActivity::class.java, next))
        assertTrue(homeHost(main).childFragmentManager.primaryNavigationFragment is HomeFragment)
        waitFor { texts(main.window.decorView).isNotEmpty() }
        show(main)
        assertTrue(texts(main.window.decorView).isNotEmpty())
        return main
    }

    protected fun homeHost(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    /** The screen Main's graph shows. */
    protected fun shownIn(main: MainActivity): Fragment? = homeHost(main).childFragmentManager.primaryNavigationFragment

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
