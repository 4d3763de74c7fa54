/*
 * Copies the configured default key values into a new map, working on the IO dispatcher.
 */
package com.elvalia.remoteconfiglib

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultsProviderDataSource(
    private val context: Context,
    private val defaults: RemoteConfigDefaults,
    private val errorCallback: FetchSettings?
) {
    suspend fun createDefaultsMap(): Map<String, Any> = withContext(Dispatchers.IO) {
        mutableMapOf<String, Any>().also { map ->
            val keyValuesMap = defaults.values
            // Callers get a fresh map, so changing it leaves the defaults untouched.
            map.putAll(keyValuesMap)
        }
    }
}
