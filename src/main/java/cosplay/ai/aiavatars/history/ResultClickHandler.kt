/*
 * Routes clicks from the history list. Wrapped item clicks open the options bottom sheet, and bare
 * item data opens that item directly.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.aiavatars.history.adapter.HistoryClick

internal class ResultClickHandler(private val fragment: HistoryFragment) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    // Any other click payload is ignored.
    when (p1) {
      is HistoryClick.HistoryItemClick -> {
        val data = p1.historyAdapterData
        // A still-image item counts as having a result when its resultUiData is present, and that
        // decides whether the sheet offers details.
        fragment.showBottomSheet(data?.resultUiData != null, data?.correlation_id, data)
      }
      is HistoryClick.HistoryVideoItemClick -> {
        val videoData = p1.historyAdapterData
        // A video item counts as finished if either its generation result data or its result UI
        // data is set.
        fragment.showBottomSheet(
            videoData?.zalreRioGenerationResultData != null ||
                videoData?.resultUiData != null,
            videoData?.correlation_id,
            videoData,
        )
      }
      is HistoryAnimatedDiffData -> fragment.openAnimatedItem(p1)
      is HistoryAdapterData -> fragment.openHistoryItem(p1)
      else -> Unit
    }
  }
}
