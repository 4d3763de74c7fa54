/*
 * Persists a user ID, merged user properties and an FCM token in a preferences DataStore. On
 * construction, a coroutine launched in the given scope holds userIDMutex while it makes sure a
 * non-empty user ID is stored, then sets isInitialized. setUserID takes the same mutex, so it
 * either writes the ID directly or queues it in pendingUserID for setup to apply. The getters
 * return Flows that emit again whenever the DataStore changes.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.GsonBuilder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserDataSource(
    context: Context,
    scope: CoroutineScope
) {
    /**
     * Written only by setUserID, under the mutex, while setup has not finished; setup applies it
     * and then clears it.
     */
    var pendingUserID: String? = null
    /**
     * Set under the same lock that setUserID reads it under, so a call never slips between the end
     * of setup and this flag turning true.
     */
    var isInitialized: Boolean = false

    val dataStore = context.dataStore

    private val userIDMutex = Mutex()

    init {
        scope.launch {
            // The lock is held for the whole of setup, so a concurrent setUserID waits instead of
            // being overwritten by a generated ID.
            userIDMutex.withLock {
                setupInitialUserID()
                isInitialized = true
            }
        }
    }

    private suspend fun setupInitialUserID() {
        val migratedUserID: String? = null
        val userID = dataStore.data.map { preferences ->
            preferences[userIDKey]
        }.first()

        // A migrated ID is only applied once and only when no ID is stored yet.
        if (!migratedUserID.isNullOrEmpty()) {
            if (!isUserIDMigrated() && userID.isNullOrEmpty()) {
                dataStore.edit { preferences ->
                    preferences[userIDKey] = migratedUserID
                }
                dataStore.edit { preferences ->
                    preferences[userIDMigratedKey] = true
                }
            }
        }

        // The ID is read again because the write above may have changed it.
        val currentUserID = dataStore.data.map { preferences ->
            preferences[userIDKey]
        }.first()

        if (currentUserID.isNullOrEmpty()) {
            // A 36-character UUID such as "xxxxxxxx-xxxx-…" loses its four hyphens, leaving 32 hex
            // characters.
            dataStore.edit { preferences ->
                preferences[userIDKey] = UUID.randomUUID().toString().replace("-", "")
            }
        }

        // An ID set before initialization finished overrides the stored one.
        pendingUserID?.let { temporaryUserID ->
            if (temporaryUserID.isNotEmpty()) {
                dataStore.edit { preferences ->
                    preferences[userIDKey] = temporaryUserID
                }
            }
        }
        // Cleared while still under the lock, so a queued ID is applied at most once.
        pendingUserID = null
    }

    /**
     * Missing or empty IDs are filtered out, so collectors wait until setup has stored an ID.
     */
    fun getUserID(): Flow<String> {
        return dataStore.data.map { preferences ->
            preferences[userIDKey] ?: ""
        }.filter { it.isNotEmpty() }
    }

    suspend fun isUserIDMigrated(): Boolean {
        // Reads as false when the flag was never written.
        return dataStore.data.map { preferences ->
            preferences[userIDMigratedKey]
        }.firstOrNull() ?: false
    }

    suspend fun setUserID(userID: String) {
        userIDMutex.withLock {
            if (isInitialized) {
                dataStore.edit { preferences ->
                    preferences[userIDKey] = userID
                }
            } else {
                pendingUserID = userID
            }
        }
    }

    /**
     * New keys overwrite matching stored keys and leave the others, e.g. stored {a:1, b:2} plus
     * {b:3} gives {a:1, b:3}. Null values are kept as explicit JSON nulls. The read-merge-write
     * runs inside a single edit transaction.
     */
    suspend fun setUserProperties(userProperties: Map<String, Any?>) {
        dataStore.edit { preferences ->
            val existingData = preferences[userPropertiesKey]

            val existingUserProperties = if (existingData.isNullOrEmpty()) {
                UserPropertyData(null)
            } else {
                GsonBuilder().serializeNulls().create().fromJson(existingData, UserPropertyData::class.java)
            }

            val userPropertiesMap = existingUserProperties.properties?.toMutableMap() ?: mutableMapOf()

            userPropertiesMap.putAll(userProperties)

            val newUserPropertiesData = UserPropertyData(userPropertiesMap)

            val newUserPropertiesJSON = GsonBuilder()
                .serializeNulls()
                .create()
                .toJson(newUserPropertiesData)

            preferences[userPropertiesKey] = newUserPropertiesJSON
        }
    }

    /**
     * The stored user properties, read anew on every change; none stored reads as a null map.
     */
    fun getUserProperties(): Flow<UserPropertyData> {
        return dataStore.data.map { preferences ->
            val json = preferences[userPropertiesKey]
            if (json.isNullOrEmpty()) UserPropertyData(null)
            else GsonBuilder().serializeNulls().create().fromJson(json, UserPropertyData::class.java)
        }
    }

    /**
     * Overwrites any stored token.
     */
    suspend fun setFCMToken(token: String) {
        dataStore.edit { preferences ->
            preferences[fcmTokenKey] = token
        }
    }

}
