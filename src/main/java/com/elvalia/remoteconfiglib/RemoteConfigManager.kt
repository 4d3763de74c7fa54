package com.elvalia.remoteconfiglib

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface RemoteConfigManager : RemoteConfigReader {
    /**
     * Clients can observe the sync state.
     * */
     fun observeSyncStatus(): Flow<SyncStatus>

    /**
     * Is used to create manager for the client.
     */
    class RemoteConfigDependencies(val context: Context) {
        // Optional; when left null the manager is built without fetch settings.
        var errorCallback: FetchSettings? = null
        // Each dependencies object starts with its own empty defaults, used as fallbacks when
        // remote reads throw.
        val defaults = RemoteConfigDefaults()
    }
}
