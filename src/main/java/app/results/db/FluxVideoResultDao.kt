package app.results.db

import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity

import kotlinx.coroutines.flow.Flow

/**
 * Every method except observeAll and getQueryHelper is a suspend function (a Continuation and an
 * Object return in the Java implementation). They are meant to be called from coroutines.
 */
interface FluxVideoResultDao {

    fun observeAll(): Flow<List<FluxVideoResultEntity>>

    suspend fun getAll(): List<FluxVideoResultEntity>

    suspend fun insert(item: FluxVideoResultEntity)

    suspend fun getByInvoiceToken(invoiceToken: String?): FluxVideoResultEntity?

    suspend fun getByCorrelationId(correlationId: String?): FluxVideoResultEntity?

    suspend fun update(item: FluxVideoResultEntity)

    suspend fun delete(item: FluxVideoResultEntity)

    fun getQueryHelper(): FluxVideoResultPagingSource
}
