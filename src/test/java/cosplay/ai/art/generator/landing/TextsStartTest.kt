/*
 * Drives the app from its start to Home, opens Settings, and checks the texts it shows and hands
 * on: the version label, the web pages that three rows load, and the mail and share intents that
 * two rows wrap in choosers. Rows are clicked through their bound view holders. Each web page is
 * read from the WebView's last loaded URL and then popped, so every check starts again on
 * Settings.
 */
package cosplay.ai.art.generator.landing

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.art.generator.R
import cosplay.ai.home.HomeIds
import cosplay.ai.settings.ui.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Texts the app reads as links, addresses, formats or counts, as the screens show and hand them on. */
class TextsStartTest : AppStart() {

    @Test
    fun settingsShowsTheVersionOpensItsPagesAndSendsAddressAndLink() {
        val main = startToHome()
        val host = homeHost(main)
        main.findViewById<View>(HomeIds.openSettings).performClick()
        idle(1)
        // The primary navigation fragment is whichever destination is on top, so this cast holds
        // only after the click and the idle have taken effect.
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        assertEquals("Version 2.9.11", settings.viewBinding!!.version.text.toString())
        // Clicks the row's container view, not the item view. The holder must already be bound at
        // that adapter position, or the double-bang throws.
        fun row(list: RecyclerView, position: Int) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
            idle(1)
        }
        fun page(list: RecyclerView, position: Int): String? {
            row(list, position)
            val url = shadowOf(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            // Popping back after reading the URL puts Settings on top again for the next lookup.
            host.navController.popBackStack()
            idle(1)
            return url
        }
        // These are lambdas rather than values. After each pop the settings fragment and its
        // binding may be new, so each call looks the lists up again.
        val first = { (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewBinding!!.settingsList1 }
        val second = { (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewBinding!!.settingsList2 }
        assertEquals("https://cosplay.example/terms", page(first(), 2))
        assertEquals("https://cosplay.example/privacy", page(first(), 3))
        assertEquals("https://cosplay.example/faq", page(second(), 2))
        // Support mails the app's address with the app's version; Share sends the app's link
        // (the chooser each opens, past Home's notification permission request)
        fun chosen(): Intent {
            var chooser: Intent? = null
            // The elvis keeps a chooser once one is found. Until then, each poll drains the
            // started-activity queue and skips every intent that is not a chooser.
            waitFor { chooser = chooser ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
            // The mail or share intent itself travels inside the chooser as EXTRA_INTENT.
            return IntentCompat.getParcelableExtra(chooser!!, Intent.EXTRA_INTENT, Intent::class.java)!!
        }
        row(second(), 0)
        val mail = chosen()
        assertEquals(listOf("support@cosplay.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("AppVer: 2.9.11"))
        row(first(), 0)
        val share = chosen()
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://cosplay.example/app"))
    }
}
