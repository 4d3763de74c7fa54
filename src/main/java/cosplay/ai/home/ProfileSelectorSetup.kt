/*
 * Fills a profile selector bottom sheet with two entries: the current AI profile as id "0",
 * preselected, and a new profile as id "1". It then shows the sheet with a
 * ProfileSelectionCallback bound to this fragment, deeplink and entity.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import app.resources6.DrawableIds
import app.resources.StringResources

class ProfileSelectorSetup(private val entity: CosplayResultEntity, private val fragment: FeatureDetailFragment, private val deeplink: Deeplink?) : (BottomSheetProfileSelectorDialog) -> Unit {
    override fun invoke(dialog: BottomSheetProfileSelectorDialog) {
        // Thumbnail falls back from the first image url to the first image item
        val data = listOf(
            BottomSheetProfileSelectorData("0", modelId = entity.uploadUrlResponse?.model_id, imageUrl = entity.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0) ?: entity.resultUiData?.content?.getOrNull(0)?.images?.getOrNull(0)?.image_url, text = fragment.getString(StringResources.current_ai_profile), isSelected = true),
            BottomSheetProfileSelectorData("1", imageResourceId = DrawableIds.ic_profile, modelId = null, text = fragment.getString(StringResources.new_profile), isSelected = false)
        )
        // Only the "0" entry carries a model id, taken from the upload response and possibly null.
        // The "1" entry has no model id and shows a drawable instead of an image url.
        dialog.show(ProfileSelectionCallback(fragment, deeplink, entity), data)
    }
}
