/*
 * Runs one of several cleanup actions picked by priority, casting receiver to the type that branch
 * expects, so a receiver of another type fails the cast. Priority 0 releases a
 * SphericalGLSurfaceView's i and j values, and any priority other than 0 and 1 restores a
 * HomeFragment's scroll position.
 */
package app.background.tasks

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.t_2
import cosplay.ai.home.HomeFragment
import databinding.FragmentHomeBinding

class CleanupRunnable(
    val receiver: Any?,
    val priority: Int,
) : Runnable {

    override fun run() {
        when (priority) {
            0 -> {
                val view = receiver as SphericalGLSurfaceView

                val surface = view.j
                // Listeners are notified through r only when j is set, but i is released either
                // way.
                if (surface != null) {
                    for (listener in view.b) {
                        listener.r()
                    }
                }

                view.i?.release()
                surface?.release()
                // Clearing both fields means a repeated run releases nothing, because the safe
                // calls then skip.
                view.i = null
                view.j = null
            }
            1 -> {
                receiver as t_2
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            else -> {
                val fragment = receiver as HomeFragment
                // A null binding skips the scroll; the y offset comes from homeState().
                val binding = fragment.binding as FragmentHomeBinding?
                binding?.scrollView?.scrollTo(0, fragment.homeState().scrollY)
            }
        }
    }

}
