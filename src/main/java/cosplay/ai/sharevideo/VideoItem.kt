package cosplay.ai.sharevideo

import android.graphics.Bitmap
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import cosplay.ai.videomaker.gles.transition.Transition
import gl.GlTexture

/**
 * One segment of the composer's timeline: the image at path, uploaded into glTexture, shown for
 * duration and left through transition. id is the MD5 of path.
 */
class VideoItem(
    @JvmField val id: String,
    @JvmField val path: String,
    @JvmField var bitmap: Bitmap,
    var transition: Transition,
    var duration: Long,
) {
    @JvmField
    val glTexture = GlTexture()

    var filter = PackFilter()
}
