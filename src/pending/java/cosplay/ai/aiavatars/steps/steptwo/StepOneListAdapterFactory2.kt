package cosplay.ai.aiavatars.steps.steptwo

import adapter.StepImageAdapter

/**
 * Builds an adapter with a null argument on every call.
 */
internal object StepOneListAdapterFactory2 : () -> StepImageAdapter {
    override fun invoke(): StepImageAdapter {
        return StepImageAdapter(null)
    }
}
