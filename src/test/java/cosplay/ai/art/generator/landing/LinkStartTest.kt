package cosplay.ai.art.generator.landing

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.notif.CosplayFirebaseMessagingService
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import fragment.pager.FragmentListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Later starts and links: a subscriber's start, a push's or a VIEW intent's link to Home's flow, the survey's segment. */
class LinkStartTest : AppStart() {
    private val link = "https://cosplay.example/open?path=aiAvatar&collection=avatar_2&flow_id=skin_sample"

    /** Closes the start's paywall (as AppStart does) and builds the Main it hands on to; Home may at once open a link's flow. */
    private fun closePaywallToMain(splash: SplashActivity): MainActivity {
        waitFor { (shown(splash) as? PaywallManagerFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        idle(2)
        when (val paywall = (shown(splash) as PaywallManagerFragment).childFragmentManager.fragments.single()) {
            is TrickyPaywallFragment -> paywall.binding!!.closeImage.performClick()
            is DefaultPaywallFragment -> paywall.binding!!.bottomText.performClick()
        }
        return Robolectric.buildActivity(MainActivity::class.java, startedMain(splash)).setup().get().also { idle(1); show(it) }
    }

    /** Waits for [activity] to start MainActivity (other starts, such as a permission request, are passed over). */
    private fun startedMain(activity: Activity): Intent {
        var main: Intent? = null
        waitFor(20) { main = main ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }; main != null }
        return main!!
    }

    private fun destination(main: MainActivity) = homeHost(main).navController.currentDestination!!.id

    @Test
    fun payingUsersLaterStartGoesStraightToHome() {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        val splash = launchToSplash()
        idle(2)
        closeAd()
        idle(12)
        waitFor { (shown(splash) as? PaywallManagerFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        // Test code plays Play taking the payment for the product the paywall asks for
        payOnCheckout()
        idle(2)
        ((shown(splash) as PaywallManagerFragment).childFragmentManager.fragments.single() as DefaultPaywallFragment).binding!!.continueBtnHolder.performClick()
        val main = openMain(startedMain(splash))
        // The user leaves the app and starts it again: no paywall, Home at once
        controller(main).pause().stop().destroy()
        val again = launchToSplash()
        idle(12)
        openMain(startedMain(again))
    }

    @Test
    fun pushLinkOnAFirstStartOpensItsFlowAfterTheSurveyAndPaywallWithTheAnswersAsSegment() {
        // A push with a link: its notification's tap opens the landing screen with the link
        val service = Robolectric.setupService(CosplayFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("title" to "New", "body" to "Try it", "link" to link)).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val tap = shadowOf(notification.contentIntent).savedIntent
        val splash = launchToSplash(tap)
        idle(2)
        closeAd()
        idle(12)
        // The survey: female, avatars, then its last step skipped
        val pager = splash.findViewById<ViewPager2>(surveylib.R.id.pager)
        val pages = (pager.adapter as FragmentListAdapter).fragments
        fun settle() = repeat(20) { idle(); Thread.sleep(20) }
        fun tap(page: Int, id: Int) { pages[page].requireView().findViewById<View>(id).performClick(); settle() }
        fun pick(page: Int) { pages[page].requireView().findViewById<RecyclerView>(surveylib.R.id.questionList).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle() }
        tap(0, surveylib.R.id.btnContinue)
        pick(1)
        tap(1, surveylib.R.id.btnContinue)
        pick(2)
        tap(2, surveylib.R.id.btnContinue)
        tap(3, surveylib.R.id.skip)
        waitFor { idle(1); shown(splash) is PaywallManagerFragment } // the survey hands its answers on after a short wait
        val main = closePaywallToMain(splash)
        assertEquals(R.id.fragment_select_skin, destination(main))
        // The onboarding paywall's events carry the survey's answers as the user's segment
        assertTrue(waitFor { app.dataDir.walk().any { it.isFile && it.readText().contains("avatars_female") } })
    }

    @Test
    fun viewLinkOpensItsFlowOnALaterStartAndInTheOpenApp() {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        val splash = launchToSplash(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LandingPageActivity::class.java))
        idle(2)
        closeAd()
        idle(12)
        val main = closePaywallToMain(splash)
        assertEquals(R.id.fragment_select_skin, destination(main))
        // With the app open, the landing screen hands a link on to the open Main
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("skin_sample", "gender_sample"))).setClass(app, LandingPageActivity::class.java)).setup().get()
        controller(main).newIntent(startedMain(landing))
        idle(1)
        assertEquals(R.id.fragment_select_gender, destination(main))
    }

    @Test
    fun fluxLinkOpensStepTwoCountingTheSelfiesItAsksFor() {
        app.coreSharedPref.prefs.edit().putBoolean("ONBOARDING_SHOWN", true).apply()
        val splash = launchToSplash(Intent(Intent.ACTION_VIEW, Uri.parse("https://cosplay.example/open?path=flux&flow_id=sample"))
            .setClass(app, LandingPageActivity::class.java))
        idle(2)
        closeAd()
        idle(12)
        val main = closePaywallToMain(splash)
        assertEquals("Upload 8-12 selfies", main.findViewById<TextView>(R.id.continueBtn).text.toString())
    }
}
