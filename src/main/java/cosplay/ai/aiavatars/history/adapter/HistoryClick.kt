/*
 * Wraps a clicked history item, either a plain entry or an animated one, as one click type.
 */
package cosplay.ai.aiavatars.history.adapter

sealed class HistoryClick {
    data class HistoryItemClick(
        val historyAdapterData: HistoryAdapterData?
    ) : HistoryClick()

    data class HistoryVideoItemClick(
        val historyAdapterData: HistoryAnimatedDiffData?
    ) : HistoryClick()
}
