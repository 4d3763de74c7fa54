package app.results.db;

import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.j1_2;

import org.jetbrains.annotations.NotNull;

/**
 * Every method except observeAll and getQueryHelper takes a Continuation and returns Object, the
 * compiled form of a Kotlin suspend function. They are meant to be called from coroutines.
 */
public interface FluxVideoResultDao {

    @NotNull
    j1_2 observeAll();

    Object getAll(@NotNull Continuation<? super List<FluxVideoResultEntity>> continuation);

    Object insert(@NotNull FluxVideoResultEntity item, @NotNull Continuation<? super Unit> continuation);

    Object findByInvoiceToken(String purchaseId, @NotNull Continuation<? super FluxVideoResultEntity> continuation);

    Object findByCorrelationId(String correlationId, @NotNull Continuation<? super FluxVideoResultEntity> continuation);

    Object update(@NotNull FluxVideoResultEntity item, @NotNull Continuation<? super Unit> continuation);

    Object delete(@NotNull FluxVideoResultEntity item, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    FluxVideoResultPagingSource getQueryHelper();
}
