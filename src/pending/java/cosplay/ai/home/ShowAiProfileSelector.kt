package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog

fun showAiProfileSelector(
    fragment: HomeFragment,
    deeplink: Deeplink?,
    entity: CosplayResultEntity
) {
    fragment.getHomeViewModel().homeEventHandler.userEventData.logEvent(null, "aiProfileOpen")
    // Dismiss and drop any earlier sheet first, so that only one selector is ever shown.
    fragment.bottomSheetProfileSelector?.dismiss()
    fragment.bottomSheetProfileSelector = null
    fragment.bottomSheetProfileSelector =
        BottomSheetProfileSelectorDialog(fragment.requireContext())
    val bottomSheeetProfileSelectorListener =
        AiProfileBottomSheetListener(entity, fragment, deeplink)
    fragment.bottomSheetProfileSelector?.configure(bottomSheeetProfileSelectorListener)
}
