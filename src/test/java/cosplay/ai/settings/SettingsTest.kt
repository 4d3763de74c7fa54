/*
 * Runs SettingsFragment inside a NavHostFragment whose three-destination graph is built in code,
 * with HiltTestHost standing in for the app's components. Tests tap rows of the settings lists or
 * the upgrade banner. They then read the result in one of two ways: the intent Robolectric
 * recorded as started on the activity, or the nav controller's current back-stack entry and its
 * arguments. Fragment navigation reaches the graph through HiltTestActivity.navigate. That method
 * asks the activity's primary navigation fragment for its controller, which is why setUp makes the
 * host primary. The settings and web view fragments are real; the paywall destination is a plain
 * Fragment, so only its arguments are checked.
 */
package cosplay.ai.settings

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.resources.StringResources
import app.resources2.ViewIds
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.art.generator.R
import cosplay.ai.core.webview.WebViewFragment
import cosplay.ai.core.webview.WebViewInjector
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.settings.ui.SettingsFragment
import cosplay.ai.settings.ui.SettingsFragmentComponent
import cosplay.ai.settings.ui.SettingsViewModel
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Settings screen's rows and banner: share, rate, support mail, web pages and the upgrade paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SettingsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: HiltTestActivity
    private lateinit var navHost: NavHostFragment

    @Before
    fun setUp() {
        // EventBox.eventSender and PayBoxInstance.payBox are process-wide slots, filled before the
        // fragment is created so that code reading them finds instances.
        EventBox.eventSender = EventSenderImpl(app, arrayListOf(), arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false))
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val prefs = UserPreferences(app).apply { setMyUserId("user-7") }
        val results = CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build())
        // What the app's components hand the screen: its preferences and its view model.
        HiltTestHost.injectors = listOf(SettingsFragmentComponent::class.java, WebViewInjector::class.java)
        // The safe cast hands the preferences only to SettingsFragment and lets other Hilt
        // fragments, such as WebViewFragment, through untouched.
        HiltTestHost.inject = { (it as? SettingsFragment)?.coreSharedPref = prefs }
        HiltTestHost.viewModels = mapOf(SettingsViewModel::class.java to { SettingsViewModel(UserEventData(app), results) })
        activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        navHost = NavHostFragment()
        // commitNow attaches the host at once so navController is usable on the next line; making
        // it primary is what HiltTestActivity.navigate looks up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val nav = navHost.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Setting the graph navigates to its start destination, which creates SettingsFragment;
        // each action maps an app action id to a local destination id.
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = SETTINGS; setClassName(SettingsFragment::class.java.name)
                putAction(ViewIds.action_settings_to_webview, NavAction(WEB_VIEW))
                putAction(ViewIds.action_fragment_settings_to_fragment_paywall_manager_nav, NavAction(PAYWALL))
            })
            addDestination(FragmentNavigator.Destination(fragments).apply { id = WEB_VIEW; setClassName(WebViewFragment::class.java.name) })
            addDestination(FragmentNavigator.Destination(fragments).apply { id = PAYWALL; setClassName(Fragment::class.java.name) })
            setStartDestination(SETTINGS)
        }
        // Lets the start destination's transaction and the fragment's first layout run before a
        // test reads its views.
        idle()
    }

    /**
     * Twenty rounds of idling with 10 ms sleeps give work posted from other threads about 200 ms
     * to reach the main looper and run.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * FragmentNavigator marks the fragment it shows as primary, so this returns whatever
     * destination is current, cast to SettingsFragment.
     */
    private fun settings() = navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment

    private fun click(list: RecyclerView, position: Int) {
        // The holder exists only for a row already laid out; otherwise the !! throws. The tap goes
        // to the row's R.id.container view, not to itemView.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
        idle()
    }

    private fun started(): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // nextStartedActivity removes the intent it returns, so each call to started() yields
            // the next activity start, or waits up to 20 s for one.
            shadowOf(activity).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
        }
    }

    @Test
    fun shareSendsTheAppLink() {
        // Row 0 of the first list is share; the app hands it to a chooser wrapping an ACTION_SEND.
        click(settings().viewBinding!!.settingsList1, 0)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.getString(StringResources.cosplay_share_link)))
    }

    @Test
    fun rateOpensTheStorePage() {
        click(settings().viewBinding!!.settingsList1, 1)
        val open = started()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("market://details?id=${app.packageName}", open.dataString)
    }

    @Test
    fun supportMailCarriesTheUserId() {
        click(settings().viewBinding!!.settingsList2, 0)
        // Row 0 of the second list is support mail, also wrapped in a chooser; its body carries
        // the user id set in setUp.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("{A:user-7, B:0,"))
    }

    @Test
    fun termsOpenInTheWebView() {
        // Row 2 of the first list navigates inside the app rather than starting an activity, so
        // the back stack is checked instead of started().
        click(settings().viewBinding!!.settingsList1, 2)
        val entry = navHost.navController.currentBackStackEntry!!
        assertEquals(WEB_VIEW, entry.destination.id)
        assertEquals(app.getString(StringResources.terms_link), entry.arguments!!.getString("WEB_VIEW_URL"))
        // The page opens in the web view under its title (Robolectric's WebView records the URL it is handed).
        val page = (navHost.childFragmentManager.primaryNavigationFragment as WebViewFragment).binding!!
        assertEquals(app.getString(StringResources.terms_link), shadowOf(page.webView).lastLoadedUrl)
        assertEquals(app.getString(StringResources.term_of_use), page.titleView.text.toString())
    }

    @Test
    fun upgradeBannerOpensTheSettingsPaywall() {
        // The banner's fourthText view is the tap target that leads to the paywall.
        settings().viewBinding!!.proBanner.mViewBinding.fourthText.performClick()
        idle()
        val entry = navHost.navController.currentBackStackEntry!!
        assertEquals(PAYWALL, entry.destination.id)
        // The paywall destination receives a PaywallManagerFragmentRequest under
        // "fragmentRequest", naming where the paywall was opened from.
        val request = entry.arguments!!.getParcelable<PaywallManagerFragmentRequest>("fragmentRequest")!!
        assertEquals(PaywallOrigin.SETTINGS_BANNER, request.paywallOrigin)
    }

    /**
     * Local destination ids for the hand-built graph; they only need to differ from one another.
     */
    private companion object {
        const val SETTINGS = 1
        const val WEB_VIEW = 2
        const val PAYWALL = 3
    }
}
