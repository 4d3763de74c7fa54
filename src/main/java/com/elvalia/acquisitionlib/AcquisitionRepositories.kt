/*
 * Builds the two repositories that AcquisitionSetup uses and hands each its data sources. The
 * acquisition repository combines AppsFlyer and install referrer remote sources with a local store
 * and an attribution tracker. The paywall repository pairs a remote paywall source with a local
 * one.
 */
package com.elvalia.acquisitionlib

import android.content.Context
import attribution.AttributionEventTracker
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer.AppsFlyerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer.InstallReferrerAcquisitionDataSource
import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallDataLocalDataSource
import com.elvalia.acquisitionlib.datasource.paywall.remote.PaywallRemoteDataSource
import com.elvalia.acquisitionlib.repository.AcquisitionRepository
import com.elvalia.acquisitionlib.repository.PaywallRepository
import kotlinx.coroutines.CoroutineScope

internal class AcquisitionRepositories(
    appContext: Context,
    referrerTool: AcquisitionConfig.ReferrerTool,
    appsFlyerTool: AcquisitionConfig.AppsFlyerConfig,
    scope: CoroutineScope,
) {
    /**
     * The caller's scope goes to both the AppsFlyer source and the repository, so their coroutines
     * run in, and end with, that scope.
     */
    val acquisitionRepository = AcquisitionRepository(
        appsFlyerAcquisitionDataSource = AppsFlyerAcquisitionDataSource(appContext, appsFlyerTool, scope),
        referrerAcquisitionDataSource = InstallReferrerAcquisitionDataSource(appContext, referrerTool),
        acquisitionLocalDataSource = AcquisitionLocalDataSource(appContext),
        eventUserPropertiesUpdater = AttributionEventTracker(),
        scope = scope,
    )
    /**
     * The paywall sources take only the context and get no scope.
     */
    val paywallRepository = PaywallRepository(
        PaywallRemoteDataSource(appContext),
        PaywallDataLocalDataSource(appContext),
    )
}
