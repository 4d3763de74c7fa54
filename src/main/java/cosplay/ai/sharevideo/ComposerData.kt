/*
 * An immutable value pairing one bitmap with its transition and duration, with generated equality
 * and copy.
 */
package cosplay.ai.sharevideo

import android.graphics.Bitmap
import cosplay.ai.videomaker.gles.transition.Transition

data class ComposerData(
    val bitmap: Bitmap,
    val transition: Transition,
    val duration: Long,
)
