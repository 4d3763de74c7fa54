package cosplay.ai.art.generator.landing

import android.view.View
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import cosplay.ai.art.generator.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.SubscriptionApiHandler

/** The app coming to the foreground (ProcessLifecycleOwner, started by the manifest's provider): PayBox's sync, the ad on a return. */
class ForegroundStartTest : AppStart() {
    private fun ads() = ShadowDialog.getShownDialogs().filter { it.isShowing && "Close" in texts(it.window!!.decorView) }

    /** The user leaves the app from Home and comes back to it; returns the ads then showing. */
    private fun leaveAndReturn(main: MainActivity): List<View> {
        controller(main).pause().stop()
        idle(1) // the process stops a moment after its last activity
        controller(main).restart().resume()
        idle(1)
        return ads().map { it.window!!.decorView }
    }

    @Test
    fun reinstallWithAPlaySubscriptionIsVerifiedAtTheForegroundAndHomeShowsPro() {
        // Play's account holds a subscription bought before the reinstall; the app's data is new
        StandInBillingClient.owned += Purchase(JSONObject().put("orderId", "GPA.reinstall").put("packageName", app.packageName)
            .put("productId", "weekly_sub").put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1)
            .put("purchaseToken", "token-reinstall").put("autoRenewing", true).put("acknowledged", true).toString(), "signature")
        val splash = launchToSplash()
        // The app came to the foreground: PayBox's sync has the stand-in server verify Play's subscription
        assertTrue(waitFor { "token-reinstall" in SubscriptionApiHandler.subscriptions })
        idle(2)
        closeAd() // none for a subscriber, unless it loaded before the answer
        idle(12)
        splash.onBackPressedDispatcher.onBackPressed() // the user leaves the survey from its welcome page
        idle(4)
        val main = openMain(shadowOf(splash).nextStartedActivity)
        assertEquals("weekly_sub", SubscriptionApiHandler.subscriptions["token-reinstall"]!!.productId)
        assertTrue("PRO" in texts(main.window.decorView))
        assertTrue(leaveAndReturn(main).isEmpty())
    }

    @Test
    fun returningToHomeShowsTheAppOpenAdOnce() {
        val main = startToHome()
        idle(31) // the ad library loads its next app-open ad 30 s after the splash's closed
        Thread.sleep(5_000) // and shows ads at least 5 s apart, by the wall clock
        val shown = leaveAndReturn(main)
        assertEquals(1, shown.size)
        ArrayList<View>().also { shown.single().findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle()
        assertTrue(ads().isEmpty())
    }
}
