/*
 * Connects the preview TextureView's surface to a LittleBox renderer. When the surface appears, it
 * creates the box, gives the box the fragment's composer, sizes the composer to match the box, and
 * queues a TaskRunnable. It then wires up the progress bar and the seek bar listener. Later size
 * changes are passed on to the box and its studio.
 */
package cosplay.ai.aieffects.share.viewpager

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.TextureView
import cosplay.ai.sharevideo.LittleBox

class SurfaceTextureCallback(
    val owner: VideoFragment,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val previewBox = LittleBox(owner.viewLifecycleOwner, surface, width, height)
        owner.previewBox = previewBox
        val composer = owner.composer
        previewBox.composer = composer
        // The composer takes the box's own width and height, not the raw callback arguments.
        composer.width = previewBox.width
        composer.height = previewBox.height

        // TaskRunnable's composer branch (TaskRunnable stays in pending with its other branches).
        previewBox.pendingTasks.add {
            previewBox.studio.setComposer(composer)
            previewBox.studio.refresh()
            previewBox.studio.refresh()
        }

        previewBox.playProgress = {
            owner.binding?.progressBar?.progress = (it * 100.0f).toInt()
        }
        // The seek bar listener is attached only here, after the box and composer have been
        // connected.
        owner.binding?.seekBar?.setOnSeekBarChangeListener(SeekBarListener(owner))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Does nothing when no box has been created yet.
        owner.previewBox?.let {
            it.width = width
            it.height = height
            val size = Size(width, height)
            it.studio.setSize(size)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false leaves releasing the SurfaceTexture to the app instead of the
        // TextureView.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
