/*
 * Handles the choice made in the profile selector sheet by switching event tracking off or on to
 * match the chosen route. It then closes the fragment's stored selector dialog and clears it,
 * whichever branch ran.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import kotlinx.coroutines.launch

/**
 * Extracted from [ResultDetailFragmentAll.showAiProfileBottomSheet].
 */
internal class ProfileSelectorCallback(
    private val fragment: ResultDetailFragmentAll,
    private val deeplink: Deeplink,
    private val entity: CosplayResultEntity
) : (BottomSheetProfileSelectorData?) -> Unit {
    override fun invoke(selectedProfileData: BottomSheetProfileSelectorData?) {
        // Only id "1" opens the deeplink directly; any other id, or null data, goes through
        // the model-id check.
        if (selectedProfileData?.id == "1") {
            fragment.viewModel.eventTracker.setTrackingEnabled(false)
            fragment.openDeeplink(deeplink)
        } else {
            fragment.viewModel.eventTracker.setTrackingEnabled(true)
            // The check runs in the view lifecycle scope, so it is cancelled if the fragment's
            // view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.checkAiAvatarWithModelId(deeplink, entity)
            }
        }
        // Dismissal happens right after the launch, so the model-id check may still be running
        // when the dialog closes.
        fragment.profileSelectorDialog?.dismiss()
        fragment.profileSelectorDialog = null
    }
}
