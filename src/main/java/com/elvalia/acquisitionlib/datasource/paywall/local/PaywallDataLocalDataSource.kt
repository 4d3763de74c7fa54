/*
 * Persists one PaywallData value in a DataStore backed by a JSON file, replacing whatever was
 * stored before.
 */
package com.elvalia.acquisitionlib.datasource.paywall.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

class PaywallDataLocalDataSource(private val appContext: Context) {

    /**
     * The store is reached through appContext, and PaywallSerializer reads and writes the file.
     */
    private val Context.paywallDataStore: DataStore<PaywallData> by dataStore(
        fileName = "acquisition_paywall_data.json",
        serializer = PaywallSerializer()
    )

    suspend fun savePaywallData(paywallData: PaywallData): PaywallData {
        // The update ignores the current value, so the stored data is fully overwritten, and the
        // new value is returned.
        return appContext.paywallDataStore.updateData {
            paywallData
        }
    }

}
