/*
 * Returns the same fragment it was built with on every call.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.fragment.app.Fragment

class StepTwoFragmentProducer2(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
