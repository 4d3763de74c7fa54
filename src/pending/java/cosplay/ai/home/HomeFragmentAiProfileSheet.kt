package cosplay.ai.home

import app.resources.StringResources
import app.resources6.DrawableIds
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog

/**
 * Builds the sheet callback; the current profile always shows as item "0" and selected, a new
 * profile as item "1".
 */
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
        // A null selection falls to the else branch and is treated as keeping the current profile.
        if (it?.itemId == "1"){
            viewModel.eventTracker.trackAiProfileSelected(false)
            // With no deeplink, choosing a new profile only logs the choice and closes the sheet.
            deeplink?.let { deeplink -> handleDeeplink(deeplink) }
        }else{
            viewModel.eventTracker.trackAiProfileSelected(true)
            checkAiAvatarWithModelId(deeplink, entity)
        }
        // Clearing the field after dismiss lets a later sheet be shown fresh.
        profileSelectorDialog?.dismiss()
        profileSelectorDialog = null
    }, mutableListOf(
        BottomSheetProfileSelectorData(
            itemId = "0",
            bottomLayerUrl = imageUrl,
            topLayerUrl = topLayerUrl,
            displayName = currentProfile,
            isSelected = true
        ),
        BottomSheetProfileSelectorData(
            itemId = "1",
            topLayer = DrawableIds.ic_profile,
            topLayerUrl = null,
            displayName = newProfile,
            isSelected = false
        )
    ))
}
