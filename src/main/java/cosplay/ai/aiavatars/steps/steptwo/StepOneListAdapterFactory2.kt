/*
 * Factory that builds a new StepImageAdapter with a null argument on each call.
 */
package cosplay.ai.aiavatars.steps.steptwo

import stepsadapter.StepImageAdapter

internal object StepOneListAdapterFactory2 : () -> StepImageAdapter {
    override fun invoke(): StepImageAdapter {
        return StepImageAdapter(null)
    }
}
