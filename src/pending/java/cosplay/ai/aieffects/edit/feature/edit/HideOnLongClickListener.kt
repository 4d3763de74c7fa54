/*
 * On a long press, fades the overlay view to fully transparent over 300 ms. Returning true
 * consumes the long click, so no ordinary click follows it.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.view.View
import databinding.FragmentAiEffectEditBinding

internal class HideOnLongClickListener(val binding: FragmentAiEffectEditBinding) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        binding.overlayView.animate().alpha(0f).setDuration(300L)
            .start()
        return true
    }

}
