/*
 * Publishes each combined video history list to the view model's animateDiffState as a fresh copy.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData

internal class VideoListConsumer(private val model: HistoryViewModel) {
    suspend fun invoke(value: MutableList<HistoryAnimatedDiffData>) {
        model.animateDiffState.value = value.toMutableList()
    }
}
