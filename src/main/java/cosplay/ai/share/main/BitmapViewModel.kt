/*
 * Runs a bitmap save off the main thread and publishes its progress as SaveState on LiveData for
 * the UI. saveBitmap wraps the request in BitmapSaveOnSubscribe, runs it on the IO scheduler, and
 * maps each emitted Resource to a SaveState on the main thread. A successful path is also handed
 * to MediaScanner. Subscriptions are collected in a CompositeDisposable that onCleared disposes,
 * so pending saves stop delivering once the ViewModel is gone.
 */
package cosplay.ai.share.main

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cosplay.ai.share.Status
import cosplay.ai.share.saver.BitmapSaveOnSubscribe
import cosplay.ai.share.saver.BitmapSaveRequest
import cosplay.ai.share.saver.BitmapSaveResult
import cosplay.ai.share.saver.IxreTix
import cosplay.ai.share.saver.Directory
import cosplay.ai.share.saver.ImageFileExtension
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import resource.Resource

class BitmapViewModel(
    private val app: Application
) : AndroidViewModel(app) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * One IxreTix, built from the application, serves every save request from this ViewModel.
     */
    private val saver = IxreTix(app)
    /**
     * No initial value is set, so observers see nothing until the first save emits Loading.
     */
    val state: MutableLiveData<SaveState> = MutableLiveData()

    fun saveBitmap(
        bitmap: Bitmap?,
        extension: ImageFileExtension? = null,
        share: Boolean = false,
        waterMarked: Boolean = false
    ) {
        // Saves always target Directory.EXTERNAL with no custom name, and a null extension falls
        // back to JPG. The share and waterMarked flags only pass through into Success.
        val subscription = Observable.create(
            BitmapSaveOnSubscribe(
                bitmapSaveRequest = BitmapSaveRequest(
                    bitmap = bitmap,
                    directory = Directory.EXTERNAL,
                    imageFileExtension = extension ?: ImageFileExtension.JPG
                ),
                saver = saver,
                customName = null
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FunctionConsumer<Resource<BitmapSaveResult>> { resource ->
                    when (resource.status) {
                        Status.LOADING -> state.value = SaveState.Loading
                        Status.SUCCESS -> {
                            val path = resource.data?.savedPath
                            // A SUCCESS without a usable path is reported as Error, so Success
                            // always carries a non-empty path.
                            if (path.isNullOrEmpty()) {
                                state.value = SaveState.Error
                            } else {
                                // Let the media scanner pick up the saved file
                                MediaScanner(app, File(path))
                                state.value = SaveState.Success(path, share = share, waterMarked = waterMarked)
                            }
                        }
                        Status.ERROR -> state.value = SaveState.Error
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        // Each call adds another subscription, and calls are not cancelled by later ones.
        disposables.add(subscription)
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops in-flight saves from writing to state after the
        // owner is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
