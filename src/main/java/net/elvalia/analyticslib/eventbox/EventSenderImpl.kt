/*
 * Builds the analytics pipeline behind EventSender and routes events through it. From the caller's
 * EventBoxConfig list it makes one event reporter and one tool handler for each NoReporter or
 * Amplitude entry, sharing one ToolsInstanceProvider between them, plus custom reporters and a
 * debugger reporter that is always appended last. Events from send, sendProEvent and
 * sendAppEditEvent all reach sendEventInternally. That method either parks an event in
 * pendingEventQueue until the tools are enabled, or runs it through the interceptor chain and then
 * the reporter executor. Most public calls launch on one shared scope, so they return at once and
 * their work runs later with no ordering promised between separate calls.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import analytics.eventkeys.EventLoggerHolder
import analytics.eventkeys.ProEventDispatcher
import analytics.eventkeys.ReservedKeyChecker
import app.logging.ErrorReporter
import app.analytics3.EventQueueState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorController
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.push.FirebasePushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenResponse
import net.elvalia.analyticslib.eventbox.internal.reporter.CustomEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.LoggerConfigAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.IgnoredPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger

/**
 * Properties are initialized top to bottom, and each builder uses fields declared above it
 * (toolsInstanceProvider, logger, userDataSource), so their order matters. The nullable
 * firebaseAnalytics is handed to the logger, the push token repository and its token provider.
 */
