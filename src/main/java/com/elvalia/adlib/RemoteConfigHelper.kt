/*
 * Waits for the remote config to report a completed sync, then saves the interstitial period
 * locally and hands the parsed ad configuration to the caller. Work starts in the constructor, so
 * creating the helper is enough to begin observing. Every later COMPLETED emission repeats both
 * steps. Other sync states are ignored.
 */
package com.elvalia.adlib

import android.app.Application
import android.preference.PreferenceManager
import com.elvalia.adlib.model.AdConfig
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RemoteConfigHelper(context: Application, onComplete: (AdConfig) -> Unit) {
    init {
        // The Main dispatcher means onComplete is always invoked on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // requireRemoteConfig throws inside this coroutine if the facade has not been
            // initialized, so nothing is observed in that case.
            requireRemoteConfig().observeSyncStatus().collectLatest { status ->
                when (status) {
                    SyncStatus.COMPLETED -> {
                        val interInter = requireRemoteConfig().getLong("inter_period")
                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                        sharedPreferences.apply {
                            val edit = edit()
                            // The value is stored under "inter_inter", the key
                            // AdPreferences.getInterPeriod reads, so later reads see the synced
                            // period.
                            edit.putLong("inter_inter", interInter)
                            edit.apply()
                        }
                        val adConfig = requireRemoteConfig().getObject(AdConfig::class.java, "ad_config_v6")
                        // If "ad_config_v6" is missing or does not parse, getObject gives null and
                        // onComplete is not called for that sync.
                        adConfig?.let {
                            onComplete.invoke(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

// Remote config must be initialized by the application before use.
private fun requireRemoteConfig() = RemoteConfigFacade.instance
    ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
