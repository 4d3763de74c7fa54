package cosplay.ai.share.saver

import android.content.Context
import app.resources.StringResources
import com.elvalia.android_core.ixretix.ImageFileExtension as CoreImageFileExtension
import cosplay.ai.share.Status
import ixretix.IxreTix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * Saves the request's bitmap as a PNG in the app's cache folder: emits LOADING, then SUCCESS with
 * the saved path, or ERROR for a missing or recycled bitmap.
 */
fun saveImage(context: Context, request: BitmapSaveRequest): Flow<Resource<BitmapSaveResult>> = flow {
    emit(Resource(Status.LOADING, null))
    val bitmap = request.bitmap
    if (bitmap == null || bitmap.isRecycled) {
        emit(Resource(Status.ERROR, null))
        return@flow
    }
    val path = IxreTix(context).saveBitmap(
        ixretix.BitmapSaveRequest(bitmap, CoreImageFileExtension.PNG, StringResources.app_folder, System.nanoTime().toString())
    )
    emit(Resource(Status.SUCCESS, BitmapSaveResult(bitmap, path)))
}
