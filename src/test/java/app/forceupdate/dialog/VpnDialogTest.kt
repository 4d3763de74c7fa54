/*
 * Checks a VpnDialog built with true as its second argument. Once the main looper has run, the
 * window shows the given positive label and stays up after a back press. A click on that button
 * runs the passed lambda, which starts a Play Store details intent for this app's package.
 */
package app.forceupdate.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import store.StoreOpener

@RunWith(RobolectricTestRunner::class)
class VpnDialogTest {

    @Test
    fun forcedUpdateDialogCannotBeDismissedAndItsButtonOpensTheStore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VpnDialog(activity, true)
        dialog.showDialog(ForceUpdateAlertDialogData("Time for an update", "Please update", "Update now", null)) {
            StoreOpener.openStore(activity, null)
        }
        // Robolectric's paused main looper holds posted work until it is idled. This flushes that
        // work before the window is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.dialogWindow
        assertEquals("Update now", window.findViewById<TextView>(R.id.positiveBt).text)
        // The back press goes to the dialog window itself. isShowing staying true shows that back
        // does not close this dialog.
        window.onBackPressed()
        assertTrue(window.isShowing)

        window.findViewById<TextView>(R.id.positiveBt).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }
}
