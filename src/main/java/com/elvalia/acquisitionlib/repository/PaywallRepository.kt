/*
 * Fetches paywall data for a trigger from the remote source and saves a converted copy to the
 * local source. Callers run it from a coroutine, since both steps may suspend.
 */
package com.elvalia.acquisitionlib.repository

import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallDataLocalDataSource
import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallData
import com.elvalia.acquisitionlib.datasource.paywall.remote.PaywallRemoteDataSource
import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel

class PaywallRepository(
    private val remoteDataSource: PaywallRemoteDataSource,
    private val localDataSource: PaywallDataLocalDataSource
) {

    suspend fun loadPaywallData(paywallTrigger: String) {
        // A null remote result ends the call early, so nothing is saved and the local data is left
        // as it was.
        val paywallData = remoteDataSource
            .fetchPaywallData(paywallTrigger) ?: return

        localDataSource.savePaywallData(
            PaywallData(
                paywallID = paywallData.paywallID,
                imageURL = paywallData.imageURL,
                products = paywallData.products?.map { PaywallData.Product(it.id, it.priority) }
            )
        )
    }
}
