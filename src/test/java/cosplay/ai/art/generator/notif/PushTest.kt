/*
 * Runs the FCM messaging service under Robolectric against the local StubServer, with its helpers
 * built by hand as the app's component would inject them. One test stores an analytics user id and
 * hands the service a new token. It then polls the server's device map until that token is
 * registered and checks the registered fields and the stored token. The other test feeds two data
 * messages, one without a title and one with a title, body and link, and reads the posted
 * notification and its content intent from the shadow NotificationManager. setUp runs before each
 * test: it starts the server, clears its devices and installs a fresh event sender.
 */
package cosplay.ai.art.generator.notif

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.userprefs.UserPreferences
import com.google.firebase.messaging.RemoteMessage
import cosplay.ai.art.generator.landing.LandingPageActivity
import cosplay.ai.core.notification.remote.FirebaseNotificationApiHelperImpl
import cosplay.ai.core.notification.remote.FirebaseNotificationApiService
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.RetrofitFactory
import notifications.NotificationHelper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EventsApiHandler
import stubs.server.StubServer

/** Push: the FCM service registers the device at events-api and turns a message into a notification that opens the app. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * lateinit because setUp builds it, so each test gets a new service instance with fresh
     * helpers.
     */
    private lateinit var service: CosplayFirebaseMessagingService

    @Before
    fun setUp() {
        StubServer.start()
        EventsApiHandler.devices.clear()
        // The app's start starts EventBox, which holds the analytics user id.
        EventBox.eventSender = EventSenderImpl(app, arrayListOf(), arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false))
        // What the app's component injects into the service (Retrofit on events-api as AppComponentImpl builds it).
        service = Robolectric.buildService(CosplayFirebaseMessagingService::class.java).get().apply {
            notificationHelper = NotificationHelper(app)
            coreSharedPref = UserPreferences(app)
            apiHelper = FirebaseNotificationApiHelperImpl(
                RetrofitFactory.createRetrofit(app, OkHttpClient(), "https://events-api.service.example", null)
                    .create(FirebaseNotificationApiService::class.java)
            )
        }
    }

    @Test
    fun newTokenRegistersTheDeviceWithTheUserId() {
        EventBox.eventSender!!.setUserID("user-42")
        // EventBox's store is one file per JVM: an id another test stored may come first.
        runBlocking { withTimeout(20_000) { EventBox.getUserIdFlow().first() } }
        service.onNewToken("token-1")
        // Registration completes off the test thread. The loop polls every 20 ms for up to 20
        // seconds, and check throws IllegalStateException with "timed out" once the deadline
        // passes.
        val end = System.currentTimeMillis() + 20_000
        while (EventsApiHandler.devices["token-1"] == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        val device = EventsApiHandler.devices.getValue("token-1")
        // Registered with the analytics user id, which the app keeps as its own.
        val userId = UserPreferences(app).getMyUserId()
        assertTrue(!userId.isNullOrBlank())
        assertEquals(userId, device["user_id"])
        assertEquals(app.packageName, device["app_id"])
        assertEquals("ANDROID", device["app_platform"])
        assertEquals("token-1", UserPreferences(app).getMyFcmToken())
    }

    @Test
    fun pushShowsANotificationThatOpensTheAppAtItsLink() {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Without a title nothing is shown.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("body", "No title") }))
        // The shadow manager is read at notification id 0. A null here means the untitled message
        // posted nothing.
        assertNull(manager.getNotification(0))

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Your avatars are ready")
            putString("body", "Tap to see them")
            putString("link", "https://cosplay.example/avatars")
        }))
        // Idling the main looper runs any work queued on it before the manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        val notification = manager.getNotification(0)
        assertEquals("Your avatars are ready", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tap to see them", notification.extras.getString(Notification.EXTRA_TEXT))
        // The shadow PendingIntent exposes the intent it wraps, so the tap target is checked
        // without firing it.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LandingPageActivity::class.java.name, open.component!!.className)
        assertEquals("https://cosplay.example/avatars", open.dataString)
        // The body is carried twice: as the notification text and as an extra on the opening
        // intent.
        assertEquals("Tap to see them", open.getStringExtra("body"))
    }
}
