package cosplay.ai.sharevideo

import android.opengl.GLES20
import app.hash.md5
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Turns the slides' decoded frames, keyed by image path, into the composer's segments. The old
 * segments' textures are freed, the new segments swapped in and their textures uploaded on the GL
 * thread, before the next frame.
 */
class SegmentsOnSubscribe(
    private val frames: List<Pair<String, ComposerData>>,
    private val composer: VideoComposer,
) : SingleOnSubscribe<List<VideoItem>> {
    override fun subscribe(emitter: SingleEmitter<List<VideoItem>>) {
        val items = frames.map { (path, data) ->
            VideoItem(path.md5(), path, data.bitmap, data.transition, data.duration)
        }
        synchronized(composer) {
            composer.pendingTasks.add {
                val ids = composer.segments.map { it.glTexture.id }.filter { it != -1 }.toIntArray()
                GLES20.glDeleteTextures(ids.size, ids, 0)
                composer.segments.clear()
                composer.segments.addAll(items)
                items.forEach { TextureUploadTask(it).run() }
                composer.computeSegmentTimes()
            }
        }
        emitter.onSuccess(items)
    }
}