internal class EventSenderImpl(
    internal val context: Context,
    reporterList: ArrayList<EventBoxConfig>,
    interceptorList: ArrayList<EventInterceptor>,
    userPropertiesProviders: ArrayList<UserPropertiesProvider>,
    loggerConfig: LoggerConfig,
    firebaseAnalytics: ErrorReporter?,
    proEventValueProvider: RateProvider?,
    environmentConfig: EnvironmentConfig
) : EventSender {

    /**
     * Keeps the raw configs; the tool handler loop reads them again, so reporters and handlers
     * come from the same list.
     */
    internal val reporters = reporterList
    private val interceptors = interceptorList

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the scope or its
     * sibling coroutines; all work runs on Dispatchers.Default.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Both data sources receive the same scope as the sender, so their background work lives as
     * long as the sender's own coroutines.
     */
    internal val userDataSource: UserDataSource = UserDataSource(
        context = context,
        scope = scope
    )
    internal val sessionDataSource: SessionDataSource = SessionDataSource(
        context = context,
        scope = scope
    )

    /**
     * One instance is shared by every Firebase and Amplitude reporter and tool handler;
     * sendEventInternally also reads its enabledState to decide whether to queue an event.
     */
    internal val toolsInstanceProvider = ToolsInstanceProvider()
    /**
     * This single logger is shared by the reporter policies, the debugger reporter, the pro-event
     * key checker and the request validator.
     */
    private val logger: EventLogger = EventLogger(firebaseAnalytics)

    /**
     * A CopyOnWriteArrayList lets the list be iterated over a snapshot while another coroutine
     * appends to it.
     */
    internal val eventReporterExecutor = EventReporterExecutor(
        reporterList = CopyOnWriteArrayList<EventReporter>().apply {

            // Reporters keep the config order. Duplicates are not merged: two NoReporter configs
            // give two Firebase reporters.
            reporterList.forEach { eventBoxConfig ->
                val reporter = eventBoxConfig.reporter
                val setupConditions = eventBoxConfig.setupConditions
                val eventConditions = eventBoxConfig.eventConditions
                // NoReporter entries are turned into Firebase reporters and Amplitude entries
                // into Amplitude reporters; a config of any other kind adds nothing here.
                when {
                    reporter is EventBoxConfig.Reporter.NoReporter -> {
                        add(
                            FirebaseEventReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = FirebaseEventReporterAcceptancePolicy(
                                    analyticLoggerAdapter = EventLoggerHolder(logger),
                                    setupConditions = setupConditions,
                                    eventConditions = eventConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.Amplitude -> {
                        add(
                            AmplitudeEventReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = AmplitudeEventReporterAcceptancePolicy(
                                    analyticLoggerAdapter = EventLoggerHolder(logger),
                                    setupConditions = setupConditions,
                                    eventConditions = eventConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.CustomReporter -> {
                        // A custom reporter receives only eventConditions; its setupConditions are
                        // not used here.
                        add(CustomEventReporter(reporter, eventConditions))
                    }
                }
            }

            // debugger event reporter should always be added
            add(
                DebuggerEventReporter(
                    acceptancePolicy = LoggerConfigAcceptancePolicy(loggerConfig = loggerConfig),
                    userDataSource = userDataSource,
                    logger = logger
                )
            )
        }
    )

    /**
     * The caller's list is copied, so it is left unchanged, and the default interceptor, which
     * reads session data, is placed after the caller's interceptors.
     */
    internal val interceptorController = InterceptorController(
        interceptors = ArrayList(interceptors).apply {
            add(
                DefaultEventBoxInterceptor(
                    sessionDataSource = sessionDataSource
                )
            )
        }
    )

    /**
     * Mirrors the reporter loop, but each handler gets only setupConditions. Custom reporters get
     * no tool handler.
     */
    internal val toolActionExecutor: ToolActionExecutor = ToolActionExecutor(
        toolConfigUpdaters = ArrayList<ToolActionHandler>().apply {
            reporters.onEach { eventBoxConfig ->
                val reporter = eventBoxConfig.reporter
                val setupConditions = eventBoxConfig.setupConditions
                when {
                    reporter is EventBoxConfig.Reporter.NoReporter -> {
                        add(
                            FirebaseToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                firebaseToolAcceptancePolicy = FirebaseToolAcceptancePolicy(
                                    conditions = setupConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.Amplitude -> {
                        add(
                            AmplitudeToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                amplitudeToolAcceptancePolicy = AmplitudeToolAcceptancePolicy(
                                    conditions = setupConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.CustomReporter -> {}
                }
            }
        }
    )

    /**
     * Both toMutableList calls make copies, so the caller's list is untouched. The resulting order
     * is the caller's providers, then the default provider, then the provider holding the reserved
     * keys as ignored keys.
     */
    internal val userPropertyProviderMerger = UserPropertyProviderMerger(
        userPropertiesProviders = userPropertiesProviders.toMutableList().apply {
            //always add default user property provider to existing
            add(DefaultUserPropertiesProvider(userDataSource = userDataSource))
        }.toMutableList().apply {
            add(IgnoredPropertiesProvider(ignoredPropertyKeys = UserPropertyKeys.reservedKeys))
        }
    )

    /**
     * The repository receives userDataSource and the environment config alongside the token
     * provider.
     */
    internal val pushTokenRepository = PushTokenRepository(
        appContext = context,
        debugLogger = firebaseAnalytics,
        environmentConfig = environmentConfig,
        userDataSource = userDataSource,
        firebasePushTokenProvider = FirebasePushTokenProvider(firebaseAnalytics)
    )

    /**
     * Filled by sendEventInternally for as long as the tools are not enabled.
     */
    internal val pendingEventQueue = EventQueue()

    /**
     * Receives this sender as its eventSender, and a valueProvider that may be null.
     */
    private val proEventBuilder = ProEventDispatcher(
        proEventReservedKeyChecker = ReservedKeyChecker(
            logger = logger
        ),
        eventSender = this,
        valueProvider = proEventValueProvider
    )

    private val eventRequestValidator = EventRequestValidator(
        analyticsLogger = logger
    )

    init {
        // The tools are built first; once they are ready, the user ID, the user properties and
        // the events parked in the queue reach them (ObserveSessionState).
        scope.launch { initTools() }
        scope.launch { observeSessionState() }
        scope.launch { observeUserPropertiesState() }

        // Collects for the whole life of the scope; only TokenSuccess responses are stored, and
        // every other response is dropped.
        scope.launch {
            pushTokenRepository.pushTokenResponseFlow.collect {
                if (it is PushTokenResponse.TokenSuccess) {
                    userDataSource.setFCMToken(it.token)
                }
            }
        }
    }

    /**
     * Because the add is launched, an event sent right after this call may still pass through the
     * chain without the new interceptor.
     */
    override fun addInterceptor(interceptor: EventInterceptor) {
        scope.launch {
            interceptorController.addInterceptor(interceptor)
        }
    }

    internal suspend fun sendEventInternally(event: EventRequest) {
        // Events sent before the tool instances are ready are parked in the pending queue and
        // re-sent once the tools are ready (observeEventQueue); the queue's state flow is updated
        // with the whole list after each addition.
        if (toolsInstanceProvider.enabledState.first() != true) {
            // The state is given the queue's own list, not a copy, so observers see later
            // additions too.
            pendingEventQueue.events.add(event)
            pendingEventQueue.state.value = EventQueueState.NewRequestAdded(pendingEventQueue.events)
            return
        }
        // Interceptors run before reporting, so every reporter, including the debugger, receives
        // the intercepted event rather than the original.
        val interceptedEvent = interceptorController.execute(event)
        eventReporterExecutor.report(interceptedEvent)
    }

    override fun addReporter(reporter: EventBoxConfig) {
        scope.launch {
            // Only custom reporters can be added at runtime; NoReporter and Amplitude entries
            // need the tool handlers built at construction, so they are ignored here.
            when (reporter.reporter) {
                is EventBoxConfig.Reporter.CustomReporter -> {
                    // Only eventConditions are passed to the new reporter; the config's
                    // setupConditions are not used.
                    eventReporterExecutor.reporters.add(CustomEventReporter(reporter.reporter, reporter.eventConditions))
                }

                is EventBoxConfig.Reporter.NoReporter,
                is EventBoxConfig.Reporter.Amplitude,
                -> {
                }
            }
        }
    }

    override fun send(eventRequest: EventRequest) {
        // Validation runs in the same coroutine just before the send, so it always finishes before
        // the event is routed.
        scope.launch {
            eventRequestValidator.validate(eventRequest)
            sendEventInternally(eventRequest)
        }
    }

    override fun sendProEvent(proEventRequest: ProEvent) {
        // Building runs on the caller's thread before the launch; only the routing is moved to the
        // scope.
        val event = proEventBuilder.build(proEvent = proEventRequest)
        scope.launch {
            sendEventInternally(event)
        }
    }

    override suspend fun saveUserProperties(userProperties: Map<String, Any?>) {
        // Drops a pair only when its key is reserved and its value is non-null. Example: {"plan"
        // to 1, reservedKey to "x", otherReservedKey to null} keeps "plan" and the null reserved
        // entry, which then reaches setUserProperties.
        val notReservedKeysAndType = userProperties.filter { (key, value) ->
            !(UserPropertyKeys.reservedKeys.contains(key) && value != null)
        }
        userDataSource.setUserProperties(userProperties = notReservedKeysAndType)
    }

    override fun getUserID(): Flow<String> {
        return userDataSource.getUserID()
    }

    /**
     * Launched, so the call returns at once; the event is sent only after sessionStarted has
     * emitted true.
     */
    override fun sendMyFirstOpenEvent() {
        scope.launch {
            // Waits until this launch's session count is stored, so the first session is told
            // apart from a later one; only then is the myFirstOpen event sent.
            sessionDataSource.sessionStarted.first { it }
            // The first-session check is made at this point, after the session count for this
            // launch is stored.
            SendMyFirstOpenEventAction(this@EventSenderImpl)(isFirstSession())
        }
    }

    override fun getSessionData(): Flow<SessionData> {
        return sessionDataSource.getSessionData()
    }

    /**
     * Unlike saveUserProperties, this path does not filter out reserved keys.
     */
    override fun setUserProperties(userProperties: Map<String, Any?>) {
        scope.launch {
            userDataSource.setUserProperties(userProperties)
        }
    }

    override suspend fun isFirstSession(): Boolean {
        // Reads only the first count value the flow emits. Any count other than 1, such as 0 or 3,
        // gives false.
        return sessionDataSource.getSessionCount().first() == 1L
    }

    override suspend fun isSecondSession(): Boolean {
        // Works like isFirstSession, but matches only a count of exactly 2.
        return sessionDataSource.getSessionCount().first() == 2L
    }

    override fun sendAppEditEvent() {
        scope.launch {
            // The app_edit event is built here and sent straight to sendEventInternally without
            // going through the validator, so it is queued or intercepted like any other event.
            sendEventInternally(
                EventRequest.EventContext("app_edit").build()
            )
        }
    }

    override fun setUserID(userID: String) {
        // Launched, so readers of getUserID see the new ID only after this coroutine has run.
        scope.launch {
            userDataSource.setUserID(userID)
        }
    }
}
