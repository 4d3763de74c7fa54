/*
 * Wraps a bitmap save as an RxJava source that reports progress through StatusResult values. On
 * each subscription it emits LOADING, checks the request, calls IxreTix.saveBitmap, and emits one
 * success or error. It always completes afterwards, so errors arrive as onNext values and onError
 * is never called.
 */
package ixretix

import com.elvalia.android_core.data.Status
import java.io.File
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import result.StatusResult

class BitmapSaveTask(
    private val saver: IxreTix,
    private val request: BitmapSaveRequest
) : ObservableOnSubscribe<StatusResult<BitmapSaveResult>> {

    override fun subscribe(emitter: ObservableEmitter<StatusResult<BitmapSaveResult>>) {

        // LOADING is emitted first, before any check, so observers can show progress even when the
        // request is then rejected.
        emitter.onNext(StatusResult(Status.LOADING, null))

        val filePath= request.buildFilePath(saver.appContext)

        // The path is checked before the bitmap. A request reusing an existing file name is
        // therefore rejected even when its bitmap is null.
        val isAlreadyExist = File(filePath).exists()
        if (isAlreadyExist) {
            val exception = IllegalArgumentException("There is already a file with the same abstract pathname")
            emitter.onNext(StatusResult.error(exception))
            emitter.onComplete()
            return
        }

        if (request.bitmap == null) {
            val exception = IllegalArgumentException("Can not save bitmap. Bitmap is null.")
            emitter.onNext(StatusResult.error(exception))
            emitter.onComplete()

            return
        }

        // Kotlin smart-casts bitmap to non-null here because the null case returned above.
        if (request.bitmap.isRecycled) {
            val exception = IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")
            emitter.onNext(StatusResult.error(exception))
            emitter.onComplete()
            return
        }

        try {
            // saveBitmap rebuilds the same path from the request, so savedPath matches the path
            // checked above.
            val saveFilePath = saver.saveBitmap(request)
            emitter.onNext(
                StatusResult.success(
                    BitmapSaveResult(
                        savedBitmap = request.bitmap,
                        savedPath = saveFilePath
                    )
                )
            )
            emitter.onComplete()
        } catch (exception: Exception) {
            val errorMessage =
                IllegalArgumentException("Error occurred while saving bitmap to file.." + (exception.message.orEmpty()))
            emitter.onNext(StatusResult.error(errorMessage))
            emitter.onComplete()
        }
    }
}
