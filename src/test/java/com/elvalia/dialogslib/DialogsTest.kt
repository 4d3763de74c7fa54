/*
 * Tests three screens of the dialogs library, with Picasso's provider created and an EventBox
 * sender that uses NoReporter. The force-update activity's button opens this app's Play Store
 * page, and back finishes it with result code 110012. The reward result dialog picks its title
 * from KEY_IS_REWARD_EARNED. The cross-promotion dialog's open button goes to the promoted
 * package's store page and closes the dialog.
 */
package com.elvalia.dialogslib

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.dialogslib.lanvitec.ui.main.DialogslibLanviTecData
import com.elvalia.dialogslib.lanvitec.ui.main.DialogslibLanviTecDialogFragment
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import com.squareup.picasso.PicassoProvider
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun eventBoxAndPicasso() {
        // Robolectric does not create content providers by itself. This creates PicassoProvider,
        // which Picasso.get() depends on.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun forceUpdateScreenOpensThisAppsStorePageAndAnswersBackWithItsResultCode() {
        val controller = Robolectric.buildActivity(DialogslibForceUpdateActivity::class.java).setup()
        val activity = controller.get()
        // The click starts an ACTION_VIEW market intent limited to the Play Store package.
        // nextStartedActivity reads that intent from the shadow; nothing is launched.
        activity.findViewById<android.view.View>(R.id.btnUpdateNow).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${context.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        activity.onBackPressed()
        // Back sets result code 110012 and finishes the activity.
        assertEquals(110012, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardResultTellsWhetherTheRewardWasEarned() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Shows a new fragment with the given state and idles so its view exists, then returns the
        // fragment for checks.
        fun show(state: Int) = RewardedResultDialogFragment().apply {
            arguments = bundleOf("KEY_IS_REWARD_EARNED" to state)
            show(activity.supportFragmentManager, null)
            idle()
        }
        // State 1 gives the title Congratulations! and state 2 gives Oops!. State 0 matches
        // neither, and that fragment is already removed after idling.
        val earned = show(1)
        assertEquals("Congratulations!", earned.requireView().findViewById<TextView>(R.id.tvTitle).text)
        // btnClose dismisses the fragment; after idling it is no longer added.
        earned.requireView().findViewById<android.view.View>(R.id.btnClose).performClick()
        idle()
        assertFalse(earned.isAdded)
        val failed = show(2)
        assertEquals("Oops!", failed.requireView().findViewById<TextView>(R.id.tvTitle).text)
        assertFalse("an unknown state closes at once", show(0).isAdded)
    }

    @Test
    fun installOnTheCrossPromotionOpensThePromotedAppsStorePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogslibLanviTecDialogFragment().apply {
            // The promoted app's name and package. The package becomes the store page's id.
            arguments = bundleOf("KEY_CROSS_PROMO_DATA" to DialogslibLanviTecData("Other", "com.example.other"))
            show(activity.supportFragmentManager, null)
        }
        idle()
        dialog.requireView().findViewById<android.view.View>(R.id.buttonOpen).performClick()
        idle()
        val store = shadowOf(activity).nextStartedActivity
        // The referrer is URL-encoded: utm_source=<this app's package> becomes utm_source%3D...
        // The dialog also dismisses itself after the click.
        assertEquals("market://details?id=com.example.other&referrer=utm_source%3D${context.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertFalse(dialog.isAdded)
    }
}
