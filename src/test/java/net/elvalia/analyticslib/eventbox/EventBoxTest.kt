/*
 * Robolectric tests of the event pipeline. Each test builds an EventSenderImpl from a list of
 * reporter configs and checks what reaches each sink. The first test installs the sender as
 * EventBox's global sender, then waits for the tools to be enabled and for the session to start.
 * Only then does it hook a capturing plugin into the Amplitude instance and send an event. The
 * second test checks that a config whose condition answers false never creates its Amplitude
 * instance, while the other sinks still get the event.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.session.SessionIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventBoxTest {

    /**
     * An Amplitude plugin of type Before sees each event before Amplitude sends it, and returns it
     * unchanged so sending goes on. Only photoSaved events are queued; every other event type
     * passes through without being captured.
     */
    private class Capture : Plugin {
        override val type = Plugin.Type.Before
        override lateinit var amplitude: Amplitude
        val events = Channel<BaseEvent>(Channel.UNLIMITED)
        override fun execute(event: BaseEvent): BaseEvent { if (event.eventType == "photoSaved") events.trySend(event); return event }
    }

    @Test
    fun eventReachesEachEnabledSinkWithMergedParameters() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An unlimited channel, so trySend from the synchronous track callback never fails for
        // lack of room.
        val tracked = Channel<EventRequest>(Channel.UNLIMITED)
        val tracker = object : EventBoxConfig.Reporter.CustomReporter.Tracker {
            override fun track(event: EventRequest) { tracked.trySend(event) }
        }
        // Adds path=home to every event's context, which is why the expected parameters include
        // it.
        val common = object : EventInterceptor {
            override suspend fun intercept(eventContext: EventRequest.EventContext) = eventContext.add("path" to "home")
        }
        val sender = EventSenderImpl(
            context,
            arrayListOf(
                EventBoxConfig(EventBoxConfig.Reporter.NoReporter(), emptyList(), emptyList()),
                EventBoxConfig(EventBoxConfig.Reporter.Amplitude(), emptyList(), emptyList()),
                EventBoxConfig(EventBoxConfig.Reporter.CustomReporter(tracker), emptyList(), emptyList())
            ),
            arrayListOf(common), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        EventBox.eventSender = sender
        // Waits until the tools are enabled, so that amplitudeTool is set when the plugin is added
        // below.
        withTimeout(20_000) { sender.toolsInstanceProvider.enabledState.first { it } }
        // The expected parameters include the session count and id, so the event is sent only
        // after the session has started.
        sender.sessionDataSource.sessionStarted.first { it }
        val amplitude = Capture()
        sender.toolsInstanceProvider.amplitudeTool!!.amplitude.add(amplitude)

        EventBox.sendEvent("photoSaved", "result" to "ok")

        val sessionCount = sender.sessionDataSource.getSessionCount().first()
        // One sent pair, plus the interceptor's pair, plus the two session values, makes a map of
        // four entries.
        val expected = mapOf("result" to "ok", "path" to "home", "mySessionCnt" to sessionCount, "mySessionId" to SessionIds.shortSessionId)
        // A lost event fails after 20 s instead of hanging the test.
        val event = withTimeout(20_000) { tracked.receive() }
        assertEquals("photoSaved", event.eventName)
        assertEquals(expected, event.eventData)
        val sent = withTimeout(20_000) { amplitude.events.receive() }
        assertEquals("photoSaved", sent.eventType)
        assertEquals(expected, sent.eventProperties)
        // No sink failed on the event (Firebase drops it quietly here: the app has no Firebase project).
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("EventReporterExecutor"))
    }

    @Test
    fun disabledCountryKeepsAmplitudeOff() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tracked = Channel<EventRequest>(Channel.UNLIMITED)
        val tracker = object : EventBoxConfig.Reporter.CustomReporter.Tracker {
            override fun track(event: EventRequest) { tracked.trySend(event) }
        }
        // What the app's country check answers outside the US.
        val otherCountry = object : Condition {
            override suspend fun check() = false
        }
        val sender = EventSenderImpl(
            context,
            arrayListOf(
                EventBoxConfig(EventBoxConfig.Reporter.Amplitude(), listOf(otherCountry), emptyList()),
                EventBoxConfig(EventBoxConfig.Reporter.CustomReporter(tracker), emptyList(), emptyList())
            ),
            arrayListOf(), arrayListOf(), LoggerConfig(false), null, null, EnvironmentConfig(false)
        )
        // The country property is set, but the condition above ignores it and always answers
        // false.
        sender.setUserProperties(mapOf("country" to "DE"))
        sender.sendProEvent(ProEvent.ProView("home", "pModern", null, null, null, null))

        // The custom tracker still gets the event: the failing condition belongs to the Amplitude
        // config only.
        val event = withTimeout(20_000) { tracked.receive() }
        // The session keys are filtered out, since this test does not wait for a session. The four
        // null arguments add no keys.
        assertEquals(mapOf("source" to "home", "paywallId" to "pModern"), event.eventData.filterKeys { !it.startsWith("mySession") })
        val provider = sender.toolsInstanceProvider.amplitudeTool!!
        // A Kotlin `by lazy` property keeps its Lazy in a field named after the property plus
        // $delegate. If isInitialized is false, the Amplitude instance was never built.
        val amplitude = provider.javaClass.getDeclaredField("amplitude\$delegate").apply { isAccessible = true }.get(provider) as Lazy<*>
        assertFalse("Amplitude was started", amplitude.isInitialized())
    }
}
