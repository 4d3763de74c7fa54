/*
 * Handles a pick from the grid bottom sheet. When the picked item has a deeplink, it stores that
 * deeplink's collection on the tracker, logs "promotionSelected" and continues the launch check. A
 * null pick, or an item without a deeplink, does nothing.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridSelectorData
import kotlinx.coroutines.launch

/**
 * Extracted from [ResultDetailFragmentAll.showAiProfileBottomSheet].
 */
internal class ShowAiProfileBottomSheetCallback(
    private val fragment: ResultDetailFragmentAll
) : (BottomSheetGridSelectorData?) -> Unit {
    override fun invoke(data: BottomSheetGridSelectorData?) {
        data?.bottomSheetGridItemUIData?.deeplink?.let {
            fragment.viewModel.eventTracker.userEventData.collection = it.collection
            val eventLogger = fragment.viewModel.eventTracker
            val bundle = Bundle()
            // srcCollection is added only when collectionName is non-null; otherwise an empty
            // bundle is logged.
            fragment.viewModel.collectionName?.let { b ->
                bundle.putString("srcCollection", b)
            }
            eventLogger.userEventData.logEvent(bundle, "promotionSelected")
            // The launch is skipped when binding is null, but the event above has already been
            // logged.
            if (fragment.binding != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.checkAiAvatarContinueLaunch(it)
                }
            }
        }
    }
}
