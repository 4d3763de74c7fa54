package net.elvalia.analyticslib.eventbox

import android.content.Context
import androidx.media3.common.b0_2
import com.android.billingclient.api.w0_2
import com.elvalia.remoteconfiglib.manipulator.DefaultsInterceptor
import customreporter.CustomEventReporter
import eventmapper.FirebaseEventRequestMapper
import eventqueue.EventQueue
import eventqueue.EventQueueState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import loggeradapter.AmplitudeLoggerAdapter
import loggeradapter.FirebaseLoggerAdapter
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorController
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.push.FirebasePushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.LoggerConfigAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.ReservedKeysUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger
import proevent.EventRequestValidator
import proevent.ProEventBuilder
import proevent.ReservedKeyChecker

internal class EventSenderImpl(
    private val context: Context,
    reporterList: ArrayList<EventBoxConfig>,
    interceptorList: ArrayList<EventInterceptor>,
    userPropertiesProviders: ArrayList<UserPropertiesProvider>,
    loggerConfig: LoggerConfig,
    firebaseAnalytics: b0_2,
    proEventValueProvider: MelriVanShareViewModelNew,
    environmentConfig: EnvironmentConfig
) : EventSender {

    private val reporters = reporterList
    private val interceptors = interceptorList

    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the scope and the other
     * collectors started in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val userDataSource: UserDataSource = UserDataSource(
        context = context,
        coroutineScope = scope,
        billingClient = w0_2()
    )
    private val sessionDataSource: SessionDataSource = SessionDataSource(
        context = context,
        coroutineScope = scope
    )

    private val toolsInstanceProvider = ToolsInstanceProvider()
    private val logger: EventLogger = EventLogger(firebaseAnalytics)

    private val eventReporterExecutor = EventReporterExecutor(
        reporterList = CopyOnWriteArrayList<EventReporter>().apply {

            reporterList.forEach { eventBoxConfig ->
                val reporter = eventBoxConfig.reporter
                val setupConditions = eventBoxConfig.setupConditions
                val eventConditions = eventBoxConfig.eventConditions
                // NoReporter entries are turned into Firebase reporters and Amplitude2 entries
                // into Amplitude reporters; a config of any other kind adds nothing here.
                when {
                    reporter is EventBoxConfig.Reporter.NoReporter -> {
                        add(
                            FirebaseEventReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = FirebaseEventReporterAcceptancePolicy(
                                    analyticLoggerAdapter = FirebaseLoggerAdapter(logger),
                                    setupConditions = setupConditions,
                                    eventConditions = eventConditions
                                ),
                                eventRequestMapper = FirebaseEventRequestMapper()
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.Amplitude2 -> {
                        add(
                            AmplitudeEventReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = AmplitudeEventReporterAcceptancePolicy(
                                    analyticLoggerAdapter = AmplitudeLoggerAdapter(logger),
                                    setupConditions = setupConditions,
                                    eventConditions = eventConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.CustomReporter -> {
                        add(CustomEventReporter(reporter))
                    }
                }
            }

            // debugger event reporter should always be added
            add(
                DebuggerEventReporter(
                    acceptancePolicy = LoggerConfigAcceptancePolicy(loggerConfig = loggerConfig),
                    userDataSource = userDataSource,
                    eventLogger = logger
                )
            )
        }
    )

    private val interceptorController = InterceptorController(
        interceptorList = interceptors.toMutableList().apply {
            add(
                DefaultEventBoxInterceptor(
                    sessionDataSource = sessionDataSource
                )
            )
        }
    )

    private val toolActionExecutor: ToolActionExecutor = ToolActionExecutor(
        toolActionHandlerList = ArrayList<ToolActionHandler>().apply {
            reporters.onEach { eventBoxConfig ->
                val reporter = eventBoxConfig.reporter
                val setupConditions = eventBoxConfig.setupConditions
                when {
                    reporter is EventBoxConfig.Reporter.NoReporter -> {
                        add(
                            FirebaseToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                firebaseToolAcceptancePolicy = FirebaseToolAcceptancePolicy(
                                    setupConditions = setupConditions
                                )
                            )
                        )
                    }

                    reporter is EventBoxConfig.Reporter.Amplitude2 -> {
                        add(
                            AmplitudeToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                amplitudeToolAcceptancePolicy = AmplitudeToolAcceptancePolicy(
                                    setupConditions = setupConditions
                                )
                            )
                        )
                    }

                    // Custom reporters have no tool to set up, so they contribute no tool action
                    // handler.
                    reporter is EventBoxConfig.Reporter.CustomReporter -> {}
                }
            }
        }
    )

    private val userPropertyProviderMerger = UserPropertyProviderMerger(
        userPropertiesProviders = userPropertiesProviders.toMutableList().apply {
            //always add default user property provider to existing
            add(DefaultUserPropertiesProvider(userDataSource = userDataSource))
        }.toMutableList().apply {
            // The reserved-keys provider is appended after the default provider, so it is always
            // the final entry in the merged provider list.
            add(ReservedKeysUserPropertiesProvider(reservedKeys = UserPropertyKeys.reservedKeys))
        }
    )

    private val pushTokenRepository = PushTokenRepository(
        context = context,
        firebaseAnalytics = firebaseAnalytics,
        environmentConfig = environmentConfig,
        userDataSource = userDataSource,
        notificationTokenProvider = FirebasePushTokenProvider(firebaseAnalytics)
    )

    private val pendingEventQueue = EventQueue()

    private val proEventBuilder = ProEventBuilder(
        reservedKeyChecker = ReservedKeyChecker(
            analyticsLogger = logger
        ),
        valueProvider = proEventValueProvider
    )

    private val eventRequestValidator = EventRequestValidator(
        analyticsLogger = logger
    )

    init {
        scope.launch {
            // collectLatest cancels the previous block when readyState changes, so a drain in
            // progress can be cut short by a new emission; tool actions run before the queued
            // events are replayed so that reporters find their tools set up.
            toolsInstanceProvider.readyState.collectLatest { ready ->
                if (ready) {
                    toolActionExecutor.execute()
                    // The queue is cleared only after every parked event has been passed back
                    // through sendEventInternally; with readyState now true, these calls report
                    // rather than re-queue.
                    pendingEventQueue.events.onEach { item ->
                        sendEventInternally(item)
                    }
                        .clear()
                }
            }
        }

        scope.launch {
            userPropertyProviderMerger.responseFlow().collectLatest { state ->
                if (state.success.isNotEmpty()) {
                    userDataSource.setUserProperties(state.success)
                }
            }
        }

        scope.launch {
            pushTokenRepository.pushTokenResponseFlow.collect {
                if (it is PushTokenResponse.TokenSuccess) {
                    userDataSource.setFCMToken(it.token)
                }
            }
        }
    }

    override fun addInterceptor(interceptor: DefaultsInterceptor) {
        scope.launch {
            interceptorController.addInterceptor(interceptor)
        }
    }

    private suspend fun sendEventInternally(event: Event) {
        // Events sent before the tool instances are ready are parked in the pending queue and
        // re-sent when readyState turns true; the queue's state flow is updated with the whole
        // list after each addition.
        if (toolsInstanceProvider.readyState.first() != true) {
            pendingEventQueue.events.add(event)
            pendingEventQueue.state.value = EventQueueState.EventQueueItems(pendingEventQueue.events)
            return
        }
        val interceptedEvent = interceptorController.execute(event)
        eventReporterExecutor.report(interceptedEvent)
    }

    override fun addReporter(reporter: EventBoxConfig) {
        scope.launch {
            // Only custom reporters can be added at runtime; NoReporter and Amplitude2 entries
            // need the tool handlers built at construction, so they are ignored here.
            when (reporter.reporter) {
                is EventBoxConfig.Reporter.CustomReporter -> {
                    eventReporterExecutor.reporters.add(CustomEventReporter(reporter.reporter))
                }

                is EventBoxConfig.Reporter.NoReporter,
                is EventBoxConfig.Reporter.Amplitude2,
                -> {
                }
            }
        }
    }

    override fun send(eventRequest: Event) {
        scope.launch {
            // Validation runs before the event enters the send path; its result is not used to
            // stop the send.
            eventRequestValidator.validate(eventRequest)
            sendEventInternally(eventRequest)
        }
    }

    override fun sendProEvent(proEventRequest: ProEvent) {
        // The pro event is built on the calling thread before the coroutine starts, so
        // reserved-key checks happen synchronously.
        val event = proEventBuilder.build(proEvent = proEventRequest)
        scope.launch {
            sendEventInternally(event)
        }
    }

    override suspend fun saveUserProperties(userProperties: LinkedHashMap<String, Any?>) {
        // A pair is dropped only when its key is reserved and its value is non-null; reserved keys
        // with a null value still pass through. For example, with a reserved key "k", the entry
        // k=5 is removed while k=null is kept.
        val notReservedKeysAndType = userProperties.filter { (key, value) ->
            !(UserPropertyKeys.reservedKeys.contains(key) && value != null)
        }
        userDataSource.setUserProperties(properties = notReservedKeysAndType)
    }

    override fun getUserID(): Flow<String?> {
        return userDataSource.getUserID()
    }

    override fun sendMyFirstOpenEvent() {
        scope.launch {
            // Both first-open events are sent on each sessionState emission whose isFirstSession
            // is true, so repeated emissions within a first session send them again.
            sessionDataSource.sessionState.collectLatest { state ->
                if (state.isFirstSession) {
                    sendEventInternally(
                        event = Event.Builder("first_application_opened").build()
                    )
                    sendEventInternally(
                        event = Event.Builder("first_open").build()
                    )
                }
            }
        }
    }

    override fun getSessionData(): Flow<Long?> {
        return sessionDataSource.getSessionData()
    }

    override fun setUserProperties(userProperties: Map<String, Any>) {
        scope.launch {
            userDataSource.setUserProperties(userProperties)
        }
    }

    override suspend fun isFirstSession(): Boolean {
        // The session count taken is the first value the flow emits; a count of exactly 1 means
        // first session.
        return sessionDataSource.getSessionCount().first() == 1L
    }

    override suspend fun isSecondSession(): Boolean {
        // The session count taken is the first value the flow emits; a count of exactly 2 means
        // second session.
        return sessionDataSource.getSessionCount().first() == 2L
    }

    override fun sendAppEditEvent() {
        scope.launch {
            sendEventInternally(
                Event.Builder("app_edit").build()
            )
        }
    }

    override fun setUserID(userID: String) {
        scope.launch {
            userDataSource.setUserID(userID)
        }
    }
}
