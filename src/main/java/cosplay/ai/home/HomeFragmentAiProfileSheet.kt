/*
 * Builds the callback that fills a profile-selector bottom sheet for an AI cosplay result and
 * routes the user's pick. Entry "0" is the current profile, pre-selected, showing the result's
 * first image URL (or the first image object's URL when that list gives none) and the upload's
 * model id. Entry "1" offers a new profile with a stock icon and no model id.
 */
package cosplay.ai.home

import app.resources.StringResources
import app.resources6.DrawableIds
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun HomeFragment.aiProfileSheetContent(
    entity: CosplayResultEntity,
    deeplink: Deeplink?
): (BottomSheetProfileSelectorDialog) -> Unit = { dialog ->
    val topLayerUrl = entity.uploadUrlResponse?.model_id
    val currentProfile = getString(StringResources.current_ai_profile)
    val newProfile = getString(StringResources.new_profile)
    val imageUrl = entity.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0) ?:
    entity.resultUiData?.content?.getOrNull(0)?.images?.getOrNull(0)?.image_url
    dialog.show({
        // Only id "1" follows the deeplink, and only when one was passed; a null deeplink just
        // logs the pick.
        if (it?.id == "1"){
            viewModel.homeEventHandler.logAiProfileSelected(true)
            deeplink?.let { deeplink -> handleDeeplink(deeplink) }
        }else{
            viewModel.homeEventHandler.logAiProfileSelected(false)
            // Any other id, including a null pick, checks the avatar by model id in a coroutine
            // tied to the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch { checkAiAvatarWithModelId(deeplink, this@aiProfileSheetContent, entity) }
        }
        // Runs after either branch, so the sheet closes and the fragment drops its reference.
        profileSelectorDialog?.dismiss()
        profileSelectorDialog = null
    }, mutableListOf(
        BottomSheetProfileSelectorData(
            id = "0",
            imageUrl = imageUrl,
            modelId = topLayerUrl,
            text = currentProfile,
            isSelected = true
        ),
        BottomSheetProfileSelectorData(
            id = "1",
            imageResourceId = DrawableIds.ic_profile,
            modelId = null,
            text = newProfile,
            isSelected = false
        )
    ))
}
