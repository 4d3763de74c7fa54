/*
 * Sends the crop step's current result to the screen that asked for it, then leaves the step. The
 * requestKey navigation argument serves as both the fragment result key and the bundle key, so the
 * receiver must use that string for both.
 */
package cosplay.ai.aiavatars.steps.crop

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.c_2

class ContinueClickListener(
    private val fragment: StepCropFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            val userRequestKey = StepCropFragmentArgs.fromBundle(requireArguments()).requestKey
            val requestKey =
                StepCropFragmentArgs.fromBundle(requireArguments()).requestKey

            // The result sent is whatever resultData holds at tap time, which is Cancel unless
            // something set it earlier.
            stepViewModel.apply {
                setFragmentResult(
                    userRequestKey,
                    bundleOf(requestKey to resultData)
                )
            }
            c_2.a(this).p()
        }
    }
}
