/*
 * Acts on the picked profile. Id "1" turns event tracking off and navigates to the sample flow.
 * Any other id, or a null selection, turns tracking on and re-checks the avatar for the entity's
 * model.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import kotlinx.coroutines.launch

class AiProfileSelectedCallback(
    private val fragment: ResultListFragment,
    private val path: String,
    private val collection: String,
    private val usageState: String,
    private val flowId: String,
    private val entity: CosplayResultEntity,
) : (BottomSheetProfileSelectorData?) -> Unit {
    override fun invoke(selected: BottomSheetProfileSelectorData?) {
        if (selected?.id == "1") {
            // New Profile
            fragment.viewModel.eventTracker.setTrackingEnabled(false)
            fragment.navigateToSampleFlow(path, collection, usageState, flowId)
        } else {
            // Selected Existing Profile
            fragment.viewModel.eventTracker.setTrackingEnabled(true)
            // The launch is bound to the view lifecycle, so the check is cancelled if the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.checkAiAvatarWithModelId(usageState, path, collection, entity)
            }
        }

        // This runs after either branch. Nulling the field leaves the fragment no stale dialog
        // reference.
        fragment.profileSelectorDialog?.dismiss()
        fragment.profileSelectorDialog = null
    }
}
