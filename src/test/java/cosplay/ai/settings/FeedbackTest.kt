/*
 * Drives feedback through the real dialog, view model, use case and API helper, with only the
 * dependency wiring replaced by HiltTestHost. setUp fills HiltTestHost's three hooks before any
 * dialog attaches, because the host reads them when the fragment's component is built. open()
 * shows FeedbackDialog on a HiltTestActivity and returns its binding. The tests then type into the
 * content field and tap apply. Next they poll CartoonServiceHandler.received until the request
 * shows up, and check its subject and JSON body.
 */
package cosplay.ai.settings

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.PayBoxImpl
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import cosplay.ai.aiavatars.common.data.repository.CosplayResultRepositoryImpl
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import cosplay.ai.settings.network.FeedbackApiHelperImpl
import cosplay.ai.settings.network.FeedbackApiService
import cosplay.ai.settings.ui.feedback.FeedbackDialog
import cosplay.ai.settings.ui.feedback.FeedbackDialogComponent
import cosplay.ai.settings.ui.feedback.FeedbackViewModel
import cosplay.ai.settings.usecase.FeedbackUseCase
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import dagger.hilt.android.internal.lifecycle.HiltTestApplication
import dagger.hilt.android.internal.lifecycle.HiltTestHost
import databinding.FeedbackBinding
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.CartoonServiceHandler
import stubs.server.StubServer

/** Feedback from its sheet: the app's dialog, view model, use case and API to the stand-in cartoon.service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class FeedbackTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StubServer.start()
        // received is reached through the handler class, so it outlives a single test; clearing it
        // lets each test's single() see only its own request.
        CartoonServiceHandler.received.clear()
        // PayBoxInstance.payBox is a process-wide slot, filled before the dialog opens so that
        // code reading it finds an instance.
        PayBoxInstance.payBox = PayBoxImpl(app, SyncType.SUBS, PayBoxEnvironment.PRODUCTION, null, null, false, null, null, null)
        // This user id is the one the tests expect inside the sent text, as "{A:user-7,".
        val prefs = UserPreferences(app).apply { setMyUserId("user-7") }
        val api = RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://cartoon.service.example/", null)
            .create(FeedbackApiService::class.java)
        // Each test gets a fresh in-memory database; allowMainThreadQueries lets Room run queries
        // on the main thread, which it otherwise refuses.
        val results = CosplayResultRepositoryImpl(Room.inMemoryDatabaseBuilder(app, CosplayResultsDatabase::class.java).allowMainThreadQueries().build())
        // What the app's components hand the dialog: its preferences and its view model.
        HiltTestHost.injectors = listOf(FeedbackDialogComponent::class.java)
        // The hard cast holds because FeedbackDialog is the only Hilt fragment these tests attach;
        // any other would make it throw.
        HiltTestHost.inject = { (it as FeedbackDialog).coreSharedPref = prefs }
        // The lambda runs each time the factory asks, so every dialog gets a new view model over
        // the API built above.
        HiltTestHost.viewModels = mapOf(FeedbackViewModel::class.java to { FeedbackViewModel(FeedbackUseCase(FeedbackApiHelperImpl(api)), results) })
    }

    private fun open(): FeedbackBinding {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val dialog = FeedbackDialog()
        dialog.show(activity.supportFragmentManager, null)
        // show() commits its fragment transaction asynchronously; idling the main looper runs it,
        // so the binding exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.binding as FeedbackBinding
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 20 s: each round runs the main-thread work that is due, then sleeps 10
        // ms so other threads can progress.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feedbackIsSentToTheServer() {
        val binding = open()
        // Runs of spaces and of line breaks each collapse to one, so "Love   the\n\n\napp" must
        // arrive as "Love the\napp".
        binding.editTextFeedbackContent.setText("Love   the\n\n\napp")
        assertTrue(binding.applyButton.isEnabled)
        binding.applyButton.performClick()
        waitFor { CartoonServiceHandler.received.isNotEmpty() }
        val (subject, body) = CartoonServiceHandler.received.single()
        assertEquals("Cosplay Android Feedback", subject)
        // The cleaned text is followed by a line carrying the user id from setUp; only its opening
        // is pinned.
        assertTrue(body["text"].asString.startsWith("Love the\napp\n{A:user-7, B:0,"))
        assertEquals(app.packageName, body["package"].asString)
        assertFalse(body["isUserPro"].asBoolean)
        assertEquals(View.VISIBLE, binding.groupFeedbackSuccess.visibility)
    }

    @Test
    fun feedbackTypedKeyByKeyKeepsTheSpacesBetweenWords() {
        val binding = open()
        "Love the app".forEach { binding.editTextFeedbackContent.text.append(it) }
        assertEquals("Love the app", binding.editTextFeedbackContent.text.toString())
        binding.applyButton.performClick()
        waitFor { CartoonServiceHandler.received.isNotEmpty() }
        assertTrue(CartoonServiceHandler.received.single().second["text"].asString.startsWith("Love the app\n{A:user-7,"))
    }

    @Test
    fun tooShortFeedbackIsRefusedWithoutARequest() {
        val binding = open()
        // Four letters: spaces do not count.
        binding.editTextFeedbackContent.setText("a b c d")
        assertFalse(binding.applyButton.isEnabled)
        // Five non-space characters are enough to enable apply.
        binding.editTextFeedbackContent.setText("a b c d e")
        assertTrue(binding.applyButton.isEnabled)
        binding.editTextFeedbackContent.setText("  ")
        assertFalse(binding.applyButton.isEnabled)
        // Idling first lets anything the edits posted run before the check that no request
        // arrived.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CartoonServiceHandler.received.isEmpty())
    }
}
