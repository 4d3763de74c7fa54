/*
 * Keeps the app check data: fetches the app config from the AppCheck CDN, saves it with the time
 * and app version it was fetched for, and exposes what is stored as a flow. The flow emits only
 * once a check has run (at this launch or an earlier one), so readers wait for it. A failed fetch
 * keeps the stored values, marks them checked and goes to the error callback. A force-update flag
 * stored for another app version is not passed on. With the advanced reviewer check on, an install
 * from an ad campaign is not taken for a store reviewer.
 */
package com.elvalia.appchecklib.repository

import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.appchecklib.AppCheckData
import com.elvalia.appchecklib.UserIdentifierProvider
import com.elvalia.appchecklib.datasource.local.AppCheckLocalData
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSourceRequest
import com.elvalia.appchecklib.datasource.remote.AppCheckResult
import context.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AppCheckRepository(
    private val scope: CoroutineScope,
    private val remoteDataSource: AppCheckRemoteDataSource,
    private val localDataSource: AppCheckLocalDataSource,
    private val appCheckConfig: AppCheckConfig,
    private val userIdentifierProvider: UserIdentifierProvider,
    private val networkChecksEnabled: Boolean,
    private val contextProvider: ContextHolder,
    private val appCheckErrorCallBack: (Throwable) -> Unit,
    private val campaignInfoProvider: (() -> Flow<Boolean>)?,
) {

    fun startAppCheckDataUpdater() {
        scope.launch { check() }
    }

    suspend fun check() {
        val stored = localDataSource.dataStore.data.first()
        val request = AppCheckRemoteDataSourceRequest(appID = appCheckConfig.appID, appVersion = appCheckConfig.appVersionCode)
        val checked = when (val result = remoteDataSource.fetch(request)) {
            is AppCheckResult.Success -> {
                val fromCampaign = networkChecksEnabled && campaignInfoProvider?.invoke()?.first() == true
                val isUserReviewer = result.isUserReviewer == true && !fromCampaign
                AppCheckLocalData(
                    country = result.country,
                    region = result.region,
                    countryLatitude = result.countryLatitude,
                    countryLongitude = result.countryLongitude,
                    isUserReviewer = isUserReviewer,
                    forceUpdate = result.forceUpdate,
                    updatedAt = System.currentTimeMillis(),
                    versionCode = appCheckConfig.appVersionCode,
                    reviewerReason = if (isUserReviewer) "app_check" else null,
                )
            }
            is AppCheckResult.Failed -> {
                appCheckErrorCallBack(result.throwable)
                stored.copy(updatedAt = System.currentTimeMillis())
            }
        }
        localDataSource.saveAppCheckData(checked)
    }

    fun getAppCheckData(): Flow<AppCheckData> = localDataSource.dataStore.data
        .filter { it.updatedAt != null }
        .map {
            AppCheckData(
                country = it.country,
                region = it.region,
                countryLatitude = it.countryLatitude,
                countryLongitude = it.countryLongitude,
                isUserReviewer = it.isUserReviewer,
                forceUpdate = it.forceUpdate.takeIf { _ -> it.versionCode == appCheckConfig.appVersionCode },
                identifier = userIdentifierProvider.getIdentifier(contextProvider.context),
                updatedAt = it.updatedAt,
                versionCode = it.versionCode,
                reviewerReason = it.reviewerReason,
            )
        }
}
