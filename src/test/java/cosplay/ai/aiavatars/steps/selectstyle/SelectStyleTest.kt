/*
 * Checks the paid path of the style screen. After a style is picked and its pack is bought through
 * StandInBillingClient, the screen saves an AnimateDiffResultEntity keyed by the purchase token
 * and opens upload with it. The test sets the global remote config, EventBox and PayBox instances
 * and gives the fragment its dependencies through HiltTestHost. It starts nav_main at
 * fragment_select_style with an UploadBaseArg, with upload_nav replaced by an empty fragment.
 * Waits poll against wall-clock time and sleep between rounds, so work on other threads can
 * progress.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigViewModel
import app.userprefs.UserPreferences
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.paywall.ui.PaywallConsumableViewModel
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductRepository
import resources.R
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SelectStyleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls done every 10 ms for up to 15 seconds of wall-clock time, idling the main looper each
     * round so posted results land. Past the deadline, check throws IllegalStateException with
     * "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun paidStyleSavesTheAnimateDiffRowByInvoiceTokenAndOpensTheUpload() {
        StubServer.start()
        // StandInBillingClient.owned is shared state; clearing it keeps purchases from other tests
        // out of this one.
        StandInBillingClient.owned.clear()
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(app)
        // Set before the activity is built, like the EventBox sender and PayBox instance below.
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(app, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        EventBox.eventSender = EventSenderImpl(
            app, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        val prefs = UserPreferences(app)
        // The test keeps this repository and also hands it to the fragment as helper, so the row
        // the screen saves can be read back by invoice token.
        val results = CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build())
        HiltTestHost.injectors = listOf(SelectStyleInjector::class.java)
        HiltTestHost.inject = {
            (it as? SelectStyleFragment)?.apply { remoteConfigViewModel = RemoteConfigViewModel(); helper = results; coreSharedPref = prefs }
        }
        // The consumable paywall view model gets a ProductRepository over the same prefs the
        // fragment receives.
        HiltTestHost.viewModels = mapOf(
            SelectStyleViewModel::class.java to { SelectStyleViewModel(app, UserEventData(app)) },
            PaywallConsumableViewModel::class.java to {
                PaywallConsumableViewModel(app, UserEventData(app), ProductRepository(app, prefs), FacebookEventSender(app), RemoteConfigViewModel())
            },
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val photo = SelectedPicture("/photos/me.jpg", 300, 1, realPath = "/photos/me.jpg")
        // The same picture twice, on the animateDiff route, for a female person with caucasian
        // skin.
        val arg = UploadBaseArg(route = "animateDiff", genderType = "female", skinType = "caucasian skin", imageList = listOf(photo, photo))
        // upload_nav becomes an empty fragment destination, the start moves to
        // fragment_select_style, and uploadArg is passed as the start argument.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_main).apply {
            findNode(R.id.upload_nav)?.let { remove(it) }
            addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                id = R.id.upload_nav; setClassName(Fragment::class.java.name)
            })
            setStartDestination(R.id.fragment_select_style)
        }, bundleOf("uploadArg" to arg))
        // Waits for the fragment and for its paywall view model's product details, which must be
        // loaded before Continue is clicked.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? SelectStyleFragment)?.paywallViewModel?.productDetailsList != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectStyleFragment

        // Pick the style (the row after the header), then Continue buys its pack; the test pays.
        val list = screen.binding!!.rwStep2Tag1.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Row 1, after the header at 0. It clicks the row's first child if that child has a click
        // listener, otherwise the row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.let { row -> (row as? ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row }.performClick()
        // The styles state is non-empty once the pick has been handled.
        waitFor { screen.viewModel.styles.value.isNotEmpty() }
        // The checkout answers any billing flow with one purchase. It reads the product id of the
        // first product in the flow params and returns a Purchase JSON for it with token
        // token-style, so the saved row's key is known in advance.
        StandInBillingClient.checkout = StandInBillingClient.Checkout { params ->
            val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            Purchase(
                JSONObject().put("orderId", "GPA.token-style").put("packageName", app.packageName).put("productId", id)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).put("purchaseToken", "token-style")
                    .put("acknowledged", false).toString(), "signature"
            )
        }
        // Continue starts the purchase; the test then waits for the upload destination.
        screen.binding!!.continueBtnHolder.performClick()

        waitFor { nav.currentDestination?.id == R.id.upload_nav }
        // findAnimateDiffResult looks the row up by invoice token, and the !! fails the test if
        // nothing was saved under token-style.
        val saved: AnimateDiffResultEntity = results.findAnimateDiffResult("token-style")!!
        // The entity passed on as upload_nav's animatedDiffEntity argument.
        val sent = nav.currentBackStackEntry!!.arguments!!.getParcelable("animatedDiffEntity", AnimateDiffResultEntity::class.java)!!
        // The saved upload argument lists the single style product bought, style_1.
        assertEquals(listOf("style_1"), saved.uploadArgument.animateDiffProducts)
        // The entity passed on keeps the purchase token, is not yet uploaded, and carries the
        // route from the start argument.
        assertEquals(listOf("token-style", false, "animateDiff"), listOf(sent.invoiceToken, sent.isUploaded, sent.uploadArgument.route))
    }
}
