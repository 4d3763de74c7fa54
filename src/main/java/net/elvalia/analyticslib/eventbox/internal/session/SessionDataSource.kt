/*
 * Backs session storage with a preferences DataStore named session_preferences, keyed by a long
 * session count and a boolean migration flag.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventRequest

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session_preferences",
    corruptionHandler = ReplaceFileCorruptionHandler {
        emptyPreferences()
    }
)

private val sessionCountKey = longPreferencesKey("sessionCount")
private val sessionCountMigratedKey = booleanPreferencesKey("isSessionCountMigrated")

/**
 * Keeps an app session count in a preferences DataStore and exposes it as flows. On construction,
 * a coroutine in the given scope runs the migration step, increments the stored count, and then
 * sets sessionStarted to true. Readers should wait for that flag before trusting the count.
 * sendMyFirstOpenEvent builds a myFirstOpen event and hands it to the caller only when the count
 * reads 1.
 */
internal class SessionDataSource(
    context: Context,
    scope: CoroutineScope
) {
    private val dataStore = context.dataStore

    private val _sessionStarted = MutableStateFlow(false)
    // This becomes true only after the increment has been written.
    val sessionStarted: StateFlow<Boolean> = _sessionStarted

    init {
        scope.launch {
            migrateSessionCount()

            // A missing count is stored as the first session.
            dataStore.edit {
                // For example, a missing key makes 1 on first launch, and a stored 1 becomes 2 on
                // the next launch.
                it[sessionCountKey] = (it[sessionCountKey] ?: 0L) + 1
            }

            _sessionStarted.value = true
        }
    }

    // A missing key reads as 1, which matches what the init block writes for a missing key.
    fun getSessionCount(): Flow<Long> =
        dataStore.data
            .map { preferences ->
                preferences[sessionCountKey] ?: 1L
            }

    fun getSessionData(): Flow<SessionData> =
        getSessionCount().map { sessionCount ->
            SessionData(sessionCount, SessionIds.shortSessionId)
        }

    suspend fun sendMyFirstOpenEvent(callback: suspend (event: EventRequest) -> Unit) {
        // Only the first emission is read. If this runs before the init write finishes, a missing
        // key still reads as 1.
        val hasCount = getSessionCount().firstOrNull() == 1L

        if (hasCount) {
            //NOTE: This event should be sent only once!
            val eventName = "myFirstOpen"

            val eventData = emptyMap<String, Any>()

            val eventDataCopy = LinkedHashMap<String, Any>()
            val event =
                EventRequest(
                    eventName = eventName,
                    eventData = eventDataCopy,
                    payload = eventData
                )

            // Nothing is sent when the count is anything other than 1.
            callback(event)
        }
    }

    // Returns right away without changing the stored session count.
    private suspend fun migrateSessionCount() {
    }
}
