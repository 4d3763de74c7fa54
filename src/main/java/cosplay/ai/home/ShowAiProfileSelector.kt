/*
 * Replaces any open profile selector bottom sheet with a new one configured for the given result
 * and deeplink, after logging an "aiProfileOpen" event.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog

fun showAiProfileSelector(
    fragment: HomeFragment,
    deeplink: Deeplink?,
    entity: CosplayResultEntity
) {
    fragment.viewModel.homeEventHandler.eventLogger.logEvent(null, "aiProfileOpen")
    // The old dialog is dismissed and cleared first, so a previous sheet is not left showing
    // behind the new one.
    fragment.profileSelectorDialog?.dismiss()
    fragment.profileSelectorDialog = null
    fragment.profileSelectorDialog =
        BottomSheetProfileSelectorDialog(fragment.requireContext())
    val bottomSheeetProfileSelectorListener =
        fragment.aiProfileSheetContent(entity, deeplink)
    // The listener comes from the fragment's aiProfileSheetContent for this entity and deeplink.
    fragment.profileSelectorDialog?.configure(bottomSheeetProfileSelectorListener)
}
