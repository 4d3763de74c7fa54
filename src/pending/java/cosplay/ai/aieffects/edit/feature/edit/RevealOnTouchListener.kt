/*
 * When a touch is released, fades the overlay view back to full opacity over 300 ms, undoing the
 * fade started by the long-press listener.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.view.MotionEvent
import android.view.View
import databinding.FragmentAiEffectEditBinding

internal class RevealOnTouchListener(val binding: FragmentAiEffectEditBinding) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            binding.overlayView.animate().alpha(1f).setDuration(300L)
                .start()
        }
        // Returning false leaves the event unconsumed, so the view's own long-click detection and
        // click handling still receive it.
        return false
    }
}
