package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UploadViewModel.uploadFinishedWork(
    completedUrl: String?,
    strRest: UploadViewModel,
    uploadFinishedUseCase: UploadFinishedUseCase,
    file: ByteArray?,
) {
    // Runs the finishing block on the IO dispatcher. Every exception is swallowed, so callers
    // never see a failed finish.
    try {
        withContext(Dispatchers.IO) {
            runUploadFinished(strRest, uploadFinishedUseCase, completedUrl, file ?: ByteArray(0))
        }
    } catch (e: Exception) {
        // Ошибки завершения загрузки игнорируются
    }
}
