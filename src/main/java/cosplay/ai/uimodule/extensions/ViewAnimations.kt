package cosplay.ai.uimodule.extensions

import android.view.View

/** A short press animation: the view shrinks a little and comes back within [duration] ms. */
fun View.animateClick(duration: Long) {
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(duration / 2).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
    }.start()
}

/** Fades the view out, then takes it out of the layout. */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }.start()
}
