/*
 * Asks the remote data source to cancel a generation. Success maps to a shared success instance,
 * and failure is logged and then thrown.
 */
package com.elvalia.aifilterslib.core.repository.cancel

import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.cancel.CancelResult as RemoteCancelResult
import logging3.AlreRixErrorLogger
import logging3.EraserEvent

internal class CancelRepository(
    private val cancelRemoteDataSource: CancelRemoteDataSource,
    private val eraserCore: AlreRixErrorLogger
) {

    suspend fun cancel(): CancelResult {
        return when (val result = cancelRemoteDataSource.cancel()) {
            is RemoteCancelResult.Success -> {
                CancelResult.CancelResultSuccess.INSTANCE
            }
            is RemoteCancelResult.Failed -> {
                // The failure is logged as a debug event and then rethrown, so callers receive the
                // remote error as an exception rather than a failed result.
                eraserCore.log(EraserEvent.DebugEvent("Cancel generation failed ${result.error.message}"))
                throw result.error
            }
        }
    }
}
