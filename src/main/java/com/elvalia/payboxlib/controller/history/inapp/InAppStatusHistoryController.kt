/*
 * Looks up the remote status of each in-app purchase token in list order and converts every
 * response to InAppProductData, returning one entry per input token. Each lookup has its own time
 * limit. A lookup that runs out of time yields an empty product record instead of stopping the
 * remaining lookups.
 */
package com.elvalia.payboxlib.controller.history.inapp

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSourceRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.toProductData
import appcontext.AppContextHolder
import kotlinx.coroutines.withTimeoutOrNull

internal class InAppStatusHistoryController(
    private val statusRemoteDataSource: InAppStatusRemoteDataSource,
    private val appInfoProvider: AppContextHolder
) {

    suspend fun getInAppStatusHistory(purchaseTokenHistory: List<String>): List<InAppProductData> =
        purchaseTokenHistory.map { purchaseToken ->
            withTimeoutOrNull(5000) {
                statusRemoteDataSource
                    .status(
                        InAppStatusRemoteDataSourceRequest(
                            purchaseToken = purchaseToken,
                            appPlatform = "ANDROID",
                            appId = appInfoProvider.context.packageName
                        )
                    )
                    .toProductData()
            } ?: InAppProductData.createEmpty()
        }
}
