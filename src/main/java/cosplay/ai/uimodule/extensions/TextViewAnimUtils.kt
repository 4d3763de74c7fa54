/*
 * Fades a text view out over 150 ms and hides it, then sets the new text and fades it back in over
 * 150 ms.
 */
package cosplay.ai.uimodule.extensions

import android.view.View
import android.widget.TextView

// Fades the view out, swaps the text and fades it back in
fun TextView.setTextWithAnimation(text: String) {

    fun animateIn(completion: (() -> Unit)? = null) {
        this.text = text
        // Starting from alpha 0 makes the fade-in always begin fully transparent.
        alpha = 0.0f
        visibility = View.VISIBLE
        animate()
            .alpha(1.0f)
            .setDuration(150)
            .withEndAction {
                completion?.let {
                    it() }
            }
    }

    // The fade-in starts only from the fade-out's end action, so the text changes while the view
    // is hidden.
    animate()
        .alpha(0.0f)
        .setDuration(150)
        .withEndAction(
            FadeOutRunnable(
                view = this@setTextWithAnimation,
                visibility = View.INVISIBLE
            ) {
                animateIn()
            }
        )
}
