package cosplay.ai.sharevideo

import android.opengl.GLES20

/**
 * Frees every segment's texture and empties the composer. Runs on the GL thread, from the
 * composer's pending tasks.
 */
class ReleaseTask(private val composer: VideoComposer) : Runnable {
    override fun run() {
        val ids = composer.segments.map { it.glTexture.id }.filter { it != -1 }.toIntArray()
        GLES20.glDeleteTextures(ids.size, ids, 0)
        composer.segments.clear()
        composer.computeSegmentTimes()
        composer.released = true
    }
}
