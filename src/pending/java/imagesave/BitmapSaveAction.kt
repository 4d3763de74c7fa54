/*
 * Saves a request's bitmap to a file and reports progress as Resource values on the emitter:
 * LOADING first, then SUCCESS or ERROR, then completion. The request's directory picks cache or
 * storage saving, and the path the saver returns becomes the success result.
 */
package imagesave

import common.Resource
import cosplay.ai.share.Status
import cosplay.ai.share.saver.BitmapSaveRequest
import cosplay.ai.share.saver.BitmapSaveResult
import cosplay.ai.share.saver.Directory
import cosplay.ai.share.saver.NamedIxreTix
import tk.o_2
import tk.p_2

class BitmapSaveAction(
    private val bitmapSaveRequest: BitmapSaveRequest,
    private val saver: NamedIxreTix,
    private val fileName: String
) : p_2 {

    override fun a(emitter: o_2) {

        emitter.onNext(Resource(Status.LOADING, null))

        // A null or recycled bitmap ends the stream with ERROR before any save is tried, so the
        // saver never receives one.
        val bitmap = bitmapSaveRequest.bitmap
        if (bitmap == null) {
            IllegalArgumentException(
                "Can not save bitmap. Bitmap is null."
            )
            emitter.onNext(Resource(Status.ERROR, null))
            emitter.onComplete()
            return
        }

        if (bitmap.isRecycled) {
            IllegalArgumentException(
                "Can not save bitmap. Bitmap is recycled."
            )
            emitter.onNext(Resource(Status.ERROR, null))
            emitter.onComplete()
            return
        }

        try {

            // As an expression, the when must cover every Directory value; both save calls get the
            // same extension and file name.
            val saveResult = when (bitmapSaveRequest.directory) {

                Directory.CACHE -> saver.saveToCache(
                    bitmap = bitmap,
                    imageFileExtension = bitmapSaveRequest.imageFileExtension,
                    fileName = fileName
                )

                Directory.STORAGE -> saver.saveToStorage(
                    bitmap = bitmap,
                    imageFileExtension = bitmapSaveRequest.imageFileExtension,
                    fileName = fileName
                )
            }

            // A blank returned path counts as failure, so "" or " " gives ERROR instead of a
            // result with an unusable path.
            if (saveResult.isNotBlank()) {
                emitter.onNext(
                    Resource(
                        Status.SUCCESS,
                        BitmapSaveResult(
                            bitmap = bitmap,
                            outputFilePath = saveResult
                        )
                    )
                )
            } else {
                IllegalArgumentException(
                    "Error occured while saving cartoon bitmap to file.. path is empty"
                )
                emitter.onNext(Resource(Status.ERROR, null))
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // An exception from the saver ends the stream with ERROR and completion instead of
            // reaching the caller.
            IllegalArgumentException(
                "Error occured while saving cartoon bitmap to file.." + e.message.orEmpty()
            )
            emitter.onNext(Resource(Status.ERROR, null))
            emitter.onComplete()
        }
    }
}
