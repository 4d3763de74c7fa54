package cosplay.ai.home

import androidx.lifecycle.lifecycleScope
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import kotlinx.coroutines.launch

class ProfileSelectionCallback(private val fragment: FeatureDetailFragment, private val deeplink: Deeplink?, private val entity: CosplayResultEntity) : (BottomSheetProfileSelectorData?) -> Unit {
    override fun invoke(profile: BottomSheetProfileSelectorData?) {
        // "1" is the "new profile" entry; anything else reuses the current AI profile
        if (profile?.id == "1") {
            // A true isNew marks a fresh profile, and the deeplink is then handled from the
            // start.
            fragment.viewModel.homeEventHandler.logAiProfileSelected(true)
            fragment.handleDeeplink(deeplink)
        } else {
            fragment.viewModel.homeEventHandler.logAiProfileSelected(false)
            // Launched on the view lifecycle so the check is cancelled if the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                CheckAiAvatarWithModelIdCoroutine(deeplink, fragment, entity).run()
            }
        }
        // The dialog is dismissed and its reference dropped on every pick, including a null one.
        fragment.profileSelectorDialog?.dismiss()
        fragment.profileSelectorDialog = null
    }
}
