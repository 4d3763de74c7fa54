/*
 * Serves remote config values by reading each one from the FirebaseRemoteConfig singleton, falling
 * back to the supplied defaults map when that read throws. Constructing the manager starts a sync
 * on the IO dispatcher. Its progress is exposed through syncStatus, which FetchCompleteListener
 * sets to COMPLETED or FAILED. Object lookups reuse getString and parse the text with Gson.
 */
package com.elvalia.remoteconfiglib

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RemoteConfigManagerImpl(
    context: Context,
    private val defaults: RemoteConfigDefaults,
    internal val fetchType: FetchType,
    settings: FetchSettings?,
) : RemoteConfigManager {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts at PROCESSING, so observers see the sync as pending until a status is written.
     */
    internal val syncStatus = MutableStateFlow(SyncStatus.PROCESSING)
    internal val defaultsProviderDataSource = DefaultsProviderDataSource(context, defaults, settings)

    init {
        // The sync runs in the background, so the constructor returns without waiting for it to
        // finish.
        scope.launch { syncRemoteConfig(settings) }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun getLong(key: String): Long {
        // Any Throwable from Firebase falls back to the defaults map, and a key missing there
        // yields 0L.
        return try {
            FirebaseRemoteConfig.getInstance().getLong(key)
        } catch (exception: Throwable) {
            (defaults.values[key] ?: 0L) as Long
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun getString(key: String): String {
        return try {
            FirebaseRemoteConfig.getInstance().getString(key)
        } catch (exception: Throwable) {
            (defaults.values[key] ?: "") as String
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun getLtvInUsd(): Double {
        // The key is fixed, so callers cannot choose which double is read.
        val ltvInUsd = "ltv_in_usd"
        return try {
            FirebaseRemoteConfig.getInstance().getDouble(ltvInUsd)
        } catch (exception: Throwable) {
            (defaults.values[ltvInUsd] ?: 0.0) as Double
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun isTesterModeOn(): Boolean {
        val isTesterModeOn = "is_tester_mode_on"
        return try {
            FirebaseRemoteConfig.getInstance().getBoolean(isTesterModeOn)
        } catch (exception: Throwable) {
            (defaults.values[isTesterModeOn] ?: false) as Boolean
        }
    }

    /**
     * Delegates to getLtvInUsd, so it always reads the ltv_in_usd key.
     */
    override fun getDouble(): Double = getLtvInUsd()

    override fun <T> getObject(
        classType: Class<T>,
        jsonKey: String
    ): T? {
        val resultJson = getString(jsonKey)

        // Blank text such as whitespace returns null before Gson is called.
        if (resultJson.isBlank()) {
            return null
        }

        // Malformed JSON or a type mismatch makes Gson throw, and runCatching turns that into
        // null, so callers cannot tell bad JSON from a missing key.
        return runCatching {
            Gson().fromJson(resultJson, classType)
        }.getOrNull()
    }

    override fun <T> getJson(clazz: Class<T>, key: String): T? = getObject(clazz, key)

    override fun observeSyncStatus(): Flow<SyncStatus> {
        // A StateFlow gives each new collector the current status at once, then later changes.
        return syncStatus
    }
}
