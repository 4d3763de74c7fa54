/*
 * Stand-in for the slideshow's video encoder (an mp4composer-style H.264 encoder on MediaCodec,
 * which this host cannot run). No codec encodes here: each frame the composer draws for the
 * encoder's input surface is handed to the muxer as one plain text sample, "frame <n> time <us>
 * progress <p>", so the output file lists the frames in order with their presentation times and
 * the composer progress each was drawn at.
 */
package cosplay.ai.sharevideo

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import android.view.Surface
import cosplay.ai.videomaker.core.Studio
import java.nio.ByteBuffer

class Mp4Composer(
    val studio: Studio,
    val composer: VideoComposer,
    val outputPath: String,
    durationMillis: Long,
    val onDone: () -> Unit,
) {
    class Logger {
        fun log(message: String) {
            Log.d("Mp4Composer", message)
        }
    }

    val logger = Logger()
    val mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
    val frameRate = 30
    val totalFrames = (durationMillis * frameRate / 1000).toInt()

    var outputWidth = 1280
    var outputHeight = 720
    var onProgress: (Float) -> Unit = Mp4ComposerProgressChange
    var onFailure: ((Exception) -> Unit)? = null

    var bufferInfo = MediaCodec.BufferInfo()
    var surface: Surface? = null
    var encoder: MediaCodec? = null
    var muxer: MediaMuxer? = null
    var muxerStarted = false
    var trackIndex = -1

    private var framesWritten = 0

    /**
     * Progress of the frame being drawn, which reaches the muxer at the next drain.
     */
    private var drawing: Float? = null

    fun createFormat(): MediaFormat = MediaFormat.createVideoFormat(mimeType, outputWidth, outputHeight).apply {
        setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        setInteger(MediaFormat.KEY_BIT_RATE, outputWidth * outputHeight * 4)
        setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
    }

    fun startEncoding() {
        logger.log("Encoding $totalFrames frames of ${outputWidth}x$outputHeight to $outputPath")
    }

    /**
     * Starts the muxer's track on first use, writes the frame drawn since the last call and
     * notes the one about to be drawn; at the end of the stream nothing more is drawn.
     */
    fun drainEncoder(endOfStream: Boolean) {
        val muxer = muxer ?: return
        if (!muxerStarted) {
            trackIndex = muxer.addTrack(createFormat())
            muxer.start()
            muxerStarted = true
        }
        drawing?.let { progress ->
            val timeUs = framesWritten * 1_000_000L / frameRate
            val sample = "frame $framesWritten time $timeUs progress $progress\n".toByteArray()
            bufferInfo.set(0, sample.size, timeUs, if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
            muxer.writeSampleData(trackIndex, ByteBuffer.wrap(sample), bufferInfo)
            framesWritten++
        }
        drawing = if (endOfStream) null else composer.progress
    }
}
