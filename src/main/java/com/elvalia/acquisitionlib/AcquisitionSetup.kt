/*
 * Wires the acquisition and paywall repositories into one object and starts two coroutines on
 * construction. The first runs migration and then loads acquisition data. The second watches
 * stored acquisition data and loads paywall data whenever the campaign's paywall id changes. Both
 * run in one shared IO scope, which is also handed to the repositories.
 */
package com.elvalia.acquisitionlib

import android.content.Context
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Default [Acquisition] implementation. Loads the acquisition data on start and
 * keeps the paywall data in sync with the stored acquisition data.
 */
class AcquisitionSetup(
    appContext: Context,
    referrerTool: AcquisitionConfig.ReferrerTool,
    appsFlyerTool: AcquisitionConfig.AppsFlyerConfig,
    val acquisitionType: AcquisitionType?,
): Acquisition {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other coroutine
     * or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val repositories = AcquisitionRepositories(appContext, referrerTool, appsFlyerTool, scope)

    init {
        scope.launch {
            // Both steps run in the same coroutine, so load starts only after migration finishes.
            migrate()
            repositories.acquisitionRepository.load()
        }
        scope.launch {
            repositories.acquisitionRepository.readAcquisitionData()
                .mapNotNull { it.acquisitionProperties.paywallID }
                .distinctUntilChanged()
                .collectLatest {
                    // Null paywall ids were dropped and repeats filtered above. collectLatest
                    // cancels a paywall load still running when a new id arrives.
                    repositories.paywallRepository.loadPaywallData(it)
                }
        }
    }

    // Saves migrated data only while no acquisition type has been stored yet.
    private suspend fun migrate() {
        var migrateData: AcquisitionData? = null
        val data = repositories.acquisitionRepository.readAcquisitionData().first()
        if (data.acquisitionType == AcquisitionType.UNKNOWN && migrateData != null) {
            repositories.acquisitionRepository.saveAcquisitionDataWithoutOverride(migrateData)
        }
    }
}
