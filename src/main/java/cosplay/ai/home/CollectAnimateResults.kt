package cosplay.ai.home

/**
 * Suspends for as long as the flow is collected. It opens the animate screen once for each
 * non-null result.
 */
internal suspend fun FeatureDetailFragment.collectAnimateResults(): Nothing = viewModel.animateDiffState.collect {
    // Null is the cleared state set at the end of this block, so it is skipped.
    val entity = it ?: return@collect

    viewModel.homeEventHandler.eventLogger.pagePath = entity.uploadArgument.route
    // This result does not come from a collection, so a collection left over from an earlier click
    // is cleared.
    viewModel.homeEventHandler.eventLogger.collection = null

    val fragmentCreateResult =
        UploadEvents.UploadEvent(
            entity.uploadArgument.toUploadArgAnimated(),
            entity.correlation_id
        )

    navigationListener?.navigate(
        fragmentCreateResult,
        null
    )

    // the result has been handled; clear it so it is not opened again
    viewModel.animateDiffState.value = null
}
