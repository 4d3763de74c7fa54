/*
 * Checks several custom views of the UI module on a plain AppCompatActivity, each built in code
 * and driven through its public setters and listeners. The prompt field's cleanup, counter and
 * blocked copy and paste are read straight from its child views. The progress banner, paywall
 * error view and toolbar are checked by finding child views through their ids and tapping them.
 * The tiled progress view's delayed banner is driven by advancing the main looper's clock.
 */
package cosplay.ai.uimodule

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.resources6.SwitchIds
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.banner.ProgressBanner
import cosplay.ai.uimodule.banner.ProgressBannerData
import cosplay.ai.uimodule.dreamdialog.CustomEditTextWithBackPressEvent
import cosplay.ai.uimodule.dreamdialog.DreamAiEditTextView
import cosplay.ai.uimodule.paywallerror.PaywallErrorView
import cosplay.ai.uimodule.tiledprogress.TiledProgressView
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromptAndProgressWidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun customPromptIsCleanedCountedAndCannotBeCopiedOrPasted() {
        val prompt = DreamAiEditTextView(activity)
        val input = prompt.findViewById<CustomEditTextWithBackPressEvent>(R.id.inputField)
        input.setText("  a cat\n\n\n in   space")
        // Leading spaces go, a run of line breaks becomes one, the space after it goes and inner
        // runs of spaces collapse.
        assertEquals("a cat\nin space", prompt.immediateText)
        // The label counts the cleaned text: "a cat" is 5, the line break 1 and "in space" 8, for
        // 14.
        assertEquals("14", prompt.findViewById<AppCompatTextView>(R.id.labelText).text.toString())
        assertFalse(input.isLongClickable)
        // Returning false from onCreateActionMode cancels the action mode, so neither the
        // selection bar nor the insertion bar opens.
        assertFalse(input.customSelectionActionModeCallback!!.onCreateActionMode(null, null))
        assertFalse(input.customInsertionActionModeCallback!!.onCreateActionMode(null, null))
    }

    @Test
    fun progressBannerAndPaywallErrorShowTheirStateAndActions() {
        val banner = ProgressBanner(activity)
        var upgrades = 0
        banner.setCustomText(ProgressBannerData(header = "Creating", button = "Go Pro")) { upgrades++ }
        assertEquals("Creating", banner.findViewById<TextView>(SwitchIds.tvBannerTitle).text)
        // With only a header and a button given, the banner's tvBannerExp view stays hidden.
        assertEquals(View.GONE, banner.findViewById<View>(SwitchIds.tvBannerExp).visibility)
        banner.findViewById<View>(SwitchIds.tvButton).performClick()
        assertEquals(1, upgrades)

        // The tiled progress shows its pro banner a second after it is asked to.
        val tiled = TiledProgressView(activity)
        // The view is attached to the activity before its flag is set; the delayed show is then
        // released by the looper clock.
        activity.setContentView(tiled)
        tiled.proBannerVisible = true
        assertEquals(View.GONE, tiled.mViewBinding.proBanner.visibility)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, tiled.mViewBinding.proBanner.visibility)

        val error = PaywallErrorView(activity)
        var retries = 0
        error.setOnRetryClickListener { retries++ }
        // Without any setup the error view's header shows the google_error string.
        assertEquals(activity.getString(R.string.google_error), error.findViewById<TextView>(SwitchIds.headerWE).text)
        error.findViewById<View>(SwitchIds.positiveBt).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun toolbarBackIconCallsItsListenerAndANullSetupHidesTheToolbar() {
        val toolbar = StandardCustomToolbar(activity)
        var backs = 0
        toolbar.setToolbar(
            StandardToolbarData(
                title = "Styles",
                leftIconResourceId = -1,
                textAnimationEnabled = false,
                toolbarLeftIconClick = object : StandardCustomToolbar.ToolbarClickListener {
                    override fun onClick() {
                        backs++
                    }
                }
            )
        )
        assertEquals("Styles", toolbar.findViewById<TextView>(SwitchIds.toolbarTitleTV).text)
        // No right icon is given, so its view stays hidden.
        assertEquals(View.GONE, toolbar.findViewById<View>(SwitchIds.toolbarRightIconIV).visibility)
        val back = toolbar.findViewById<View>(SwitchIds.toolbarLeftIconIV)
        back.performClick()
        assertEquals(1, backs)
        // The tap leaves the back icon disabled.
        assertFalse(back.isEnabled)
        assertTrue(toolbar.visibility == View.VISIBLE)
        toolbar.setToolbar(null)
        // A null setup hides the whole toolbar.
        assertEquals(View.GONE, toolbar.visibility)
    }
}
