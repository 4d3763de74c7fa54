/*
 * Sets a view's visibility, then calls an optional completion; it is used as an animation end
 * action.
 */
package cosplay.ai.uimodule.extensions

import android.view.View

internal class FadeOutRunnable(val view: View, val visibility: Int, val completion: (() -> Unit)?) :
    Runnable {
    override fun run() {
        view.visibility = visibility
        completion?.let { it() }
    }
}
