/*
 * Tests the rate dialog flow on one activity. init installs an EventBox sender, a remote config
 * manager built from the activity's dependencies, and a ready SIM state. rate shows the dialog
 * through RateDialogHelper, clicks a star by 0-based index, submits, and requires the dialog to be
 * gone. It returns how many times the callback ran.
 */
package com.elvalia.dialogslib.rate

import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    /**
     * Built when the test class is instantiated, which JUnit does once per test method, so each
     * test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        EventBox.eventSender = EventSenderImpl(
            activity, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        val remoteConfig = RemoteConfigManager.RemoteConfigDependencies(activity)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(activity, remoteConfig.defaults, FetchType.Default, remoteConfig.errorCallback)
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
    }

    /** Shows the dialog, picks a star (0-based) and submits; answers how often the rate callback ran. */
    private fun rate(star: Int): Int {
        // The counter is local to each call, so the result counts only this dialog's callbacks.
        var rated = 0
        RateDialogHelper.showRateDialog(activity, activity.supportFragmentManager) { rated++ }
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the manager holds no fragment or more than one, so every earlier
        // dialog must already be removed.
        val dialog = activity.supportFragmentManager.fragments.single() as RateDialogFragment
        listOf(dialog.binding.star1View, dialog.binding.star2View, dialog.binding.star3View,
            dialog.binding.star4View, dialog.binding.star5View)[star].performClick()
        dialog.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        return rated
    }

    @Test
    fun onlyTheTopStarRatesAndTheDialogIsOfferedOnce() {
        // With a SIM and the config's default of 100 %, it is offered until it has been shown.
        assertTrue(RateDialogHelper.shouldShowRateDialog(activity))
        // Index 1 is the second star: no callback runs, and a thank-you toast appears.
        assertEquals(0, rate(1))
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())
        // Index 4 is the fifth star: the callback runs exactly once.
        assertEquals(1, rate(4))
        // After these shows, the dialog is no longer offered.
        assertFalse(RateDialogHelper.shouldShowRateDialog(activity))
    }
}
