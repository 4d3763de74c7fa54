/*
 * Gives four kinds of stored creation (photo packs, AnimateDiff videos, AI-mix videos and Flux
 * videos) the same operations: a lookup by correlation id, save, update, delete, a full list and a
 * Flow of that list. Lookups take nullable keys and return nullable entities. Only the Flux
 * methods are suspend functions. The other kinds are ordinary calls that need no coroutine. Lookup
 * by invoice token exists for every kind except AI-mix videos.
 */
package repository

import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stored creations (photo packs, AnimateDiff videos, AI-mix videos, Flux videos). A "get"
 * looks a result up by its correlation id, a "find" by the invoice token of its purchase; "save"
 * inserts or replaces the row.
 */
interface CosplayResultRepository {
    fun getCosplayResult(correlationId: String?): CosplayResultEntity?
    fun findCosplayResult(invoiceToken: String?): CosplayResultEntity?
    fun saveCosplayResult(entity: CosplayResultEntity)
    fun updateCosplayResult(entity: CosplayResultEntity)
    fun deleteCosplayResult(entity: CosplayResultEntity)
    fun getAllCosplayResults(): List<CosplayResultEntity>
    /**
     * Photo packs are the only kind with two Flow methods, and both have the same signature.
     */
    fun watchCosplayResults(): Flow<List<CosplayResultEntity>>
    fun observeCosplayResults(): Flow<List<CosplayResultEntity>>

    fun getAnimateDiffResult(correlationId: String?): AnimateDiffResultEntity?
    fun findAnimateDiffResult(invoiceToken: String?): AnimateDiffResultEntity?
    fun saveAnimateDiffResult(entity: AnimateDiffResultEntity)
    fun updateAnimateDiffResult(entity: AnimateDiffResultEntity)
    fun deleteAnimateDiffResult(entity: AnimateDiffResultEntity)
    fun getAllAnimateDiffResults(): List<AnimateDiffResultEntity>
    fun observeAnimateDiffResults(): Flow<List<AnimateDiffResultEntity>>

    /**
     * AI-mix videos have no find method, so a caller holding only an invoice token has to scan
     * getAllAiVideoResults.
     */
    fun getAiVideoResult(correlationId: String?): AiVideoResultEntity?
    fun saveAiVideoResult(entity: AiVideoResultEntity)
    fun updateAiVideoResult(entity: AiVideoResultEntity)
    fun deleteAiVideoResult(entity: AiVideoResultEntity)
    fun getAllAiVideoResults(): List<AiVideoResultEntity>
    fun observeAiVideoResults(): Flow<List<AiVideoResultEntity>>

    /**
     * These need a coroutine to call. observeFluxVideoResults is not suspend, because a Flow does
     * its work only when it is collected.
     */
    suspend fun findFluxVideoResult(invoiceToken: String?): FluxVideoResultEntity?
    suspend fun getFluxVideoResult(correlationId: String?): FluxVideoResultEntity?
    suspend fun saveFluxVideoResult(entity: FluxVideoResultEntity)
    suspend fun updateFluxVideoResult(entity: FluxVideoResultEntity)
    suspend fun deleteFluxVideoResult(entity: FluxVideoResultEntity)
    suspend fun getAllFluxVideoResults(): List<FluxVideoResultEntity>
    fun observeFluxVideoResults(): Flow<List<FluxVideoResultEntity>>
}
