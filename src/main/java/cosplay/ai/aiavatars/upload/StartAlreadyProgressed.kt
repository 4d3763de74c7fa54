/*
 * Collects the uploading flag, passing each value to AlreadyProgressedCollector.
 */
package cosplay.ai.aiavatars.upload

internal suspend fun UploadFragment.collectAlreadyProgressed() {
    viewModel.isUploadingFlow.collect(AlreadyProgressedCollector(this))
}
