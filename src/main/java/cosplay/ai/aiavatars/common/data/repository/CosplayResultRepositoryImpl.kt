/*
 * Implements CosplayResultRepository by forwarding each call to one of four DAOs from the injected
 * CosplayResultsDatabase, one for each result kind: cosplay, AnimateDiff, AI video and Flux video.
 * Every kind gets insert, update, delete, a full list and a Flow of the list, plus one or two
 * lookups by id. The Flux video methods are suspend functions, except its observer, while the
 * other kinds use ordinary calls. The class keeps no state beyond the database reference. The
 * paging methods return factories rather than sources, because a Pager needs a fresh PagingSource
 * after each invalidation.
 */
package cosplay.ai.aiavatars.common.data.repository

import androidx.paging.PagingSource
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.db.CosplayResultsDatabase
import repository.CosplayResultRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CosplayResultRepositoryImpl @Inject constructor(
    val database: CosplayResultsDatabase
) : CosplayResultRepository {

    /**
     * Both cosplay lookups take an id, but this one matches on correlation id, while
     * findCosplayResult matches on invoice token.
     */
    override fun getCosplayResult(id: String?): CosplayResultEntity? {
        return database.cosplayResultDao().findByCorrelationId(id)
    }

    override fun findCosplayResult(id: String?): CosplayResultEntity? {
        return database.cosplayResultDao().findByInvoiceToken(id)
    }

    override fun saveCosplayResult(overlay: CosplayResultEntity) {
        database.cosplayResultDao().insert(overlay)
    }

    override fun updateCosplayResult(overlay: CosplayResultEntity) {
        database.cosplayResultDao().update(overlay)
    }

    override fun deleteCosplayResult(overlay: CosplayResultEntity) {
        database.cosplayResultDao().delete(overlay)
    }

    override fun getAllCosplayResults(): List<CosplayResultEntity> {
        return database.cosplayResultDao().getAll()
    }

    /**
     * Cosplay results have two observers: this one uses the DAO's observeLatest query, and
     * observeCosplayResults uses its observeAll query.
     */
    override fun watchCosplayResults(): Flow<List<CosplayResultEntity>> {
        return database.cosplayResultDao().observeLatest()
    }

    override fun observeCosplayResults(): Flow<List<CosplayResultEntity>> {
        return database.cosplayResultDao().observeAll()
    }

    /**
     * Here get resolves through the DAO's findById and find through correlation id, unlike the
     * cosplay pair.
     */
    override fun getAnimateDiffResult(id: String?): AnimateDiffResultEntity? {
        return database.animateDiffResultDao().findById(id)
    }

    override fun findAnimateDiffResult(id: String?): AnimateDiffResultEntity? {
        return database.animateDiffResultDao().findByCorrelationId(id)
    }

    override fun saveAnimateDiffResult(overlay: AnimateDiffResultEntity) {
        database.animateDiffResultDao().insert(overlay)
    }

    override fun updateAnimateDiffResult(overlay: AnimateDiffResultEntity) {
        database.animateDiffResultDao().update(overlay)
    }

    override fun deleteAnimateDiffResult(overlay: AnimateDiffResultEntity) {
        database.animateDiffResultDao().delete(overlay)
    }

    override fun getAllAnimateDiffResults(): List<AnimateDiffResultEntity> {
        return database.animateDiffResultDao().getAll()
    }

    override fun observeAnimateDiffResults(): Flow<List<AnimateDiffResultEntity>> {
        return database.animateDiffResultDao().observeAll()
    }

    /**
     * AI video results have only this correlation-id lookup, with no invoice-token variant.
     */
    override fun getAiVideoResult(id: String?): AiVideoResultEntity? {
        return database.aiVideoResultDao().getByCorrelationId(id)
    }

    override fun saveAiVideoResult(overlay: AiVideoResultEntity) {
        database.aiVideoResultDao().insert(overlay)
    }

    override fun updateAiVideoResult(overlay: AiVideoResultEntity) {
        database.aiVideoResultDao().update(overlay)
    }

    override fun deleteAiVideoResult(overlay: AiVideoResultEntity) {
        database.aiVideoResultDao().delete(overlay)
    }

    override fun getAllAiVideoResults(): List<AiVideoResultEntity> {
        return database.aiVideoResultDao().getAll()
    }

    override fun observeAiVideoResults(): Flow<List<AiVideoResultEntity>> {
        // This Flow uses the ascending query, whereas getAiVideoResultPaging pages the descending
        // one.
        return database.aiVideoResultDao().observeAllAscending()
    }

    /**
     * The Flux lookups pair like the cosplay ones: find matches on invoice token, get on
     * correlation id.
     */
    override suspend fun findFluxVideoResult(id: String?): FluxVideoResultEntity? {
        return database.fluxVideoResultDao().getByInvoiceToken(id)
    }

    override suspend fun getFluxVideoResult(id: String?): FluxVideoResultEntity? {
        return database.fluxVideoResultDao().getByCorrelationId(id)
    }

    /**
     * These Flux methods are suspend functions, so they must be called from a coroutine.
     */
    override suspend fun saveFluxVideoResult(entity: FluxVideoResultEntity) {
        database.fluxVideoResultDao().insert(entity)
    }

    override suspend fun updateFluxVideoResult(entity: FluxVideoResultEntity) {
        database.fluxVideoResultDao().update(entity)
    }

    override suspend fun deleteFluxVideoResult(entity: FluxVideoResultEntity) {
        database.fluxVideoResultDao().delete(entity)
    }

    override suspend fun getAllFluxVideoResults(): List<FluxVideoResultEntity> {
        return database.fluxVideoResultDao().getAll()
    }

    /**
     * Unlike the other Flux methods this is not suspending, since it only returns a Flow.
     */
    override fun observeFluxVideoResults(): Flow<List<FluxVideoResultEntity>> {
        return database.fluxVideoResultDao().observeAll()
    }

    /**
     * The lambda calls the DAO each time it is invoked, so each call to the factory yields a new
     * PagingSource, which the paging library needs after each invalidation.
     */
    fun getAiVideoResultPaging(): () -> PagingSource<Int, AiVideoResultEntity> {
        val pagingSourceFactory = { database.aiVideoResultDao().pagingAllDescending() }
        return pagingSourceFactory
    }

    fun getAnimateDiffResultPaging(): () -> PagingSource<Int, AnimateDiffResultEntity> {
        val pagingSourceFactory = { database.animateDiffResultDao().getPagingSource() }
        return pagingSourceFactory
    }

    /**
     * As with the other factories, nothing is queried until the returned function is invoked.
     */
    fun getCosplayResultPaging(): () -> PagingSource<Int, CosplayResultEntity> {
        val pagingSourceFactory = { database.cosplayResultDao().pagingSource() }
        return pagingSourceFactory
    }

    fun getFluxVideoResultPaging(): () -> PagingSource<Int, FluxVideoResultEntity> {
        val pagingSourceFactory = { database.fluxVideoResultDao().getQueryHelper() }
        return pagingSourceFactory
    }

}
