/*
 * Persists purchase data in two DataStore JSON files: one holds the current InAppProductData, and
 * the other holds a single token marking a verified purchase. getData exposes the first file as a
 * Flow, and saveInAppProductData overwrites it. verifyInAppProduct records a verified item's
 * invoice token, which isInAppProductVerified later compares against its argument.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.first

/**
 * In app product local data source
 */
class InAppProductLocalDataSource(private val applicationContext: Context) {

    private val Context.inAppProductDataStore: DataStore<InAppProductData> by dataStore(
        fileName = "in_app_data_file_v2.json",
        serializer = InAppProductDataSerializer() as Serializer<InAppProductData>
    )

    private val Context.inAppProductVerifiedLookUpDataStore: DataStore<InAppProductVerifyLookUpData> by dataStore(
        fileName = "in_app_verified_data_file.json",
        serializer = InAppProductVerifyLookUpDataSerializer() as Serializer<InAppProductVerifyLookUpData>
    )

    fun getData() = applicationContext.inAppProductDataStore.data

    suspend fun isInAppProductVerified(productId: String): Boolean {
        // Suspends until the stored value is read. A null stored token never equals the argument,
        // so this returns false until a token has been recorded.
        return applicationContext.inAppProductVerifiedLookUpDataStore.data.first().purchaseToken == productId
    }

    suspend fun saveInAppProductData(inAppProductData: InAppProductData) {
        // Replaces the whole stored value; the current value is ignored.
        applicationContext.inAppProductDataStore.updateData {
            inAppProductData
        }
    }

    suspend fun verifyInAppProduct(verified: InAppProductData.Verified) {
        applicationContext.inAppProductVerifiedLookUpDataStore.updateData {
            InAppProductVerifyLookUpData(
                verified.inAppProduct?.invoiceToken
            )
        }
    }
}
