/*
 * Each invoke builds a fresh StepImageAdapter with a null argument; nothing is cached.
 */
package cosplay.ai.aiavatars.steps.steptwo

import stepsadapter.StepImageAdapter

internal object StepOneListAdapterFactory : () -> StepImageAdapter {
    override fun invoke(): StepImageAdapter {
        return StepImageAdapter(null)
    }
}
