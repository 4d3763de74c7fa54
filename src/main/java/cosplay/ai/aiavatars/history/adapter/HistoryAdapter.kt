/*
 * Builds a row adapter from three row delegates, sharing one click callback, and can free the
 * video players held by animated items nested inside horizontal-list rows.
 */
package cosplay.ai.aiavatars.history.adapter

import ui.adapter.RowAdapter


import cosplay.ai.aiavatars.history.adapter.horizontal.HistoryHorizontalVideoListData
import cosplay.ai.aiavatars.history.adapter.horizontal.HistoryHorizontalVideoListRow

import historyadapter.HistorySectionDelegate

class HistoryAdapter(
    val onItemClick: ((Any) -> Unit),
) : RowAdapter(
    onItemClick,
    listOf(
        HistoryRow(),
        HistorySectionDelegate(),
        HistoryHorizontalVideoListRow()
    )
) {

    /**
     * Walks the current list and, for each horizontal-list row, stops and releases every animated
     * item's player. An exception inside one row's list is swallowed, so the remaining rows are
     * still processed.
     */
    fun releasePlayers() {
        currentList.forEach {
            if (it is HistoryHorizontalVideoListData) {
                try {
                    it.horizontalList?.forEach {
                        when (it) {
                            is HistoryAnimatedDiffData -> {
                                it.player?.stop()
                                it.player?.release()
                                // Clearing the field stops a later pass or a bound view from
                                // touching a released player.
                                it.player = null
                            }
                        }
                    }
                } catch (_: Exception) {

                }

            }
        }
    }
}
