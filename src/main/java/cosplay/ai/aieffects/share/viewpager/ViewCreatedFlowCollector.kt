/*
 * Handles each Boolean from the watermark flow by setting the composer's overlay flag to its
 * negation. When the flag changes and loading is not in progress, it recomputes segment times,
 * refreshes the preview and starts one frame job per segment. Each job runs on the io scheduler
 * and delivers its bitmap on the main thread. Each job's disposable is collected in the fragment's
 * disposables.
 */
package cosplay.ai.aieffects.share.viewpager

import cosplay.ai.sharevideo.FrameOnSubscribe
import cosplay.ai.videomaker.utils.BitmapProcessor.CropType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

// class: cosplay.ai.aieffects.share.viewpager.ViewCreatedFlowCollector
class ViewCreatedFlowCollector(private val fragment: VideoFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        // The flag is inverted, so true sets showOverlay to false and false sets it to true.
        val newValue = value == false
        // While loading, only the overlay flag is updated.
        if (fragment.loadingState.getValue() == true && fragment.composer.showOverlay != newValue) {
            fragment.composer.showOverlay = newValue
            return
        }
        // This check is reached when loading is false or null, or when the flag is unchanged; an
        // unchanged flag recomputes nothing and starts no jobs.
        if (fragment.composer.showOverlay != newValue) {
            fragment.composer.showOverlay = newValue
            fragment.composer.computeSegmentTimes()
            fragment.refreshPreview()
            fragment.composer.segments.forEach { seg ->
                val d: Disposable = Single.create(FrameOnSubscribe(fragment.composer, CropType.FILL_CENTER, seg.id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(OnErrorCallback(fragment))
                    .doOnSuccess(HideLoadingAction(fragment))
                    .subscribeBy(
                        onError = OnViewCreatedErrorIgnorer,
                        onSuccess = RefreshPreviewOnBitmap(fragment),
                    )
                // Collecting the disposable ties each job to the fragment's disposables instead of
                // leaving it unreferenced.
                fragment.disposables.add(d)
            }
        }
    }
}
