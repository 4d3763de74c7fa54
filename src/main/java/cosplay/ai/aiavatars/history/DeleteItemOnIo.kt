package cosplay.ai.aiavatars.history

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception other than cancellation is swallowed, so a failed delete partway through leaves earlier deletions done and
 * reports nothing.
 */
internal suspend fun HistoryViewModel.deleteItemOnIo(deletedItemCorrId: String) {
    try {
        withContext(Dispatchers.IO) {
            deleteItemEverywhere(deletedItemCorrId = deletedItemCorrId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }

}
