/*
 * Dispatches one of four actions chosen by priority, casting receiver and argument to the non-null
 * types that branch needs, so a mismatched or null value fails the cast. The branches install a
 * new Surface on a SphericalGLSurfaceView, pass a MaxError to xm.i, complete a
 * TaskCompletionSource from w_2.a, or attach a VideoComposer to a LittleBox's studio.
 */
package app.background.tasks

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.applovin.impl.xm
import com.applovin.mediation.MaxError
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.w_2
import cosplay.ai.sharevideo.LittleBox
import cosplay.ai.sharevideo.VideoComposer

class TaskRunnable(
    val priority: Int,
    val receiver: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (priority) {
            0 -> {
                val view = receiver as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture

                // The previous texture and surface are captured before the fields are overwritten,
                // and are released only after the listeners have received the new surface through
                // x.
                val oldSurfaceTexture = view.i
                val oldSurface = view.j

                val surface = Surface(surfaceTexture)
                view.i = surfaceTexture
                view.j = surface

                for (listener in view.b) {
                    listener.x(surface)
                }

                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            1 -> {
                xm.i(receiver as xm, argument as MaxError)
            }
            2 -> {
                val task = receiver as w_2
                @Suppress("UNCHECKED_CAST")
                val tcs = argument as TaskCompletionSource<Any>
                // Any Exception from a() becomes the task's failure instead of escaping run;
                // Errors are not caught.
                try {
                    tcs.setResult(task.a())
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            else -> {
                val box = receiver as LittleBox
                val composer = argument as VideoComposer
                box.studio.setComposer(composer)
                val studio = box.studio
                studio.refresh()
                studio.refresh()
            }
        }
    }

}
