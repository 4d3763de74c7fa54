/*
 * Tests MelriVanEditFragmentViewModel and the filter controller from AlreRixModule directly, with
 * no fragment, against StubServer. setUp starts the server, sets the analytics, billing and
 * remote-config singletons, and writes a 40×30 PNG to the cache. Most tests then build a view
 * model on that photo, optionally naming a filter id, and poll its uiState or bottomState. The
 * catalogue they expect lists invert, greyscale and sepia in that order, with only sepia marked
 * pro. Two tests call the controller's getFilters and applyFilter themselves, to check a refused
 * pro effect and a failed photo upload.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.error.AlchemyApplyFilterError
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersResult
import com.elvalia.android_core.ixretix.internal.InternalIxreTix
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigDefaults
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import cosplay.ai.aieffects.edit.feature.edit.model.AiEffectsResponse
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentRequest
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import requests.ApplyFilterRequest
import requests.FiltersRequest
import stubs.server.PlatformApiHandler
import stubs.server.StubHandler
import stubs.server.StubResponse
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MelriVanEditTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Written anew in setUp before every test.
     */
    private lateinit var photo: File

    @Before
    fun setUp() {
        StubServer.start()
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList())),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // A free user (the billing stand-in answers unpaid), and remote config without a value for
        // the effect list, so the bundled list is read.
        PayBoxInstance.payBox = PayBoxImpl(context, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        RemoteConfigFacade.manager = RemoteConfigManagerImpl(context, RemoteConfigDefaults(), FetchType.Default, null)
        photo = File(context.cacheDir, "photo.png")
        // These 40×30 dimensions are what assertIsResult later demands of every result image.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 100, 0)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * With filterId null no effect is asked for, so the view model picks the first catalogue item
     * itself; with "sepia" it starts on the pro effect.
     */
    private fun openEditor(filterId: String? = null) = MelriVanEditFragmentViewModel(
        MelriVanEditFragmentRequest("key", photo.path, filterId), context, InternalIxreTix(context)
    )

    /**
     * Unlike the other editor test, idle() runs only messages already due without moving the clock
     * forward, and a timeout fails through assertTrue with an AssertionError rather than an
     * IllegalStateException.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The result comes back at the photo's size: the padding sent with the photo is cut off. */
    private fun assertIsResult(path: String?) = BitmapFactory.decodeFile(path).run {
        // Width and height are compared as one pair, so a 40×40 or 30×40 result fails with both
        // numbers shown.
        assertEquals(40 to 30, width to height)
    }

    @Test
    fun catalogueListsFreeAndProEffectsAndTheFirstIsApplied() {
        val editor = openEditor()
        waitFor { editor.uiState.value?.appliedFilterImagePath != null }
        val items = editor.uiState.value!!.items
        assertEquals(listOf("invert" to false, "greyscale" to false, "sepia" to true), items.map { it.filter.id to it.filter.isPro })
        // The icon is read from the app's bundled assets, not from the server.
        assertEquals("file:///android_asset/ai_effects/invert.png", items[0].filter.icon)
        assertTrue(items[0].isSelected)
        assertIsResult(editor.uiState.value!!.appliedFilterImagePath)
    }

    @Test
    fun aChosenEffectIsApplied() {
        val editor = openEditor()
        waitFor { editor.uiState.value?.appliedFilterImagePath != null }
        val inverted = editor.uiState.value!!.appliedFilterImagePath
        editor.selectFilter("greyscale")
        // Index 1 is greyscale in the catalogue order asserted above.
        waitFor { editor.uiState.value!!.items[1].isSelected }
        assertTrue(editor.uiState.value!!.appliedFilterImagePath != inverted)
        assertIsResult(editor.uiState.value!!.appliedFilterImagePath)
        // Apply keeps the result as a JPEG for the save and share screen.
        var saved: String? = null
        // getAppliedResultFilePath is suspending, so it is launched in the view model's own scope;
        // waitFor then pumps the main looper until it sets saved.
        editor.viewModelScope.launch { saved = editor.getAppliedResultFilePath() }
        waitFor { saved != null }
        assertTrue(saved!!.endsWith(".jpg"))
        assertIsResult(saved)
    }

    @Test
    fun aProEffectSendsAFreeUserToThePaywall() {
        val editor = openEditor("sepia")
        // A free user choosing a pro effect gets a Required state carrying the effect's id, and
        // nothing is applied, so the path below stays null.
        waitFor { editor.bottomState.value is MelriVanProState.Required }
        assertEquals("sepia", (editor.bottomState.value as MelriVanProState.Required).referenceId)
        assertNull(editor.uiState.value!!.appliedFilterImagePath)
    }

    @Test
    fun aProEffectWithoutCreditIsRefused() = runBlocking {
        // Bypasses the view model. getFilters uploads the photo and yields an imageId, and
        // applyFilter is then asked for sepia on that image.
        val controller = AlreRixModule.getAlchemyController(context)
        val filters = controller.getFilters<AiEffectsResponse>(
            FiltersRequest(null, photo, "ai_effects", "ai_effects.json", AiEffectsResponse::class.java)
        ) as AlchemyFiltersResult.Success
        val refused = controller.applyFilter(ApplyFilterRequest(null, "sepia", filters.context.imageId))
        // refused.toString() becomes the failure message, so an unexpected result type is printed.
        assertTrue(refused.toString(), (refused as? AlchemyApplyFilterResult.Failed)?.error is AlchemyApplyFilterError.ExcessiveUseError)
    }

    @Test
    fun aRefusedPhotoUploadGivesAFailedResult() = runBlocking {
        // The effects platform turns the photo upload down; the rest of it answers as usual.
        StubServer.handlers["platform-api.vendor.example"] = StubHandler {
            if (it.method == "PUT") StubResponse(503, "{}") else PlatformApiHandler.handle(it)
        }
        // StubServer.handlers is shared by every test in the process, so the finally block puts
        // the normal handler back even if the assertion fails.
        try {
            val result = AlreRixModule.getAlchemyController(context).getFilters<AiEffectsResponse>(
                FiltersRequest(null, photo, "ai_effects", "ai_effects.json", AiEffectsResponse::class.java)
            )
            assertTrue(result.toString(), result is AlchemyFiltersResult.Failed)
        } finally {
            StubServer.handlers["platform-api.vendor.example"] = PlatformApiHandler
        }
    }
}
