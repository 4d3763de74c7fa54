/*
 * Lets the user pick a face crop from a photo and saves that crop at full file resolution.
 * setInitialData stores the request and starts an asynchronous bitmap load; its result is
 * published and then fed to face analysis, whose output is published in turn. saveBitmap maps the
 * on-screen crop back to file pixels, decodes just that region, and saves it, reporting the
 * outcome through savedPathLiveData. The load result is shared state: the file path, rotation and
 * sample size used for detection and saving are all read from it, so saving only lines up with the
 * file after a successful load.
 */
package cosplay.ai.facecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bitmaploader.BitmapLoadRequest
import bitmaploader.BitmapLoadResult
import bitmaploader.BitmapLoader
import io.reactivex.rxkotlin.plusAssign
import ixretix.BitmapSaveRequest
import ixretix.BitmapSaveTask
import ixretix.IxreTix
import com.elvalia.android_core.data.Status
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.facecrop.model.FaceCropRequest
import cosplay.ai.facecrop.model.FaceCropResultData
import cosplay.ai.facecrop.model.FaceModifyResult
import cosplay.ai.facecrop.util.RectUtils
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionRequest
import ui.helpers.invokeIfNull
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorReporter

class FaceCropViewModel @Inject constructor(
    private val context: Context
) : BaseViewModel() {

    /**
     * Set by setInitialData; while null, loading does nothing and face analysis falls back to the
     * companion defaults.
     */
    private var faceCropRequest: FaceCropRequest? = null

    private val faceRectModifier by lazy { FaceAnalyzer() }
    private val bitmapLoader = BitmapLoader()
    private val ixreTix by lazy { IxreTix(context) }

    private val compositeDisposable = CompositeDisposable()

    private val _bitmapLoadResultLiveData = MutableLiveData<BitmapLoadResult>()
    val bitmapLoadResultLiveData: LiveData<BitmapLoadResult> get() = _bitmapLoadResultLiveData

    private val _faceModifyResultLiveData = MutableLiveData<FaceModifyResult>()
    val faceModifyResultLiveData: LiveData<FaceModifyResult> get() = _faceModifyResultLiveData

    /**
     * Starts as Idle so observers can tell "nothing saved yet" apart from a result;
     * consumeSavedPath returns it here.
     */
    private val _savedPathLiveData = MutableLiveData<FaceCropResultData>().apply {
        value = FaceCropResultData.Idle
    }
    val savedPathLiveData: LiveData<FaceCropResultData> get() = _savedPathLiveData

    private fun analyzeFaces(bitmap: Bitmap) {
        compositeDisposable += faceRectModifier
            .provideModifiedFaces(
                FaceDetectionRequest(
                    bitmap = bitmap,
                    minFace = (faceCropRequest?.minFaceWidth ?: DEFAULT_MIN_FACE) / inSampleSize
                ),
                increaseHeightFactor = faceCropRequest?.increaseHeightFactor ?: DEFAULT_INCREASE_HEIGHT_FACTOR,
                testIncreaseHeightFactor = faceCropRequest?.testIncreaseHeightFactor ?: DEFAULT_INCREASE_HEIGHT_FACTOR
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors from analysis are dropped, so the face LiveData keeps its previous value
                // or stays unset.
                _faceModifyResultLiveData.value = it

            }, {
                //do nothing
            })
    }

    fun saveBitmap(cropRect: RectF, bitmapRect: RectF) {
        viewModelScope.launch {
            // Any exception while building the bitmap yields null here instead of ending the
            // coroutine; that null is still handed to the save task.
            val bitmap = runCatching { createSavableBitmap(cropRect, bitmapRect) }.getOrNull()
            compositeDisposable += Observable.create(
                BitmapSaveTask(
                    ixreTix,
                    BitmapSaveRequest(
                        bitmap = bitmap,
                        directory = R.string.app_folder
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ resource ->
                    when (resource.status) {
                        // Results arrive on an io thread, so postValue is used rather than setting
                        // value.
                        Status.SUCCESS -> _savedPathLiveData.postValue(FaceCropResultData.Success(resource.data?.savedPath))
                        Status.ERROR -> _savedPathLiveData.postValue(FaceCropResultData.Error(Throwable("bitmap can not be saved")))
                        else -> {
                            //do nothing
                        }
                    }
                }, {
                    _savedPathLiveData.postValue(FaceCropResultData.Error(it))
                })
        }
    }

    private suspend fun createSavableBitmap(cropRect: RectF, bitmapRect: RectF) =
        withContext(Dispatchers.IO) {
            val copyBitmapRect = RectF(bitmapRect)
            val copyCropRect = RectF(cropRect)

            // The crop is given in the coordinates of the displayed bitmap, which was sampled down
            // and rotated; these steps map it back to the unrotated file, e.g. with inSampleSize 2
            // a crop edge at 150 becomes 300.
            val scaleFactor = inSampleSize.toFloat()
            val filePath = bitmapFilePath!!
            val matrix = Matrix().apply {
                setScale(scaleFactor, scaleFactor)
            }

            val rotateMatrix = bitmapRotateMatrix
            val inverseMatrix = Matrix().apply {
                // With no rotate matrix the inverse stays the identity, so only the sample scale
                // is applied.
                rotateMatrix?.invert(this)
            }

            // rotateRectForOrientation is given the inverse rotation together with both rect
            // copies; copies are used so the caller's rects are not changed.
            RectUtils.rotateRectForOrientation(inverseMatrix, copyBitmapRect, copyCropRect)
            matrix.mapRect(copyCropRect)

            val rect = Rect()
            // roundOut grows the rect to whole pixels so the decoded region never falls short of
            // the crop.
            copyCropRect.roundOut(rect)
            val bitmapRect = Rect(rect)

            // Sample size is the square root of the region's megapixels, e.g. a 4000x3000 region
            // gives 12, sqrt 3.46, sample 3; regions under 1 MP give 0, which BitmapFactory treats
            // as 1.
            val cal = bitmapRect.width() * bitmapRect.height() / 1e6
            val options = BitmapFactory.Options().apply {
                inSampleSize = sqrt(cal).toInt()
            }
            var localBitmap =
                try {
                    val decoder = BitmapRegionDecoder.newInstance(filePath, true)
                    try {
                        decoder.decodeRegion(bitmapRect, options)
                    } finally {
                        decoder.recycle()
                    }
                } catch (error: IOException) {
                    ErrorReporter.reportError(error)
                    return@withContext null
                } catch (error: java.lang.IllegalArgumentException) {
                    ErrorReporter.reportError(error)
                    return@withContext null
                } catch (error: Exception) {
                    ErrorReporter.reportError(error)
                    return@withContext null
                }

            var downScaleMatrix: Matrix? = null
            val bitmapScale = localBitmap.width * localBitmap.height / 1e6

            // Scale the decoded region down when it exceeds about 1.1 megapixels
            if (bitmapScale > 1.1025) {
                val s = 1 / sqrt(bitmapScale).toFloat()
                // When a rotate matrix exists the scale is appended to it, so the rotation pass
                // below also shrinks the image; downScaleMatrix is only created through
                // invokeIfNull with rotateMatrix.
                rotateMatrix?.postScale(s, s)
                rotateMatrix.invokeIfNull {
                    downScaleMatrix = Matrix()
                    downScaleMatrix!!.setScale(s, s)
                }
            }

            if (downScaleMatrix != null) {
                val temp = Bitmap.createBitmap(
                    localBitmap,
                    0,
                    0,
                    localBitmap.width,
                    localBitmap.height,
                    downScaleMatrix,
                    true
                )

                // createBitmap may hand back the source itself, so it is recycled only when a new
                // bitmap was made.
                if (temp != localBitmap) {
                    localBitmap.recycle()
                }
                localBitmap = temp
            } else if (rotateMatrix != null) {
                val temp = Bitmap.createBitmap(
                    localBitmap,
                    0,
                    0,
                    localBitmap.width,
                    localBitmap.height,
                    rotateMatrix,
                    true
                )
                if (temp != localBitmap) {
                    localBitmap.recycle()
                }
                localBitmap = temp
            }
            localBitmap
        }

    /**
     * Prefers the path from a successful load and falls back to the request's path before that.
     */
    private val bitmapFilePath
        get() = (_bitmapLoadResultLiveData.value as? BitmapLoadResult.Success)?.filePath
            ?: faceCropRequest?.filePath

    /**
     * Returns a copy, so the postScale in createSavableBitmap does not change the matrix held by
     * the load result.
     */
    private val bitmapRotateMatrix
        get() = (_bitmapLoadResultLiveData.value as? BitmapLoadResult.Success)?.data?.rotateMatrix?.let {
            Matrix(it)
        }

    private val inSampleSize
        get() = (_bitmapLoadResultLiveData.value as? BitmapLoadResult.Success)?.data?.inSampleSize
            ?: 1

    fun setInitialData(faceCropRequest: FaceCropRequest?) {
        this.faceCropRequest = faceCropRequest
        loadBitmap()
    }

    private fun loadBitmap() {
        // Without a request there is nothing to load.
        val faceCropRequest = faceCropRequest ?: return
        val request = BitmapLoadRequest(faceCropRequest.filePath, faceCropRequest.maxBitmapSize)
        compositeDisposable += Single.fromCallable { bitmapLoader.load(request) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The load result is published before analysis starts because analyzeFaces reads
                // inSampleSize from this LiveData.
                _bitmapLoadResultLiveData.value = it
                if (it is BitmapLoadResult.Success) {
                    analyzeFaces(it.data.bitmap!!)
                } else if (it is BitmapLoadResult.Error) {
                    //do nothing
                }
            }, {
                //do nothing
            })
    }

    /**
     * Call after handling a save result so the same result is not handled again.
     */
    fun consumeSavedPath() {
        _savedPathLiveData.value = FaceCropResultData.Idle
    }

    override fun onCleared() {
        // Disposing stops pending load, analysis and save subscriptions; coroutines in
        // viewModelScope are cancelled separately when the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private const val DEFAULT_INCREASE_HEIGHT_FACTOR = 0.4F
        private const val DEFAULT_MIN_FACE = 10F
    }
}
