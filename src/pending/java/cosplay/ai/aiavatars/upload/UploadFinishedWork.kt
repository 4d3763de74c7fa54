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
            uploadFinishedBlock(completedUrl, strRest, uploadFinishedUseCase, file)
        }
    } catch (e: Exception) {
        // Ошибки завершения загрузки игнорируются
    }
}
