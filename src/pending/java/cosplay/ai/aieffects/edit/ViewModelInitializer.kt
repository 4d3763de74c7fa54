package cosplay.ai.aieffects.edit

import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest

import callback.BooleanCallback

import kotlin.jvm.internal.Lambda

import viewmodel.InitializerExtras

/**
 * Captures the request so the view model is built with it; the extras argument is ignored.
 */
private class ViewModelInitializer(private val fragmentRequest: AiEffectContainerFragmentRequest) :
    Lambda(1), BooleanCallback<InitializerExtras, AiEffectsContainerFragmentViewModel> {
    override fun invoke(extras: InitializerExtras): AiEffectsContainerFragmentViewModel {
        return AiEffectsContainerFragmentViewModel(fragmentRequest = fragmentRequest)
    }
}
