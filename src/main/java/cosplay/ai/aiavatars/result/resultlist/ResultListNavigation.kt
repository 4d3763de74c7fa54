package cosplay.ai.aiavatars.result.resultlist

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources4.ViewIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultClickEvent
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultDownloadAllData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import cosplay.ai.common.data.FlowType
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.launch

/*
 * The result list's ways out, on the Directions' companion: home, a new pack of the same flow
 * (the step-two, skin or gender start), the upload, the paywall and one result's detail.
 */
fun ResultListFragmentDirections.Companion.actionResultToHomeNav(): NavDirections =
    ActionOnlyNavDirections(ViewIds.action_result_to_home_nav)

fun ResultListFragmentDirections.Companion.actionResultToSampleNav(path: String, collection: String?, usageState: String?, flowType: String?) =
    ResultListFragmentDirections.ActionResultToStepsRemained(path, collection, usageState, flowType)

fun ResultListFragmentDirections.Companion.actionResultToSkinSampleNav(path: String, collection: String?, usageState: String?, flowType: String?) =
    ResultListFragmentDirections.ActionResultToSelectSkin(path, collection, usageState, flowType)

fun ResultListFragmentDirections.Companion.actionResultToGenderSampleNav(path: String, collection: String?, usageState: String?, flowType: String?) =
    ResultListFragmentDirections.ActionResultToSelectGender(path, collection, usageState, flowType)

fun ResultListFragmentDirections.Companion.actionResultToUploadNav(uploadArg: UploadBaseArg?) =
    ResultListFragmentDirections.ActionResultToUploadNav(uploadArg)

fun ResultListFragmentDirections.Companion.actionFragmentResultToPaywall(fragmentRequest: PaywallManagerFragmentRequest) =
    ResultListFragmentDirections.ActionFragmentResultToPaywall(fragmentRequest)

fun ResultListFragmentDirections.Companion.actionFragmentResultToFragmentDetail(): NavDirections =
    ActionOnlyNavDirections(ViewIds.action_fragment_result_to_fragment_detail)

/** Leaving the list for home ends its flow: a save-all still running stops. */
internal fun ResultListFragment.finishFlow() = viewModel.cancelDownload()

/**
 * The list's taps: an image opens the detail at its place in the results, its share button shares
 * it, the save-all row saves every image, the promoted block offers the AI-profile sheet.
 */
internal fun ResultListFragment.onItemClicked(item: Any) {
    when (item) {
        is ResultClickEvent.OpenDetail -> {
            viewModel.pageIndex = viewModel.items.indexOfFirst { it.url == item.itemData.url }.coerceAtLeast(0)
            navigateTo(ResultListFragmentDirections.actionFragmentResultToFragmentDetail())
        }

        is ResultClickEvent.Share -> viewLifecycleOwner.lifecycleScope.launch { shareItemClicked(this@onItemClicked, item.itemData) }

        // The promoted block: more of its collection from this pack's AI profile (or a new one).
        is ResultPromotedData -> viewLifecycleOwner.lifecycleScope.launch {
            checkAiAvatarContinueAsync(item.galbeRioPromotion?.collection ?: "", "STANDARD", FlowType.GENDER_SAMPLE.flowName)
        }

        is ResultDownloadAllData -> {
            binding?.loadingLayout?.show()
            viewModel.downloadAllImage(requireActivity())
        }
    }
}
