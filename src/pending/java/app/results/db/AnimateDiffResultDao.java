package app.results.db;

import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;

import java.util.ArrayList;

import kotlinx.coroutines.flow.j1_2;

import org.jetbrains.annotations.NotNull;

public interface AnimateDiffResultDao {

    @NotNull
    public abstract j1_2 observeAll();

    @NotNull
    public abstract ArrayList getAll();

    public abstract void insert(@NotNull AnimateDiffResultEntity entity);

    /**
     * Takes an invoiceToken string, not a purchaseId.
     */
    public abstract AnimateDiffResultEntity findById(String invoiceToken);

    public abstract AnimateDiffResultEntity findByCorrelationId(String correlationId);

    public abstract void update(@NotNull AnimateDiffResultEntity entity);

    public abstract void delete(@NotNull AnimateDiffResultEntity entity);

    @NotNull
    public abstract AnimateDiffResultPagingSource getPagingSource();
}
