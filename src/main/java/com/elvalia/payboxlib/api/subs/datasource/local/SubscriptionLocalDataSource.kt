package com.elvalia.payboxlib.api.subs.datasource.local

import errors.ErrorListener
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.SubscriptionDataSerializer
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.SubscriptionVerifyLookUpDataSerializer
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.VerifyLookUpEncryptedSerializer
import app.crypto.keystore.EncryptedStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Subs data is stored in the file which is in the local alongside with the app files. When app is uninstalled this file will be deleted.
 *
 **/
internal class SubscriptionLocalDataSource(
    private val applicationContext: Context,
    private val coroutineScope: CoroutineScope,
    private val errorCallback: ErrorListener?
) {

    private val Context.subscriptionDataStore: DataStore<SubscriptionData> by dataStore(
        fileName = "subs_data_file_plain_v2.json",
        serializer = SubscriptionDataSerializer() as Serializer<SubscriptionData>
    )

    // Legacy encrypted store; its content is moved into verifyLookUpDataStore by migrateVerifyLookUp.
    private val Context.verifyLookUpEncryptedDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        fileName = "verify_lookup_file.json",
        serializer = VerifyLookUpEncryptedSerializer(EncryptedStreamReader())
    )

    private val Context.verifyLookUpDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        fileName = "verify_lookup_file_plain_v2.json",
        serializer = SubscriptionVerifyLookUpDataSerializer() as Serializer<SubscriptionVerifyLookUpData>
    )

    init {
        // Migration runs asynchronously; reads made before it finishes see only the plain store.
        coroutineScope.launch {
            migrateVerifyLookUp()
        }
    }

    /**
     * This method is responsible for migrate the existing verify data from encrypted one to the plain-text version.
     * If there is no data stored in the Encrypted DataStore Object we don't proceed
     * If there is data to be migrated we add it to the plain-text data store.
     */
    private suspend fun migrateVerifyLookUp() {
        try {
            val verifyDataToBeMigrated = applicationContext.verifyLookUpEncryptedDataStore.data.first()
            // An empty encrypted store means nothing to migrate, and also makes repeated launches
            // after a successful migration a no-op.
            if(verifyDataToBeMigrated.tokenVerifyLookUp.isEmpty()) return

            applicationContext.verifyLookUpDataStore.updateData {
                /**
                 * Addition to verifies as a temporary list holder.
                 **/
                val addition = verifyDataToBeMigrated.tokenVerifyLookUp
                /**
                 * A mutable copy of the stored map with the migrated entries added.
                 * This operation does not modify the tokenVerifyLookUp map.
                 */
                val localVerifyListCopy = it.tokenVerifyLookUp.toMutableMap()
                    .apply {
                        // On a key present in both maps, the migrated value from the encrypted
                        // store overwrites the one already in the plain store.
                        putAll(addition)
                    }

                SubscriptionVerifyLookUpData(localVerifyListCopy)
            }
            // Clears the encrypted file.
            applicationContext.verifyLookUpEncryptedDataStore.updateData {
                SubscriptionVerifyLookUpData(emptyMap())
            }

        }catch (exception : Exception) {
            // Any failure in reading, writing or clearing is reported to the listener rather than
            // rethrown, so the launched coroutine does not fail.
            errorCallback?.onError(exception)
        }
    }

    fun getData() = applicationContext.subscriptionDataStore.data

    /**
     * Checks whether the given purchase token is marked as verified.
     */
    suspend fun isVerified(purchaseToken : String) : Boolean {
        // A token absent from the map reads as not verified; a stored false is returned as false.
        return (applicationContext.verifyLookUpDataStore.data.first().tokenVerifyLookUp[purchaseToken].takeIf { it != null }
            ?: false)
    }

    /**
     * Saves subscription data.
     * @param data is the [SubscriptionData] model class.
     */
    suspend fun saveSubscriptionData(
        data: SubscriptionData
    ) {
        // Replaces the whole stored value; nothing from the previous data is kept.
        applicationContext.subscriptionDataStore.updateData {
            data
        }
    }

    /**
     * Marks the given purchase token as verified.
     * @param purchaseToken token from the purchase.
     */
    suspend fun verifySubscription(purchaseToken: String): SubscriptionVerifyLookUpData {

        // updateData runs the transform atomically against the current stored value, so concurrent
        // calls each add their token instead of overwriting one another.
        return applicationContext.verifyLookUpDataStore.updateData {
            /**
             * A mutable copy of the stored map with the purchase token added.
             * This operation does not modify the tokenVerifyLookUp map.
             */
            val localVerifyListCopy = it.tokenVerifyLookUp.toMutableMap()
                .apply {
                    put(purchaseToken,true)
                }

            SubscriptionVerifyLookUpData(localVerifyListCopy)
        }
    }

}
