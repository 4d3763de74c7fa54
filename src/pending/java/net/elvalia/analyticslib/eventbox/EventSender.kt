package net.elvalia.analyticslib.eventbox

import android.content.Context
import androidx.media3.common.b0_2
import com.elvalia.remoteconfiglib.manipulator.DefaultsInterceptor
import kotlinx.coroutines.flow.Flow
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig

interface EventSender {

    //business events

    fun send(eventRequest: EventRequest)

    fun sendAppEditEvent()

    fun sendProEvent2(proEvent: ProEvent)

    fun sendMyFirstOpenEvent()

    //Business events

    //data sources

    suspend fun isSecondSession(): Boolean

    suspend fun isFirstSession(): Boolean

    fun getSessionData(): Flow<*>

    fun getUserID(): Flow<String>

    fun setUserID(userId: String)

    fun setUserProperties(userProperties: Map<String, Any>)

    suspend fun saveUserProperties(userProperties: LinkedHashMap<String, Any>)


    //data sources

    fun addReporter(config: EventBoxConfig)

    fun addInterceptor(interceptor: DefaultsInterceptor)

    class Builder(context: Context) {
        var player: b0_2? = null
        var shareViewModel: MelriVanShareViewModelNew? = null
        val reporters = ArrayList<Reporter>()
        val interceptors = ArrayList<DefaultsInterceptor>()
        val conditions = ArrayList<EventCondition>()
        // Logging and environment settings both start with false until they are set.
        var loggerConfig = LoggerConfig(false)
        var environmentConfig = EnvironmentConfig(false)
        // Holds the application context rather than the one passed in, so the builder does not
        // keep an activity alive.
        val context: Context = context.applicationContext

    }

}
