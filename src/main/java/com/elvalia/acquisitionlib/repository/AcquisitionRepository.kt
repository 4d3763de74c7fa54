/*
 * Works out how the app was acquired, saves that result once and reports it to the attribution
 * tracker. The stored record, read as a DataStore flow, is the shared state. `load` checks it
 * first: if it already holds a campaign, the stored value is only re-reported. Otherwise the
 * AppsFlyer and Install Referrer loaders run concurrently, and `persistCampaignResult` picks one
 * result, tracks it and saves it. A result is chosen in this order: an AppsFlyer campaign, then a
 * referrer campaign, then organic.
 */
package com.elvalia.acquisitionlib.repository

import attribution.AttributionEventTracker
import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AcquisitionResult
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AppsFlyerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer.InstallReferrerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer.InstallReferrerResult
import com.elvalia.acquisitionlib.isCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Both loaders run as children of the injected `scope` rather than of the coroutine calling
 * `load`.
 */
internal class AcquisitionRepository(
    val appsFlyerAcquisitionDataSource: AppsFlyerAcquisitionDataSource,
    val referrerAcquisitionDataSource: InstallReferrerAcquisitionDataSource,
    val acquisitionLocalDataSource: AcquisitionLocalDataSource,
    private val eventUserPropertiesUpdater: AttributionEventTracker,
    private val scope: CoroutineScope
) {

    /**
     * Load acquisition data.
     * If a campaign acquisition is already stored, only the event user properties are updated.
     * Otherwise the AppsFlyer and Install Referrer results are loaded concurrently and persisted.
     */
    suspend fun load() {
        val dataStore = acquisitionLocalDataSource.dataStore.data.first()
        if (dataStore.acquisitionType.isCampaign()) {
            updateEventUserProperties()
            return
        }

        val loadAppsFlyerConversionResultCampaign = scope.async {
            appsFlyerAcquisitionDataSource.loadAppsFlyerConversionInternally()
        }

        val loadInstallReferrerCampaignResult = scope.async {
            referrerAcquisitionDataSource.loadReferrerInternally()
        }

        // If either loader throws, its `await` rethrows that error, so `load` fails and nothing is
        // tracked or saved. The referrer job is only awaited after the AppsFlyer one finishes.
        val appsFlyerResult = loadAppsFlyerConversionResultCampaign.await()
        val referrerResult = loadInstallReferrerCampaignResult.await()

        persistCampaignResult(appsFlyerResult, referrerResult)
    }

    /**
     * Persist campaign result.
     *
     * @param appsFlyerResult AppsFlyer result
     * @param referrerResult Referrer result
     */
    suspend fun persistCampaignResult(
        appsFlyerResult: AcquisitionResult,
        referrerResult: InstallReferrerResult
    ) {
        val dataStore = acquisitionLocalDataSource.dataStore.data.first()

        // The store is read again here, not just trusted from `load`'s earlier check. So a direct
        // caller, or a campaign saved after `load` checked, still leaves an existing campaign
        // record untouched.
        if (dataStore.acquisitionType.isCampaign()) {
            //we already have acquisition persisted, no need to persist again.
            return
        }

        if (appsFlyerResult.acquisitionType.isCampaign()) {
            //we need to use appsflyer as first priority.
            val value = AcquisitionData(appsFlyerResult.acquisitionType, appsFlyerResult.properties)
            // Tracking happens before saving in each branch, so if the save fails, the tracker has
            // already been sent the value.
            eventUserPropertiesUpdater.trackAttribution(value)
            acquisitionLocalDataSource.saveAcquisitionData(value)
        } else if (referrerResult.acquisitionType.isCampaign()) {
            val value = AcquisitionData(referrerResult.acquisitionType, referrerResult.properties)
            eventUserPropertiesUpdater.trackAttribution(value)
            acquisitionLocalDataSource.saveAcquisitionData(value)
        } else {
            // Reached when neither source reports a campaign. The record is then saved as ORGANIC
            // with the single property "organic".
            val organicData =
                AcquisitionData(AcquisitionType.ORGANIC, AcquisitionProperties("organic"))
            eventUserPropertiesUpdater.trackAttribution(organicData)
            acquisitionLocalDataSource.saveAcquisitionData(organicData)
        }
    }

    /**
     * This is the live stored flow. Callers in this class take `first()`, which gives a snapshot
     * of the current value only.
     */
    fun readAcquisitionData(): Flow<AcquisitionData> = acquisitionLocalDataSource.dataStore.data

    /**
     * Saves [acquisitionData] only while nothing has been stored yet (type UNKNOWN).
     */
    suspend fun saveAcquisitionDataWithoutOverride(acquisitionData: AcquisitionData) {
        // Any stored type other than UNKNOWN blocks the write, including a record saved by
        // `persistCampaignResult`.
        if (readAcquisitionData().first().acquisitionType == AcquisitionType.UNKNOWN) {
            acquisitionLocalDataSource.saveAcquisitionData(acquisitionData)
        }
    }

    suspend fun updateEventUserProperties() {
        // Re-reports whatever record the store holds, campaign or not. `load` calls this only
        // after confirming the stored record is a campaign.
        val dataStore = acquisitionLocalDataSource.dataStore.data.first()
        eventUserPropertiesUpdater.trackAttribution(dataStore)
    }
}
