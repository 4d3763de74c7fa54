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
        // Only itemId "1" opens the deeplink directly; any other id, or null data, goes through
        // the model-id check.
        if (selectedProfileData?.itemId == "1") {
            fragment.viewModel.eventLogger.logProfileSelection(false)
            fragment.openDeeplink(deeplink)
        } else {
            fragment.viewModel.eventLogger.logProfileSelection(true)
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                checkAiAvatarWithModelId(deeplink, fragment, entity)
            }
        }
        // The dialog is dismissed and its reference cleared on every path, so the next show starts
        // from null.
        fragment.profileSelectorDialog?.dismissDialog()
        fragment.profileSelectorDialog = null
    }
}
