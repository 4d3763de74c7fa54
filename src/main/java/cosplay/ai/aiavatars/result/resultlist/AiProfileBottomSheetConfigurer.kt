/*
 * Builds a two-entry profile picker and shows it in the bottom sheet it is invoked with. The first
 * entry is the result's current profile and is preselected. The second entry starts a new profile.
 * The choice goes to an AiProfileSelectedCallback, which gets the same routing values and entity.
 */
package cosplay.ai.aiavatars.result.resultlist

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import app.resources6.DrawableIds
import app.resources.StringResources

class AiProfileBottomSheetConfigurer(
    private val entity: CosplayResultEntity,
    private val fragment: ResultListFragment,
    private val path: String,
    private val collection: String,
    private val usageState: String,
    private val flowId: String,
) : (BottomSheetProfileSelectorDialog) -> Unit {
    override fun invoke(bottomSheetProfileSelectorDialog: BottomSheetProfileSelectorDialog) {
        val selectedProfileModelId = entity.uploadUrlResponse?.model_id
        // The preview image is taken from the first content item's image_urls list, falling back
        // to its images list. If both are missing, imageUrl stays null.
        val existingProfile = BottomSheetProfileSelectorData(
            id = "0",
            imageUrl = entity.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0)
                ?: entity.resultUiData?.content?.getOrNull(0)?.images?.getOrNull(0)
                    ?.image_url,
            modelId = selectedProfileModelId,
            text = fragment.getString(StringResources.current_ai_profile),
            isSelected = true
        )

        // AiProfileSelectedCallback treats id "1" as this new-profile entry. Any other id counts
        // as the existing profile.
        val newProfile = BottomSheetProfileSelectorData(
            id = "1",
            imageResourceId = DrawableIds.ic_profile,
            modelId = null,
            text = fragment.getString(StringResources.new_profile),
            isSelected = false
        )

        bottomSheetProfileSelectorDialog.show(
            callback = AiProfileSelectedCallback(
                fragment = fragment,
                path = path,
                collection = collection,
                usageState = usageState,
                flowId = flowId,
                entity = entity
            ),
            inputList = listOf(existingProfile, newProfile)
        )
    }
}
