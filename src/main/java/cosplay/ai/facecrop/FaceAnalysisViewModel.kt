/*
 * Checks a batch of selected pictures for faces and reports progress through LiveData.
 * processSelectedPictures streams the list, loadBitmap loads each bitmap, and analyzeFaces runs
 * one of two detectors, writing faceExist and faceSmall back onto each SelectedPicture. Each
 * finished picture increments the count LiveData, and the complete LiveData receives the process
 * id when the stream ends. Afterwards, isSuccessOverSelected and removeCountFromListEnough compare
 * the number of pictures with faces to MINIMUM_PASSABLE_COUNT. In-flight work lives in
 * compositeDisposable until it is cleared or the ViewModel is cleared.
 */
package cosplay.ai.facecrop

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.facecrop.model.FaceModifyResult
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionRequest
import cosplay.ai.facedetection.v2.analyzer.FaceAnalyzer as FaceRectModifier
import bitmaploader.BitmapLoadRequest
import bitmaploader.BitmapLoadResult
import bitmaploader.BitmapLoader
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FaceAnalysisViewModel : ViewModel() {
    private val bitmapLoader = BitmapLoader()

    private var imageList: ArrayList<SelectedPicture>? = null
    private var originalCount: Int = 0
    /**
     * Only isSuccessOverSelected adds to this, and only clearResources resets it to zero.
     */
    private var unSuccessfulCount: Int = 0
    private var MINIMUM_PASSABLE_COUNT: Int = 10

    private val compositeDisposable = CompositeDisposable()

    private val faceRectModifier by lazy { FaceRectModifier() }

    /**
     * Used instead of faceRectModifier when minFaceCheck is true, because it also reports faces
     * that are too small.
     */
    private val faceRectModifierSingle by lazy { FaceAnalyzer() }

    // Loads the picture's bitmap, then checks it for faces
    private fun loadBitmap(
        selectedImage: SelectedPicture,
        minFaceCheck: Boolean,
    ): Single<Boolean> =
        Single.fromCallable<BitmapLoadResult> {
            bitmapLoader.load(
                BitmapLoadRequest(
                    selectedImage.realPath ?: "",
                    selectedImage.maxSize
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A failed load still emits false rather than an error, so the picture is counted
                // as processed and marked faceless.
                when (it) {
                    is BitmapLoadResult.Success -> {
                        analyzeFaces(
                            selectedImage,
                            it.data.bitmap!!,
                            minFaceCheck
                        )
                    }

                    is BitmapLoadResult.Error -> {
                        selectedImage.faceExist = false
                        Single.just(false)
                    }

                    else -> {
                        selectedImage.faceExist = false
                        Single.just(false)
                    }
                }
            }

    private fun analyzeFaces(
        selectedImage: SelectedPicture,
        bitmap: Bitmap,
        minFaceCheck: Boolean,
    ) =
        if (!minFaceCheck) {
            // Without the minimum-size check, the detector's boolean becomes faceExist directly.
            faceRectModifier.provideModifiedFaces(
                FaceDetectionRequest(bitmap, selectedImage.minFaceWidth)
            ).map {
                selectedImage.faceExist = it

            // Every analysed picture emits true whatever was found, so the emitted value only
            // means that the picture is done.
            true
            }
        } else {
            faceRectModifierSingle.provideModifiedFaces(
                FaceDetectionRequest(bitmap, selectedImage.minFaceWidth),
                0.4f, 0.4f
            ).map {
                when (it) {
                    is FaceModifyResult.Success -> {
                        selectedImage.faceExist = true
                    }

                    is FaceModifyResult.NoFaceFound -> {
                        selectedImage.faceExist = false
                    }

                    is FaceModifyResult.Error -> {
                        selectedImage.faceExist = false
                    }

                    is FaceModifyResult.FaceTooSmall -> {
                        selectedImage.faceExist = false
                        // Only this branch sets faceSmall, so the caller can tell a too-small face
                        // from no face at all.
                        selectedImage.faceSmall = true
                    }
                }
                true
            }
        }

    fun clearDisposable() {
        // clear ends current work but leaves the container usable, unlike dispose in onCleared.
        compositeDisposable.clear()
    }

    fun clearResources() {
        imageList = null
        unSuccessfulCount = 0
        // -1 marks the idle state, and processSelectedPictures sets it to 0 when a run starts.
        mCountLiveData.value = -1
        mCompleteLiveData.value = null
    }

    fun getCompleteLiveData() = completeLiveData

    fun getCountLiveData() = countLiveData

    fun getImageList() = imageList

    fun getMINIMUM_PASSABLE_COUNT() = MINIMUM_PASSABLE_COUNT


    fun getOriginalCount() = originalCount

    fun getUnSuccessfulCount() = unSuccessfulCount

    fun isSuccessOverSelected(): Boolean {
        var successCount = 0
        imageList?.forEach {
            if (it.faceExist == true) {
                successCount++
            } else {
                // Adds to the running total without resetting it, so calling this twice counts
                // each failure twice.
                unSuccessfulCount++
            }
        }
        // With a threshold of 10, nine pictures with faces out of twelve return false.
        return successCount >= MINIMUM_PASSABLE_COUNT
    }

    public override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    private var mCountLiveData = MutableLiveData<Int>(-1)
    private var countLiveData: LiveData<Int> = mCountLiveData

    private var mCompleteLiveData = MutableLiveData<String>(null)
    private var completeLiveData: LiveData<String> = mCompleteLiveData

    fun processSelectedPictures(
        processId: String,
        imageList: ArrayList<SelectedPicture>,
        minFaceCheck: Boolean,
    ) {
        // Clears the previous run's state before the new list and the zero count are published.
        this.imageList = null
        mCompleteLiveData.value = null

        this.imageList = imageList
        originalCount = imageList.size
        mCountLiveData.value = 0

        // flatMapSingle loads pictures concurrently, so the count rises in completion order rather
        // than list order.
        compositeDisposable.add(
            Observable.fromIterable(imageList)
                .filter { !it.filePath.isNullOrEmpty() }
                .flatMapSingle { model ->
                    loadBitmap(model, minFaceCheck)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Posting the process id lets an observer tell which run has finished.
                    mCompleteLiveData.value = processId
                }
                .subscribe({
                    mCountLiveData.value = (mCountLiveData.value ?: 0) + 1
                }, {
                    mCompleteLiveData.value = processId
                })
        )
    }

    fun removeCountFromListEnough(): Boolean {
        // Uses the same threshold as isSuccessOverSelected but leaves unSuccessfulCount untouched.
        val count = imageList?.count { it.faceExist == true } ?: 0
        return count >= MINIMUM_PASSABLE_COUNT
    }

    fun setCompleteLiveData(completeLiveData: LiveData<String>) {
        // Replaces only the exposed LiveData, while processSelectedPictures keeps posting to
        // mCompleteLiveData.
        this.completeLiveData = completeLiveData
    }

    fun setCountLiveData(countLiveData: LiveData<Int>) {
        this.countLiveData = countLiveData
    }

    fun setImageList(imageList: ArrayList<SelectedPicture>?) {
        this.imageList = imageList
    }

    fun setMINIMUM_PASSABLE_COUNT(MINIMUM_PASSABLE_COUNT: Int) {
        this.MINIMUM_PASSABLE_COUNT = MINIMUM_PASSABLE_COUNT
    }

    fun setOriginalCount(originalCount: Int) {
        this.originalCount = originalCount
    }

    fun setUnSuccessfulCount(unSuccessfulCount: Int) {
        this.unSuccessfulCount = unSuccessfulCount
    }
}
