/*
 * Sizes the upload progress indicator after layout has given it real dimensions, using the smaller
 * of its width and height.
 */
package cosplay.ai.aiavatars.upload

import android.view.View
import databinding.FragmentUploadBinding
import kotlin.math.min

class IndicatorSizeLayoutListener(
    val binding: FragmentUploadBinding
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It removes itself first, so the resize runs on the first layout change only and not on
        // every later pass.
        v.removeOnLayoutChangeListener(this)
        binding.circleProgressBar.setIndicatorSize(min(binding.circleProgressBar.width, binding.circleProgressBar.height))
    }
}
