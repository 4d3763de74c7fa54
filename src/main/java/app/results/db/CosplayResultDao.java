/*
 * Declares the storage operations for cosplay result entities. These are single-row writes,
 * lookups by one key, whole-table reads as a plain list or as Flow streams of lists, and a paging
 * source for reading rows page by page.
 */
package app.results.db;

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CosplayResultDao {
    void insert(@NotNull CosplayResultEntity result);

    void update(@NotNull CosplayResultEntity result);

    void delete(@NotNull CosplayResultEntity result);

    @NotNull
    Flow<java.util.List<CosplayResultEntity>> observeLatest();

    CosplayResultEntity findByCorrelationId(String correlationId);

    @NotNull
    Flow<java.util.List<CosplayResultEntity>> observeAll();

    @NotNull
    ArrayList<CosplayResultEntity> getAll();

    @NotNull
    ResultPagingSource pagingSource();

    CosplayResultEntity findByInvoiceToken(String invoiceToken);
}
