package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UploadViewModel.uploadFinishedWork(
    completedUrl: String?,
    viewModel: UploadViewModel,
    uploadFinishedUseCase: UploadFinishedUseCase,
    file: ByteArray?,
) {
    // Runs the finishing block on the IO dispatcher. Cancellation is passed on to the caller; any
    // other failure is reported as an upload error, so a failed finish is never treated as
    // finished.
    try {
        withContext(Dispatchers.IO) {
            runUploadFinished(viewModel, uploadFinishedUseCase, completedUrl, file ?: ByteArray(0))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Ошибки завершения загрузки показываются как ошибка загрузки
        uploadProcessState.value = UploadProcess.Empty
        uploadProcessState.value = UploadProcess.ProcessUploadError
    }
}
