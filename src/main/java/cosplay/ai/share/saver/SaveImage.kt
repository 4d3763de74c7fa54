package cosplay.ai.share.saver

import android.content.Context
import cosplay.ai.share.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * Saves the request's bitmap with IxreTix into the request's directory: emits LOADING, then SUCCESS
 * with the saved path, or ERROR for a missing or recycled bitmap.
 */
fun saveImage(context: Context, request: BitmapSaveRequest): Flow<Resource<BitmapSaveResult>> = flow {
    emit(Resource(Status.LOADING, null))
    val bitmap = request.bitmap
    if (bitmap == null || bitmap.isRecycled) {
        emit(Resource(Status.ERROR, null))
        return@flow
    }
    val name = System.nanoTime().toString()
    val path = when (request.directory) {
        Directory.CACHE -> IxreTix(context).saveToCache(bitmap, request.imageFileExtension, name)
        Directory.EXTERNAL -> IxreTix(context).saveToStorage(bitmap, request.imageFileExtension, name)
    }
    emit(Resource(Status.SUCCESS, BitmapSaveResult(bitmap, path)))
}
