/*
 * Performs one bitmap save when subscribed and reports it as a stream of Resource values. Each
 * subscription emits LOADING first, then an ERROR or SUCCESS item, then completes; no path calls
 * onError. Failures, including exceptions thrown by the saver, become an ERROR Resource with null
 * data.
 */
package cosplay.ai.share.saver

import android.graphics.Bitmap
import cosplay.ai.share.Status
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import resource.Resource

class BitmapSaveOnSubscribe(
    private val bitmapSaveRequest: BitmapSaveRequest,
    private val saver: IxreTix,
    private val customName: String?
) : ObservableOnSubscribe<Resource<BitmapSaveResult>> {
    // The errors below are only built; the emitter receives just the ERROR status.
    override fun subscribe(emitter: ObservableEmitter<Resource<BitmapSaveResult>>) {
        // LOADING goes out before any checks, so observers can show progress even for requests
        // that fail at once.
        emitter.onNext(Resource(Status.LOADING, null))
        val bitmap: Bitmap? = bitmapSaveRequest.bitmap
        // A null or recycled bitmap is rejected before the saver is touched.
        when {
            bitmap == null -> {
                IllegalArgumentException("Can not save bitmap. Bitmap is null.")
                emitter.onNext(Resource(Status.ERROR, null))
                emitter.onComplete()
            }
            bitmap.isRecycled -> {
                IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")
                emitter.onNext(Resource(Status.ERROR, null))
                emitter.onComplete()
            }
            else -> {
                val extension: ImageFileExtension = bitmapSaveRequest.imageFileExtension

                try {
                    // The directory picks the saver method. The when covers both enum values, so a
                    // new Directory value needs a branch here.
                    val path = when (bitmapSaveRequest.directory) {
                        Directory.CACHE -> saver.saveToCache(bitmap, extension, customName)
                        Directory.EXTERNAL -> saver.saveToStorage(bitmap, extension, customName)
                    }
                    when {
                        // A blank path, such as empty or whitespace only, counts as failure; for
                        // example, " " yields ERROR rather than SUCCESS.
                        path.isBlank() -> {
                            IllegalArgumentException("Error occured while saving cartoon bitmap to file.. path is empty")
                            emitter.onNext(Resource(Status.ERROR, null))
                        }
                        else -> emitter.onNext(
                            Resource(
                                Status.SUCCESS,
                                BitmapSaveResult(bitmap, savedPath = path)
                            )
                        )
                    }
                    // Completion follows either outcome inside the try, so the stream ends after
                    // one result.
                    emitter.onComplete()
                } catch (e: Exception) {
                    IllegalArgumentException(
                        "Error occured while saving cartoon bitmap to file.." + (e.message
                            ?: ""))
                    // Any exception from the saver is absorbed here and turned into an ERROR item
                    // followed by completion.
                    emitter.onNext(Resource(Status.ERROR, null))
                    emitter.onComplete()
                }
            }
        }
    }
}
