/*
 * Declares the contract for sending analytics events, reading session and user state, and
 * registering reporters and interceptors, plus a Builder that gathers settings. Business events go
 * out through send or the dedicated methods, while session and user ID state is exposed as suspend
 * checks and flows. The Builder only holds mutable fields and lists for a caller to fill.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import app.logging.ErrorReporter
import kotlinx.coroutines.flow.Flow
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider

interface EventSender {

    //business events

    fun send(eventRequest: EventRequest)

    fun sendAppEditEvent()

    fun sendProEvent(proEvent: ProEvent)

    fun sendMyFirstOpenEvent()

    //Business events

    //data sources

    suspend fun isSecondSession(): Boolean

    suspend fun isFirstSession(): Boolean

    fun getSessionData(): Flow<SessionData>

    fun getUserID(): Flow<String>

    fun setUserID(userId: String)

    fun setUserProperties(userProperties: Map<String, Any?>)

    suspend fun saveUserProperties(userProperties: Map<String, Any?>)


    //data sources

    fun addReporter(config: EventBoxConfig)

    fun addInterceptor(interceptor: EventInterceptor)

    class Builder(context: Context) {
        var errorCallback: ErrorReporter? = null
        var ltvProvider: RateProvider? = null
        // Reporters, interceptors and filters start empty and are filled by appending to these
        // lists.
        val reporters = ArrayList<EventBoxConfig>()
        val interceptors = ArrayList<EventInterceptor>()
        val filters = ArrayList<UserPropertiesProvider>()
        // Both configs start with their flag set to false until a caller replaces them.
        var loggerConfig = LoggerConfig(false)
        var environmentConfig = EnvironmentConfig(false)
        // Keeps the application context rather than the one passed in, so the builder does not
        // hold an Activity or other short-lived context alive.
        val context: Context = context.applicationContext

    }

}
