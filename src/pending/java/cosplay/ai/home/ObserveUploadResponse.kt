package cosplay.ai.home

private suspend fun HomeFragment.observeUploadResponse() {
    // Suspends for as long as uploadResponse keeps emitting, so it should run in its own
    // coroutine.
    viewModel.uploadResponse.collect(NetworkResponseCollector(this))
}
