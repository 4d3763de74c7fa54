/*
 * Acts as a function that takes a profile selector sheet, builds its rows from the stored result
 * entity and then opens it. The current-profile image comes from the first content item: its first
 * image_urls entry is preferred, then the first images entry's image_url. If both are missing,
 * that row has no image URL. The model id comes from the upload response. The callback is built
 * from the same fragment, deeplink and entity that were given to this configurer.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import app.resources6.DrawableIds
import app.resources.StringResources

/**
 * Fills the profile selector sheet with two fixed entries, "0" for the current result and "1" for
 * a new profile, and binds them to a ProfileSelectorCallback.
 */
internal class AiProfileSheetConfigurer(
    private val entity: CosplayResultEntity,
    private val fragment: ResultDetailFragmentAll,
    private val deeplink: Deeplink,
) : (BottomSheetProfileSelectorDialog) -> Unit {
    override fun invoke(sheet: BottomSheetProfileSelectorDialog) {
        val data = buildList {
            add(
                BottomSheetProfileSelectorData(
                    id = "0",
                    imageUrl = entity.resultUiData?.content?.getOrNull(0)?.image_urls?.getOrNull(0)
                        ?: entity.resultUiData?.content?.getOrNull(0)?.images?.getOrNull(0)?.image_url,
                    modelId = entity.uploadUrlResponse?.model_id,
                    text = fragment.getString(StringResources.current_ai_profile),
                    isSelected = true
                )
            )

            // The new-profile row shows a local drawable instead of a URL and carries no model id,
            // so it is not tied to the current upload.
            add(
                BottomSheetProfileSelectorData(
                    id = "1",
                    imageResourceId = DrawableIds.ic_profile,
                    modelId = null,
                    text = fragment.getString(StringResources.new_profile),
                    isSelected = false
                )
            )
        }
        // List order keeps the selected current profile first and the new-profile option second.
        sheet.show(ProfileSelectorCallback(fragment, deeplink, entity), data)
    }
}
