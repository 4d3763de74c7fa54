package cosplay.ai.art.generator.landing

import android.view.View
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.App
import cosplay.ai.art.generator.onboarding.OnboardingFragmentManager
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.HomeIds
import app.ui.binding2.FragmentHomeBinding
import cosplay.ai.aiavatars.history.HistoryFragment
import cosplay.ai.settings.ui.SettingsFragment
import cosplay.ai.settings.ui.feedback.FeedbackDialog
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start command: the first and a later start, to Home and on to its top bar's screens. */
class StartTest : AppStart() {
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
        val main = startToHome()
        // Home -> Settings, through the app's own graph and components: the upgrade banner opens
        // the paywall, and the feedback row its dialog.
        val host = homeHost(main)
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
