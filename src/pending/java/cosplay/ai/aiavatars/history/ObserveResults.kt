/*
 * While the fragment is STARTED, this watches the activity view model's result state. When the
 * result for the awaited creation arrives, it copies that result's upload arguments into the event
 * provider and navigates to the results screen. sourceRoute holds the correlation id being waited
 * for, and it is cleared after a matching result so that the same result does not lead to a second
 * navigation.
 */
package cosplay.ai.aiavatars.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList

internal suspend fun HistoryFragment.observeResults() {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Null emissions of the state are skipped.
    activityViewModel.cosplayResultState.collect { collectedData ->
      collectedData?.let {
        // Only the result of the creation this screen is waiting for is handled.
        if (it.correlation_id != sourceRoute) return@let
        // These event fields are set before navigating, so events sent later carry this creation's
        // route, gender type, skin type and collection id.
        activityViewModel.eventHelper.eventProvider.route = it.uploadArgument.route
        activityViewModel.eventHelper.eventProvider.genderType =
            it.uploadArgument.genderType
        activityViewModel.eventHelper.eventProvider.skinType =
            it.uploadArgument.skinType
        activityViewModel.eventHelper.eventProvider.collectionId =
            it.uploadArgument.collection_id
        collectedData.resultUiData?.let { resultUiDataList ->
          adapter?.releasePlayers()
          // genCount is the size of imageList converted to text, so a null list gives the text
          // "null". A null purchaseId becomes an empty string.
          navigationListener?.navigate(
              ActionHistoryToResults(
                  ResultNavigationData(
                      resultUiDataList = resultUiDataList,
                      purchaseId = collectedData.purchaseId?.toString() ?: "",
                      productType = collectedData.productType,
                      genCount = collectedData.uploadArgument.imageList?.size.toString(),
                      galbeRioSelectionList =
                          GalbeRioSelectionList(collectedData.uploadArgument.galbeRioSelections),
                      genderType = collectedData.uploadArgument.genderType.orEmpty(),
                      tagText = collectedData.uploadArgument.galbeRioCollection?.tag_text,
                      paywallAsset = collectedData.uploadArgument.galbeRioCollection?.paywall_asset,
                      route = collectedData.uploadArgument.route,
                      title = collectedData.uploadArgument.galbeRioCollection?.title,
                      collectionId = collectedData.uploadArgument.collection_id,
                      resultGroup = collectedData.uploadArgument.galbeRioCollection?.result_group,
                      null,
                      imageListMulti = collectedData.uploadArgument.imageListMulti,
                      share_type = collectedData.uploadArgument.galbeRioCollection?.share_type,
                  ),
              ),
              null,
          )
        }
        // The wait ends even when resultUiData is null, so a matching result without UI data
        // clears sourceRoute without navigating.
        sourceRoute = null
      }
    }
  }
}
