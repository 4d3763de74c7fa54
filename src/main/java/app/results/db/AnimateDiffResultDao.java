package app.results.db;

import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AnimateDiffResultDao {

    @NotNull
    public abstract Flow<java.util.List<AnimateDiffResultEntity>> observeAll();

    @NotNull
    public abstract ArrayList<AnimateDiffResultEntity> getAll();

    public abstract void insert(@NotNull AnimateDiffResultEntity entity);

    /**
     * Looks the row up by its correlation id (the implementation's query), not by purchaseId.
     */
    public abstract AnimateDiffResultEntity findById(String correlationId);

    /**
     * Despite its name, the implementation looks the row up by invoice token.
     */
    public abstract AnimateDiffResultEntity findByCorrelationId(String invoiceToken);

    public abstract void update(@NotNull AnimateDiffResultEntity entity);

    public abstract void delete(@NotNull AnimateDiffResultEntity entity);

    @NotNull
    public abstract AnimateDiffResultPagingSource getPagingSource();
}
