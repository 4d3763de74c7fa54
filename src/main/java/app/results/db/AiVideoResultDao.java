/*
 * Gives the video-result table's reads in two orders, ascending as a Flow and descending as a
 * paging source, alongside synchronous single-row reads and writes.
 */
package app.results.db;

import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the CosplayAiVideoResults table (AI-mix videos), as AiVideoResultDaoImpl
 * implements it.
 */
public interface AiVideoResultDao {
    Flow<java.util.List<AiVideoResultEntity>> observeAllAscending();

    ArrayList<AiVideoResultEntity> getAll();

    void insert(AiVideoResultEntity entity);

    /**
     * Lookup is by correlation id, while deletion matches rows on purchaseId.
     */
    AiVideoResultEntity getByCorrelationId(String correlationId);

    void update(AiVideoResultEntity entity);

    void delete(AiVideoResultEntity entity);

    AiVideoResultPagingSource pagingAllDescending();
}
