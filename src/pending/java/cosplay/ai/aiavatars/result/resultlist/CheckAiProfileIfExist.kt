package cosplay.ai.aiavatars.result.resultlist

import android.os.Handler
import android.os.Looper
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import kotlin.collections.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Every path ends in showResultList or openCropPage. The profile selector is offered only when a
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
            .getResults()
            .first()
            ?.let { c0_2.T(it) }
            ?.firstOrNull { item ->
                // only results that have a model and were started less than 14 days ago
                item.uploadUrlResponse?.model_id != null &&
                        item.resultUiData != null &&
                        item.startTime != null &&
                        (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - item.startTime) < 14)
            }

    }

    // A null item means no qualifying result, so the plain result list is shown.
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
            ).also { profileSelectorDialog = it }.configure(object : BottomSheetProfileSelectorDialog.Listener {
                override fun onProfileSelected(selectedProfile: PPEditingProfileItem) {

                    // Posting defers the dialog swap until after the selection callback has
                    // returned.
                    Handler(Looper.getMainLooper()).post {
                        profileSelectorDialog?.dismiss()
                        profileSelectorDialog = null

                        BottomSheetIsAiProfileMergeLocal(
                            requireContext()
                        ).configure {
                            onMerge {
                                // toBitmap can yield null. In that case the crop page is skipped
                                // and the result list is shown instead.
                                val bitmap = item.resultUiData?.toBitmap()

                                if (bitmap != null) {
                                    // Navigation to the crop page is forced onto Main from the
                                    // merge callback.
                                    withContext(Dispatchers.Main) {
                                        openCropPage(
                                            sourcePicturePath = path,
                                            cloudImageUrl = collection,
                                            profileType = usage_state,
                                            resultUiData = bitmap,
                                            modelId = item.uploadUrlResponse?.model_id,
                                            selectedService = 1,
                                            selfId = flow_id,
                                            aiProfile = selectedProfile
                                        )
                                    }
                                } else {
                                    showResultList(
                                        sourcePicturePath = path,
                                        cloudImageUrl = collection,
                                        profileType = usage_state,
                                        selfId = flow_id
                                    )
                                }
                            }
                            onFlow {
                                showResultList(
                                    sourcePicturePath = path,
                                    profileType = usage_state,
                                    selfId = flow_id,
                                    cloudImageUrl = collection
                                )
                            }
                        }
                    }
                }

                override fun onFlow() {

                    showResultList(
                        sourcePicturePath = path,
                        profileType = usage_state,
                        selfId = flow_id,
                        cloudImageUrl = collection
                    )
                }
            })

        }
    } else {

        withContext(Dispatchers.Main) {
            showResultList(
                sourcePicturePath = path,
                profileType = usage_state,
                selfId = flow_id,
                cloudImageUrl = collection
            )
        }
    }
}
