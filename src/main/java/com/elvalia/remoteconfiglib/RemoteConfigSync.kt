/*
 * Starts a Firebase Remote Config sync for the manager. It installs defaults, reports progress
 * through syncStatus, and for realtime fetching listens for a single config update.
 */
package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal suspend fun RemoteConfigManagerImpl.syncRemoteConfig(
    errorCallback: FetchSettings?
) {
    try {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val defaultsMap = defaultsProviderDataSource.createDefaultsMap()
        remoteConfig.setDefaultsAsync(defaultsMap)

        // Status is written later, from the task's completion listener when the returned task
        // finishes, not when this function returns.
        remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(this))

        if (fetchType is FetchType.Realtime) {
            // Declared before the listener so onUpdate can remove the registration after handling
            // the first update; later updates are not received.
            var removeListener: ConfigUpdateListenerRegistration? = null

            val listener = object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    syncStatus.value = SyncStatus.PROCESSING
                    remoteConfig.activate().addOnCompleteListener(FetchCompleteListener(this@syncRemoteConfig))
                    removeListener?.remove()
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    errorCallback?.onError(error)
                }
            }

            removeListener = remoteConfig.addOnConfigUpdateListener(listener)
        }
    } catch (throwable: Throwable) {
        // Any throw inside the try, including from getInstance or from building defaults, marks
        // Firebase as unsupported and is reported to the error callback.
        syncStatus.value = SyncStatus.FIREBASE_NOT_SUPPORTED
        errorCallback?.onError(throwable)
    }
}
