/*
 * Drives the upload screen's wait for a generation result by collecting the view model's
 * correlation-id responses while the fragment is at least STARTED. A Success switches the progress
 * views to a done state and pauses for a second. It then either calls handleBackNavigation for the
 * animateDiff route, or packs the current job and result values into a ResultNavigationData,
 * stores it in the shared view model and navigates to the home graph. Error and Loading responses
 * wait a minute, refresh the remaining-time display and call checkResults again with the same
 * correlation id, so polling continues through this loop.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.delay
import app.navigation.NavigationResult

internal suspend fun UploadFragment.observeResultPolling(
) {
    // Collection, including any pending delay, is cancelled when the lifecycle falls below STARTED
    // and restarted from the beginning when it returns.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.correlationIdState.collect { response ->
            if (response == null) return@collect

            when (response) {
                is NetworkResponse.Success -> {
                    // İşlem başarılı, tamamlandı görünümünü göster
                    binding?.apply {
                        processText.hide()
                        processText2.hide()
                        circleProgressBar.hide()
                        doneIc.show()
                        processExp.text =
                            getString(app.resources.StringResources.created)
                    }

                    // Keeps the done state visible for one second before leaving the screen.
                    // Because the wait runs inside the collector, later responses are not handled
                    // until it ends.
                    delay(1000)

                    // A null job or a null route falls through to the result navigation below.
                    if (viewModel.jobIdFlow.value?.route == "animateDiff") {
                        handleBackNavigation()
                    } else {
                        var navigationResult =
                            sharedViewModel.navigationResult

                        val resultData = viewModel.resultUrlFlow.value?.resultUiData

                        // A missing purchase id becomes an empty string: purchaseId 42 gives "42",
                        // and null gives "".
                        var purchId =
                            viewModel.resultUrlFlow.value?.purchaseId?.toString() ?: ""

                        var productType =
                            viewModel.jobIdFlow.value?.productType
                        // The image count is carried as a string in the navigation data.
                        val imageCount = getImageCount().toString()

                        val galbeRioSelectionList =
                            GalbeRioSelectionList(viewModel.jobIdFlow.value?.galbeRioSelections)

                        var gendertype = viewModel.jobIdFlow.value?.genderType ?: ""
                        val tag_text =
                            viewModel.jobIdFlow.value?.galbeRioCollection?.tag_text
                        val paywall_asset =
                            viewModel.jobIdFlow.value?.galbeRioCollection?.paywall_asset
                        val route =
                            viewModel.jobIdFlow.value?.route
                        val title = viewModel.jobIdFlow.value?.galbeRioCollection?.title
                        val collection_id = viewModel.jobIdFlow.value?.collection_id
                        val result_group =
                            viewModel.jobIdFlow.value?.galbeRioCollection?.result_group

                        val zalreRioGenerationResultData =
                            viewModel.resultUrlFlow.value?.zalreRioGenerationResultData
                        val imageMulti=viewModel.jobIdFlow.value?.imageListMulti
                        val share_type=viewModel.jobIdFlow.value?.galbeRioCollection?.share_type

                        val resultNavigationData = ResultNavigationData(
                            resultArg = resultData,
                            packNum = purchId,
                            packType = productType,
                            photoCnt = imageCount,
                            selections = galbeRioSelectionList,
                            genderType = gendertype,
                            tagText = tag_text,
                            customPaywallImage = paywall_asset,
                            pathType = route,
                            title = title,
                            collection_id = collection_id,
                            result_group = result_group,
                            zalreRioGenerationResultData = zalreRioGenerationResultData,
                            imageListMulti = imageMulti,
                            shareType=share_type
                        )
                        // The payload is written to the shared view model before the navigate
                        // call, so it is already in place when navigation starts.
                        navigationResult.value =
                            NavigationResult.UploadToResult(resultNavigationData)

                        val navDirections = ActionOnlyNavDirections(ResourceIds.action_upload_to_home_nav)
                        activityCallbacks?.navigate(navDirections, null)
                        showLoading()
                    }
                }

                is NetworkResponse.Error, is NetworkResponse.Loading -> {
                    // Bir dakika bekle, ardından sonuçları tekrar kontrol et
                    delay(60_000)

                    // Runs only after the one-minute wait, so each Error or Loading response leads
                    // to one new checkResults call a minute later. That call uses the correlation
                    // id from the fragment's navigation arguments.
                    updateRemainingTime()
                    viewModel.checkResults(
                        requireActivity().application.getSafePackageName(),
                        UploadFragmentArgs.fromBundle(requireArguments()).correlationId
                    )
                }
            }
        }
    }

}
