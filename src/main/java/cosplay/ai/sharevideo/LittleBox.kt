/*
 * Previews a composed video onto a SurfaceTexture and exports it to an MP4 file, with all GL work
 * on the Studio's GL thread. The Studio follows the owner's lifecycle. When it is ready, onReady
 * binds the display surface, sizes the framebuffers and runs any queued tasks. play() then loops,
 * advancing the composer's progress and drawing and swapping the current surface. exportToVideo
 * clears running to end that loop, sets up an encoder and muxer, and renders frames into the
 * encoder's input surface. When it is done, it makes the display surface current again.
 */
package cosplay.ai.sharevideo

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLExt
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import cosplay.ai.videomaker.core.Studio
import java.util.LinkedList

class LittleBox(
    private val lifecycleOwner: LifecycleOwner,
    private val surfaceTexture: SurfaceTexture,
    var width: Int,
    var height: Int,
) {
    /**
     * Runnables here run once each, in FIFO order, inside onReady, after the display surface is
     * current and sized.
     */
    val pendingTasks = LinkedList<Runnable>()

    /**
     * Assigned only in onReady, so an export that finishes before the Studio is ready reaches an
     * uninitialized property.
     */
    private lateinit var display: Studio.ExportSurface
    /**
     * Set true by the play loop and false by exportToVideo; a second play() call while it is true
     * starts no new loop. Volatile, as other threads clear it to end the loop on the GL thread.
     */
    @Volatile
    var running = false
    /**
     * When null, play() treats the duration as 0 and exportToVideo returns without doing anything.
     */
    var composer: VideoComposer? = null
    /**
     * Called at most once per loop iteration, only when at least one 1/60 s frame tick has built
     * up, with the offset progress value.
     */
    var playProgress: (Float) -> Unit = {}

    // The studio follows the owner's lifecycle; once ready it attaches the display surface
    val studio = Studio().apply {
        onReady = { gl, _ ->
            display = gl.createExportSurface()
            display.handler.post { display.initWindow(surfaceTexture) }
            gl.makeCurrent(display)
            // update frame buffers
            gl.setSize(Size(width, height))
            // execute pending tasks
            while (pendingTasks.isNotEmpty()) {
                // poll() returns null only on an empty queue, so the loop stops once every queued
                // task has run.
                pendingTasks.poll()?.run()
            }
        }
    }.apply {
        // Registering the Studio as an observer ties its setup and teardown to the owner's
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun play() {
        studio.runOnGlThread(true) {
            if (!running) {
                var lastFrameNanos = System.nanoTime()
                var playStartMillis = System.currentTimeMillis()
                // Progress is elapsed wall time over duration, so 1000 ms into a 4000 ms
                // composition gives 0.25.
                val duration = composer?.totalDuration ?: 0L
                running = true
                // Reported values are offset by the composer's progress at start and wrap past 1,
                // so a start of 0.5 and a loop value of 0.7 report 0.2.
                val progressStart = composer?.progress ?: 0f
                var fps = 0.0
                var fpsStart = playStartMillis
                while (running) {
                    val millis = System.currentTimeMillis()
                    var progress = (millis - playStartMillis).toFloat() /
                            duration.toFloat()
                    // Reaching the end restarts timing from now, so the next pass begins at 0,
                    // while this pass is clamped to 1 and still reports the end.
                    if (progress >= 1f) {
                        playStartMillis = System.currentTimeMillis()
                    }
                    progress = progress.coerceIn(0f, 1f)
                    val now = System.nanoTime()
                    // count elapsed frames of 1/60 s
                    fps += (now - lastFrameNanos) / 1.6666666666666666E7
                    if (fps >= 1.0) {
                        // Progress updates are throttled to about 60 per second, but a frame is
                        // drawn on every iteration.
                        val position = (progress + progressStart).let { if (it > 1f) it - 1f else it }
                        composer?.progress = position
                        fps -= 1.0
                        playProgress(position)
                    }
                    // With no current surface, drawing is skipped but the loop keeps spinning
                    // until running is cleared.
                    studio.currentSurface?.let { surface ->
                        val eglWindow = surface.eglWindow
                        // Binds this window's EGL surface so that onDraw renders into it and the
                        // swap presents it.
                        eglWindow.makeCurrent()
                        studio.renderer?.onDraw()
                        EGL14.eglSwapBuffers(eglWindow.eglCore.eglDisplay, eglWindow.eglSurface)
                    }
                    if (System.currentTimeMillis() - fpsStart > 1000) {
                        fpsStart += 1000
                    }
                    // Resetting the mark makes the next delta cover only the next iteration.
                    lastFrameNanos = now
                }
            }
        }
    }

    fun exportToVideo(
        path: String,
        progress: (Float) -> Unit = {},
        done: () -> Unit = {}
    ) {
        // This local snapshot shadows the property, so the export uses one composer even if the
        // property changes later.
        val composer = composer ?: return
        // Only this fraction of the frames is rendered, and progress is divided by it so that it
        // approaches 1: with 100 frames, the last index 74 reports 0.74 / 0.75 ≈ 0.987.
        val saveAmount = 0.75f

        // Ending the preview loop frees the GL thread for the export tasks dispatched below.
        running = false
        Mp4Composer(studio, composer, path, composer.totalDuration, onDone = {
            done()
            // unlock opengl context from export surface and lock back to display
            studio.makeCurrent(display)
        }).apply {
            onProgress = progress
            onFailure = null
            // Odd sizes are rounded down to even, so 721 becomes 720, since 4:2:0 video encoders
            // commonly need even dimensions.
            outputWidth = if (composer.width % 2 == 1) {
                composer.width - 1
            } else {
                composer.width
            }
            outputHeight = if (composer.height % 2 == 1) {
                composer.height - 1
            } else {
                composer.height
            }
        }.let {
            // initialize muxer and make it ready
            try {
                it.bufferInfo = MediaCodec.BufferInfo()
                val outputFormat = it.createFormat()
                val encoder = MediaCodec.createEncoderByType(it.mimeType).apply {
                    // MediaCodec requires createInputSurface after configure and before start,
                    // which is the order used here.
                    configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    it.surface = createInputSurface()
                    start()
                }
                // The muxer starts with no track and is not yet started; startEncoding runs only
                // after encoder and muxer are both assigned.
                MediaMuxer(it.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).run {
                    it.muxer = this
                    it.muxerStarted = false
                    it.trackIndex = -1
                }
                it.encoder = encoder
                it.startEncoding()
            } catch (ex: Exception) {
                abortExport(it, ex)
                return@let
            }

            // dispatch video export task
            studio.runOnGlThread(true) {
                try {
                    it.logger.log("MuxHandler: started")
                    // allocate new surface on the input surface of the muxer encoder
                    val exportSurface = it.studio.createExportSurface().apply {
                        handler.post { initWindow(it.surface) }
                    }
                    // make the export surface current
                    it.studio.makeCurrent(exportSurface)
                    // start composing video file
                    it.studio.runOnGlThread(true) {
                        try {
                            // The frame count is truncated toward zero, so 0.75 of 101 frames
                            // gives 75 frames.
                            val partFrames = (it.totalFrames * saveAmount).toLong()
                            for (i in 0 until partFrames) {
                                // Frame i seeks the composer to i / totalFrames, so frame 30 of 100
                                // sits at 0.3.
                                val progress = i.toFloat() / it.totalFrames
                                it.composer.setProgress(progress)
                                // presentation time of frame i, applied before each swap below
                                val afterDraw = {
                                    EGLExt.eglPresentationTimeANDROID(
                                        exportSurface.eglWindow.eglCore.eglDisplay,
                                        exportSurface.eglWindow.eglSurface,
                                        i * 1000000000L / it.frameRate
                                    )
                                }
                                it.studio.currentSurface?.let { current ->
                                    current.eglWindow.makeCurrent()
                                    // drain encoder
                                    it.drainEncoder(false)
                                    it.studio.renderer?.onDraw()
                                    afterDraw()
                                    EGL14.eglSwapBuffers(
                                        current.eglWindow.eglCore.eglDisplay,
                                        current.eglWindow.eglSurface
                                    )
                                }
                                // report progress
                                it.onProgress(progress / saveAmount)
                            }

                            // notify the end of stream
                            it.drainEncoder(true)

                            // release muxer
                            it.muxer?.run {
                                // Stop must come before release, and nulling the field means
                                // nothing later sees a released muxer.
                                it.muxer?.stop()
                                it.muxer?.release()
                                it.muxer = null
                            }

                            // release encoder
                            it.encoder?.run {
                                // The encoder is torn down the same way, after the muxer and only
                                // after the end of the stream has been drained.
                                it.encoder?.stop()
                                it.encoder?.release()
                                it.encoder = null
                            }

                            // report done
                            it.onDone()
                        } catch (ex: Exception) {
                            abortExport(it, ex)
                        }
                    }
                } catch (ex: Exception) {
                    abortExport(it, ex)
                }
            }
        }
    }

    /**
     * Stops and releases what an export set up, then reports done so the caller ends its
     * loading and the display surface is made current again.
     */
    private fun abortExport(it: Mp4Composer, ex: Exception) {
        it.logger.log("MuxHandler: failed: ${ex.message}")
        runCatching { it.muxer?.stop() }
        runCatching { it.muxer?.release() }
        it.muxer = null
        runCatching { it.encoder?.stop() }
        runCatching { it.encoder?.release() }
        it.encoder = null
        it.onDone()
    }

}
