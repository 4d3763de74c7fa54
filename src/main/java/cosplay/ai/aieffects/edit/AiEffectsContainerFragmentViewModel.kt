/*
 * Holds the request that a container fragment was opened with, together with a save state that
 * starts as null. getInitializer pairs this class with ViewModelInitializer so that a factory can
 * build it from that request.
 */
package cosplay.ai.aieffects.edit

import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.aieffects.edit.model.AiEffectSaveState
import cosplay.ai.aieffects.edit.model.AiEffectsContainerFragmentResult

import cosplay.ai.core.base.ui.BaseViewModel

import androidx.lifecycle.viewmodel.ViewModelInitializer as ViewModelFactoryInitializer
import kotlinx.coroutines.flow.MutableStateFlow

class AiEffectsContainerFragmentViewModel(
    val fragmentRequest: AiEffectContainerFragmentRequest
) : BaseViewModel() {
    val uiState = MutableStateFlow<AiEffectSaveState?>(value = null)
    /**
     * This is a plain var, so changes to it are not emitted to collectors the way uiState changes
     * are.
     */
    var proRequired: AiEffectsContainerFragmentResult.ProRequired? = null

    companion object {
        fun getInitializer(fragmentRequest: AiEffectContainerFragmentRequest) =
            ViewModelFactoryInitializer(AiEffectsContainerFragmentViewModel::class.java, ViewModelInitializer(fragmentRequest))
    }
}
