/*
 * Removes a history item from all four stored result kinds (cosplay, animate-diff, AI video, flux
 * video) by matching its correlation id. Each pass loads every stored result of one kind, sends a
 * cancel request with that kind's operation type, then deletes each match. There is no early exit,
 * so every duplicate is removed.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.usecase.CancelUseCase

internal suspend fun HistoryViewModel.deleteItemEverywhere(deletedItemCorrId: String) {
    cosplayResultRepository.getAllCosplayResults().forEach {
        if (it.correlation_id == deletedItemCorrId) {
            // The route picks the operation type sent with the cancel request; any route other
            // than galbeRioRoop or wellaRia counts as "cosplay".
            val operationType = if (it.uploadArgument.route == "galbeRioRoop") {
                "face-swap-image"
            } else if (it.uploadArgument.route == "wellaRia") {
                "ai-mix"
            } else {
                "cosplay"
            }
            // deletedItemCorrId is a non-null String, so any match has a non-null correlation_id,
            // and the cancel always runs before the delete.
            it.correlation_id?.let { exciteId ->
                cancelUseCase.execute(CancelUseCase.Param(exciteId, operationType))
            }
            // If execute throws, this delete and all later passes are skipped, because nothing
            // here catches the error.
            cosplayResultRepository.deleteCosplayResult(it)
        }
    }
    cosplayResultRepository.getAllAnimateDiffResults().forEach {
        if (it.correlation_id == deletedItemCorrId) {
            it.correlation_id?.let { exciteId ->
                cancelUseCase.execute(CancelUseCase.Param(exciteId, "animate-diff"))
            }
            cosplayResultRepository.deleteAnimateDiffResult(it)
        }
    }
    cosplayResultRepository.getAllAiVideoResults().forEach {
        if (it.correlation_id == deletedItemCorrId) {
            it.correlation_id?.let { exciteId ->
                cancelUseCase.execute(CancelUseCase.Param(exciteId, "ai-mix-video"))
            }
            cosplayResultRepository.deleteAiVideoResult(it)
        }
    }
    // Flux video results are cancelled as "img2vid", the same type the pending flux check uses.
    cosplayResultRepository.getAllFluxVideoResults().forEach {
        if (it.correlation_id == deletedItemCorrId) {
            it.correlation_id?.let { exciteId ->
                cancelUseCase.execute(CancelUseCase.Param(exciteId, "img2vid"))
            }
            cosplayResultRepository.deleteFluxVideoResult(it)
        }
    }
}
