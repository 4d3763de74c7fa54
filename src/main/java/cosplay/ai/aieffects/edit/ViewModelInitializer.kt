/*
 * Builds AiEffectsContainerFragmentViewModel from a captured fragment request and serves as the
 * creation function of a ViewModel initializer; it ignores the CreationExtras argument.
 */
package cosplay.ai.aieffects.edit

import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest

import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelInitializer(private val fragmentRequest: AiEffectContainerFragmentRequest) :
    (CreationExtras) -> AiEffectsContainerFragmentViewModel {
    override fun invoke(extras: CreationExtras): AiEffectsContainerFragmentViewModel {
        return AiEffectsContainerFragmentViewModel(fragmentRequest = fragmentRequest)
    }
}
