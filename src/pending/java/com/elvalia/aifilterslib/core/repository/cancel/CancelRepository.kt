package com.elvalia.aifilterslib.core.repository.cancel

import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelResult as RemoteCancelResult
import events.EraserEvent

internal class CancelRepository(
    private val cancelRemoteDataSource: CancelRemoteDataSource
) {

    suspend fun cancel(): CancelResult {
        return when (val result = cancelRemoteDataSource.cancel()) {
            is RemoteCancelResult.Success -> {
                CancelResult.CancelResultSuccess
            }
            is RemoteCancelResult.Failed -> {
                // The failure is reported as a debug event before the error is rethrown, so it is
                // logged even if the caller handles the exception.
                eraserCore.emitEvent(EraserEvent.DebugEvent("Cancel generation failed ${result.error.message}"))
                // Unlike other repositories here, a failed cancel is thrown rather than returned
                // as a result.
                throw result.error
            }
        }
    }
}
