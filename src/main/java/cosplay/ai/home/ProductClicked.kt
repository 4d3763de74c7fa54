/*
 * Handles a tap on an item in the home detail grid. It matches the item's runtime type against
 * four grid data classes, records the item's section and deeplink on the fragment's view model and
 * event logger, and then picks a destination. Deeplinks whose path is not one of five listed paths
 * open the AI effect editor through the fragment's navigation listener, except that a pro item
 * opens the paywall unless the pro state flow is true. The five listed paths clear the selected id
 * and then, depending on isCollectionEnabled, either hand the deeplink to the fragment or only
 * select its collection.
 */
package cosplay.ai.home

import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.core.event.UserEventData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.Home4GridSquareData
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType

/**
 * Implemented as a function object of type (Any) -> Unit, so an instance can be passed wherever a
 * click callback taking any item is expected. It keeps the fragment so it can reach that
 * fragment's view model, navigation listener and helper methods.
 */
class ProductClicked(
    private val fragment: FeatureDetailFragment
): (Any) -> Unit {

    /**
     * The type checks run in order, and the first match wins. An item of any other type falls
     * through every branch and has no effect.
     */
    override fun invoke(item: Any) {

        if (item is Home4GridData) {


            // The section is stored before the path check, so it is set for every matched item
            // whichever branch follows.
            fragment.viewModel.section = item.section

            val deeplink = item.deeplink

            // A null deeplink makes every comparison true, because null != "aiAvatar" and so on.
            // An item without a deeplink therefore takes this branch, with a null id and a null
            // path.
            if(deeplink?.path != "aiAvatar" && (deeplink?.path != "galbeRioRoop") && (deeplink?.path != "wellaRia") && (deeplink?.path != "flux") && (deeplink?.path != "zalreRio")) {
                // The request below reads selectedId back from the view model, so it must be
                // written first. A null id becomes an empty string in the request.
                fragment.viewModel.selectedId = deeplink?.id
                fragment.viewModel.selectedPath = deeplink?.path

                // The logger's page path and collection are updated before
                // logSectionDetailItemSelected is called, so they are already in place when that
                // call runs.
                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection
                fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                    deeplink?.id, fragment.sectionData?.category
                )
                // The item ids become a one-element list holding the deeplink id, or an empty list
                // when the deeplink or its id is null, so this field is never null afterwards.
                fragment.viewModel.homeEventHandler.eventLogger.itemIds = deeplink?.id?.let { listOf(it) }
                    ?: emptyList()
                val isPro = item.isPro

                // The comparison == true treats a null pro state as false. For example, isPro true
                // with a null value skips this branch, then fails the !isPro check and opens the
                // paywall.
                if (isPro && fragment.viewModel.proStateFlow.value == true) {
                    val fragmentRequest =
                        AiEffectContainerFragmentRequest(
                            "REQUEST_KEY_OPEN_AI_EFFECT",
                            fragment.viewModel.selectedId ?: ""
                        )

                    // The navigation result is built from the request. If navigationListener is
                    // null, the safe call skips navigation and nothing else happens.
                    val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                    fragment.navigationListener?.navigate(fragmentCreateResult, null)
                } else {
                    // Reached when the item is not pro, or when it is pro without an active pro
                    // state. Only the first case opens the editor.
                    if (!isPro) {
                        // In this grid type the galleryOpen event is logged only on the non-pro
                        // path. The pro path with an active pro state navigates without it.
                        UserEventData.logEvent(null, "galleryOpen")
                        val fragmentRequest =
                            AiEffectContainerFragmentRequest(
                                "REQUEST_KEY_OPEN_AI_EFFECT",
                                fragment.viewModel.selectedId ?: ""
                            )

                        val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                        fragment.navigationListener?.navigate(
                            fragmentCreateResult,
                            null
                        )
                    } else {
                        // The paywall path type is mapped from the deeplink path. The origin marks
                        // the paywall as opened from a home detail item.
                        fragment.openPaywall(
                            PaywallOrigin.HOME_DETAIL_ITEM,
                            PaywallPathType.mapFromPath(deeplink?.path)
                        )
                    }
                }
            }
            else{
                // For the five listed paths the selected id is cleared, while selectedPath is not
                // written and keeps whatever value it had before.
                fragment.viewModel.selectedId = null
                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection

                // isCollectionEnabled decides between logging and acting on the deeplink now, or
                // only passing the collection to the view model.
                if (fragment.viewModel.isCollectionEnabled) {
                    fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(deeplink?.id, fragment.sectionData?.category)
                    // Unlike the other branch, the item ids here hold the deeplink's collection
                    // rather than its id, or an empty list when there is no collection.
                    fragment.viewModel.homeEventHandler.eventLogger.itemIds = deeplink?.collection?.let { listOf(it) } ?: emptyList()

                    // In this branch the deeplink cannot be null, since its path matched one of
                    // the listed strings. aiAvatar goes through checkModelIdifExist, and the other
                    // four paths go through handleDeeplink.
                    if (deeplink?.path == "aiAvatar") {
                        fragment.checkModelIdifExist(deeplink)
                    } else {
                        fragment.handleDeeplink(deeplink = deeplink)
                    }
                } else {
                    // When collections are disabled no selection event is logged and no navigation
                    // starts here; only the collection value is passed on.
                    fragment.viewModel.selectCollection(deeplink?.collection)
                }
            }
        }

        else if (item is Home4GridSquareData){ // square thumbnail
            // The square thumbnail branch follows the same steps as the Home4GridData branch,
            // differing only in where galleryOpen is logged.
            fragment.viewModel.section = item.section

            val deeplink = item.deeplink
            if(deeplink?.path != "aiAvatar" && (deeplink?.path != "galbeRioRoop") && (deeplink?.path != "wellaRia") && (deeplink?.path != "flux") && (deeplink?.path != "zalreRio")) {
                fragment.viewModel.selectedId = deeplink?.id
                fragment.viewModel.selectedPath = deeplink?.path

                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection
                fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                    deeplink?.id, fragment.sectionData?.category
                )
                fragment.viewModel.homeEventHandler.eventLogger.itemIds = deeplink?.id?.let { listOf(it) }
                    ?: emptyList()
                val isPro = item.isPro
                // In this branch the pro path with an active pro state also logs galleryOpen
                // before navigating.
                if (isPro && fragment.viewModel.proStateFlow.value == true) {
                    UserEventData.logEvent(null, "galleryOpen")
                    val fragmentRequest =
                        AiEffectContainerFragmentRequest(
                            "REQUEST_KEY_OPEN_AI_EFFECT",
                            fragment.viewModel.selectedId ?: ""
                        )
                    val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                    fragment.navigationListener?.navigate(
                        fragmentCreateResult,
                        null
                    )
                } else {
                    // Non-pro square items log galleryOpen and open the editor with the same
                    // request key.
                    if (!isPro) {
                        UserEventData.logEvent(null, "galleryOpen")
                        val fragmentRequest =
                            AiEffectContainerFragmentRequest(
                                "REQUEST_KEY_OPEN_AI_EFFECT",
                                fragment.viewModel.selectedId ?: ""
                            )

                        val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                        fragment.navigationListener?.navigate(
                            fragmentCreateResult,
                            null
                        )
                    } else {
                        fragment.openPaywall(
                            PaywallOrigin.HOME_DETAIL_ITEM,
                            PaywallPathType.mapFromPath(deeplink?.path)
                        )
                    }
                }
            }
            else{
                // As in the first branch, selectedPath is left unchanged here while the selected
                // id is cleared.
                fragment.viewModel.selectedId = null
                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection

                if (fragment.viewModel.isCollectionEnabled) {
                    fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                        deeplink?.id, fragment.sectionData?.category
                    )
                    fragment.viewModel.homeEventHandler.eventLogger.itemIds =
                        deeplink?.collection?.let { listOf(it) } ?: emptyList()

                    if (deeplink?.path == "aiAvatar") {
                        fragment.checkModelIdifExist(deeplink)
                    } else {
                        fragment.handleDeeplink(deeplink = deeplink)
                    }
                } else {
                    // Only the collection is selected when collections are disabled.
                    fragment.viewModel.selectCollection(deeplink?.collection)
                }
            }
        }

        else if(item is Home4GridVideoData) { // video
            // The video branch repeats the same steps but logs no galleryOpen event on any path.
            fragment.viewModel.section = item.section

            val deeplink = item.deeplink
            if(deeplink?.path != "aiAvatar" && (deeplink?.path != "galbeRioRoop") && (deeplink?.path != "wellaRia") && (deeplink?.path != "flux") && (deeplink?.path != "zalreRio")) {
                fragment.viewModel.selectedId = deeplink?.id
                fragment.viewModel.selectedPath = deeplink?.path

                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection
                fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                    deeplink?.id, fragment.sectionData?.category
                )
                fragment.viewModel.homeEventHandler.eventLogger.itemIds = deeplink?.id?.let { listOf(it) }
                    ?: emptyList()

                val isPro = item.isPro
                if (isPro && fragment.viewModel.proStateFlow.value == true) {
                    val fragmentRequest =
                        AiEffectContainerFragmentRequest(
                            "REQUEST_KEY_OPEN_AI_EFFECT",
                            fragment.viewModel.selectedId ?: ""
                        )

                    val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                    fragment.navigationListener?.navigate(
                        fragmentCreateResult,
                        null
                    )
                } else {

                    // The non-pro video item opens the editor directly, with no event logged
                    // beforehand.
                    if (!isPro) {
                        val fragmentRequest =
                            AiEffectContainerFragmentRequest(
                                "REQUEST_KEY_OPEN_AI_EFFECT",
                                fragment.viewModel.selectedId ?: ""
                            )

                        val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                        fragment.navigationListener?.navigate(
                            fragmentCreateResult,
                            null
                        )
                    } else {
                        fragment.openPaywall(
                            PaywallOrigin.HOME_DETAIL_ITEM,
                            PaywallPathType.mapFromPath(deeplink?.path)
                        )
                    }
                }
            }
            else{
                // The listed paths clear the selection for video items as well.
                fragment.viewModel.selectedId = null
                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection

                if (fragment.viewModel.isCollectionEnabled) {
                    fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                        deeplink?.id, fragment.sectionData?.category
                    )
                    fragment.viewModel.homeEventHandler.eventLogger.itemIds =
                        deeplink?.collection?.let { listOf(it) } ?: emptyList()

                    if (deeplink?.path == "aiAvatar") {
                        fragment.checkModelIdifExist(deeplink)
                    } else {
                        fragment.handleDeeplink(deeplink = deeplink)
                    }
                } else {
                    fragment.viewModel.selectCollection(deeplink?.collection)
                }
            }
        }

        else if (item is Home4GridVideoSquareData) {
            // The video square branch matches the video branch and also logs no galleryOpen event.
            fragment.viewModel.section = item.section

            val deeplink = item.deeplink
            if(deeplink?.path != "aiAvatar" && (deeplink?.path != "galbeRioRoop") && (deeplink?.path != "wellaRia") && (deeplink?.path != "flux") && (deeplink?.path != "zalreRio")) {
                fragment.viewModel.selectedId = deeplink?.id
                fragment.viewModel.selectedPath = deeplink?.path

                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection
                fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                    deeplink?.id, fragment.sectionData?.category
                )
                fragment.viewModel.homeEventHandler.eventLogger.itemIds = deeplink?.id?.let { listOf(it) }
                    ?: emptyList()
                val isPro = item.isPro
                // A null pro state counts as inactive here too, so a pro item with a null value
                // reaches the paywall below.
                if (isPro && fragment.viewModel.proStateFlow.value == true) {
                    val fragmentRequest =
                        AiEffectContainerFragmentRequest(
                            "REQUEST_KEY_OPEN_AI_EFFECT",
                            fragment.viewModel.selectedId ?: ""
                        )
                    val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                    fragment.navigationListener?.navigate(
                        fragmentCreateResult,
                        null
                    )
                } else {
                    if (!isPro) {
                        val fragmentRequest =
                            AiEffectContainerFragmentRequest(
                                "REQUEST_KEY_OPEN_AI_EFFECT",
                                fragment.viewModel.selectedId ?: ""
                            )

                        val fragmentCreateResult = UploadEvents.createMelriVanEditNav(fragmentRequest)

                        fragment.navigationListener?.navigate(
                            fragmentCreateResult,
                            null
                        )
                    } else {
                        fragment.openPaywall(
                            PaywallOrigin.HOME_DETAIL_ITEM,
                            PaywallPathType.mapFromPath(deeplink?.path)
                        )
                    }
                }
            }
            else{
                // The selected id is cleared for the listed paths, and selectedPath keeps its
                // earlier value.
                fragment.viewModel.selectedId = null
                fragment.viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
                fragment.viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection

                // The same collection switch applies, with item ids taken from the deeplink's
                // collection.
                if (fragment.viewModel.isCollectionEnabled) {
                    fragment.viewModel.homeEventHandler.logSectionDetailItemSelected(
                        deeplink?.id, fragment.sectionData?.category
                    )
                    fragment.viewModel.homeEventHandler.eventLogger.itemIds =
                        deeplink?.collection?.let { listOf(it) } ?: emptyList()

                    // aiAvatar alone goes through checkModelIdifExist; the remaining listed paths
                    // go through handleDeeplink.
                    if (deeplink?.path == "aiAvatar") {
                        fragment.checkModelIdifExist(deeplink)
                    } else {
                        fragment.handleDeeplink(deeplink = deeplink)
                    }
                } else {
                    // With collections disabled only the collection is passed to the view model,
                    // and this last branch ends without navigating.
                    fragment.viewModel.selectCollection(deeplink?.collection)
                }
            }
        }
    }
}
