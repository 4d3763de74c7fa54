/*
 * Builds a slideshow from an AI-effect image and its original, and drives its playback and export
 * from a fragment. applyDataOuter runs applyDataInner on the IO dispatcher. applyDataInner saves
 * both images, appends five slides to items and relaunches notifySlides on the main thread.
 * CheckListAction restarts littleBox when playback is idle and, once quoteState is set, schedules
 * an export check. FunctionObserver adapts a lambda to a LiveData Observer.
 */
package cosplay.ai.aieffects.share.viewpager

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide

import cosplay.ai.share.Status
import cosplay.ai.share.saver.SaveRequest
import cosplay.ai.share.saver.saveImage
import cosplay.ai.sharevideo.ComposerData
import cosplay.ai.sharevideo.ImageSource
import cosplay.ai.sharevideo.Slide
import cosplay.ai.videomaker.gles.transition.CrossfadeTransition
import cosplay.ai.videomaker.gles.transition.FadeTransition
import cosplay.ai.videomaker.gles.transition.PushTransition
import cosplay.ai.videomaker.utils.BitmapProcessor

import imaging.loadScaledBitmap

import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFragment : Fragment() {

    inner class CheckListAction(private val fragment: VideoFragment) : () -> Unit {
        override operator fun invoke() {
            with(fragment) {
                // A restart needs isPaused to be false and either a stopped littleBox or a bar at
                // either end, for example 100 of max 100, or 0. A null binding makes both sides of
                // the progress comparison null, which counts as equal. A null littleBox fails the
                // isRunning test.
                if (isPaused.value == false && (
                            littleBox?.isRunning == false ||
                                    (binding?.progressBar?.progress == binding?.progressBar?.max) ||
                                    binding?.progressBar?.progress == 0
                            )
                ) {
                    littleBox?.isRunning = false
                    composer.progress = 0f
                    composer.progress = 0f
                    binding?.progressBar?.progress = 0
                    littleBox?.start()
                }
                // The follow-up check is posted only while quoteState holds a value. It reads
                // quoteState again 300 ms later, so a change in that window decides the outcome.
                val b = effectsViewModel.quoteState.value
                if (b != null) {
                    binding?.contentView?.postDelayed({ checkListDelayed(fragment) }, 300)
                }
            }
        }

        private fun checkListDelayed(fragment: VideoFragment) {
            with(fragment) {
                // A true quoteState leads to startExport(true) and a false one to
                // startExport(false). Nulling quoteState first stops a later check from starting
                // the same export twice. Nothing happens while paused.
                if (isPaused.value == false && effectsViewModel.quoteState.value == true) {
                    effectsViewModel.quoteState.value = null
                    binding?.loadingView?.visibility = View.VISIBLE
                    startExport(true)
                } else if (isPaused.value == false && effectsViewModel.quoteState.value == false) {
                    effectsViewModel.quoteState.value = null
                    binding?.loadingView?.visibility = View.VISIBLE
                    startExport(false)
                }
            }
        }
    }

    object DispatchUpdates1 : (List<Slide>) -> List<Pair<String, ComposerData>> {
        /**
         * Each image is decoded synchronously from its path. The output keeps slide order, pairing
         * each path with its bitmap, transition and duration.
         */
        override operator fun invoke(it: List<Slide>) = it.map {
            val bitmap = BitmapProcessor.decodeFile(it.image.path)
            Pair(
                it.image.path,
                ComposerData(
                    bitmap,
                    it.transition, it.duration
                )
            )
        }
    }

    object DispatchUpdates5 : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Any Exception from applyDataInner ends here, including its IllegalStateExceptions. The
     * caller gets no signal that no slides were added.
     */
    private suspend fun applyDataOuter(url: String, effectData: MelriVanSaveImageData) {
        try {
            withContext(Dispatchers.IO) {
                applyDataInner(url, effectData)
            }
        } catch (e: Exception) {
            // Failures leave the slides unchanged.
        }
    }

    private suspend fun applyDataInner(url: String, effectData: MelriVanSaveImageData) {
        // Glide's submit().get() blocks until the bitmap loads, which is why this runs under
        // Dispatchers.IO. The first call waits for a SUCCESS emission and throws
        // NoSuchElementException if the flow ends without one.
        val blurSuc = saveImage(
            effectsViewModel.saveContext, SaveRequest(
                Glide.with(requireContext())
                    .asBitmap()
                    .load(url).submit().get(),
                6
            )
        ).first { it.status == Status.SUCCESS }
        // A success that carries no data or path throws NullPointerException, which applyDataOuter
        // also absorbs.
        val editedPath = blurSuc.data!!.path!!

        val originalImageUrl = effectData.originalImageUrl
        if (originalImageUrl.isNullOrEmpty()) {
            throw IllegalStateException("originalImageUrl is unreachable")
        }
        // A null or recycled bitmap aborts before items changes.
        val bitmap = loadScaledBitmap(1024, originalImageUrl).bitmap
        if (bitmap == null || bitmap.isRecycled) {
            throw IllegalStateException("Bitmap is unreachable")
        }
        if (bitmap.isRecycled) return
        val resultSuc = saveImage(
            effectsViewModel.saveContext, SaveRequest(
                bitmap,
                6
            )
        ).first { it.status == Status.SUCCESS }
        val resultData = resultSuc.data!!.path!!

        // The slides alternate the original-based path (crossfade) and the edited path (push).
        // Four slides of 3000 ms give 12 s, then a zero-length fade lands on the original-based
        // image.
        items.addAll(
            listOf(

                Slide(
                    ImageSource(resultData),
                    CrossfadeTransition(),
                    3000L
                ),
                Slide(
                    ImageSource(editedPath),
                    PushTransition(),
                    3000L
                ),//push
                Slide(
                    ImageSource(resultData),
                    CrossfadeTransition(),
                    3000L
                ),
                Slide(
                    ImageSource(editedPath),
                    PushTransition(),
                    3000L
                ),//push
                Slide(
                    ImageSource(resultData),
                    FadeTransition(0),
                    0L
                ),

                )
        )

        // Cancelling the previous job keeps a single notifySlides running when this runs more than
        // once.
        listenersJob?.cancel()
        listenersJob = null
        listenersJob =
            CoroutineScope(Dispatchers.Main).launch { notifySlides() }
    }

    /**
     * equals and hashCode follow the wrapped function, so two wrappers of one lambda count as the
     * same observer.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override val functionDelegate: Function<*>
            get() = function
    }
}
