package cosplay.ai.videomaker.core

import android.util.Size

/**
 * Draws frames on the Studio's GL thread; onDraw() returns whether a frame was composed.
 */
interface Renderer {
    fun prepare()

    fun onSurfaceCreated()

    fun onSurfaceChanged(size: Size)

    fun setProgress(value: Float)

    fun onDraw(): Boolean
}
