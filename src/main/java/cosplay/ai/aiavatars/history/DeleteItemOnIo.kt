package cosplay.ai.aiavatars.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception is swallowed, so a failed delete partway through leaves earlier deletions done and
 * reports nothing.
 */
internal suspend fun HistoryViewModel.deleteItemOnIo(deletedItemCorrId: String) {
    try {
        withContext(Dispatchers.IO) {
            deleteItemEverywhere(deletedItemCorrId = deletedItemCorrId)
        }
    } catch (_: Exception) {
    }

}
