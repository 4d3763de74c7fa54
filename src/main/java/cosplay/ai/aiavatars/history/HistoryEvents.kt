package cosplay.ai.aiavatars.history

import kotlinx.coroutines.flow.filterNotNull

/**
 * Deletes each creation the user confirmed in the options sheet (handed on through the activity's
 * view model), on the server and in every result list.
 */
internal suspend fun collectHistoryEvents(fragment: HistoryFragment) {
    fragment.activityViewModel.deletedItem.filterNotNull().collect { correlationId ->
        fragment.activityViewModel.deletedItem.value = null
        fragment.historyViewModel.deleteItemOnIo(correlationId)
    }
}
