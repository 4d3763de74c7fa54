package cosplay.ai.aiavatars.result.resultlist

import android.os.Handler
import android.os.Looper
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Every path ends in the profile selector or a new flow (navigateToSampleFlow). The selector is offered only when a
 * recent result with a model exists.
 */
internal suspend fun ResultListFragment.checkAiProfileifExist(
    path: String,
    collection: String,
    usage_state: String,
    flow_id: String
) {
    // The repository is read on IO. first() takes only the current emission and stops collecting.
    val item = withContext(Dispatchers.IO) {
        // toDays truncates, so a result started 13.9 days ago counts as 13 and qualifies, while
        // one started 14.0 days ago does not.
        viewModel
            .cosplayResultRepository
            .observeCosplayResults()
            .first()
            ?.let { it.toList() }
            ?.firstOrNull { item ->
                // only results that have a model and were started less than 14 days ago
                item.uploadUrlResponse?.model_id != null &&
                        item.resultUiData != null &&
                        item.startTime != null &&
                        (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - item.startTime!!) < 14)
            }

    }

    // A null item means no qualifying result, so a new flow starts.
    if (item != null) {

        withContext(Dispatchers.Main) {

            viewModel.eventTracker.logEvent(
                "aiProfileOpen"
            )

            // Any open selector is dismissed and cleared before a new one is built, so only one is
            // referenced at a time.
            profileSelectorDialog?.dismiss()
            profileSelectorDialog = null

            BottomSheetProfileSelectorDialog(
                requireContext()
            ).also { profileSelectorDialog = it }.configure(AiProfileBottomSheetConfigurer(item, this@checkAiProfileifExist, path, collection, usage_state, flow_id))

        }
    } else {

        withContext(Dispatchers.Main) {
            navigateToSampleFlow(
                path = path,
                collectionName = usage_state,
                flowRef = flow_id,
                collectionId = collection
            )
        }
    }
}
