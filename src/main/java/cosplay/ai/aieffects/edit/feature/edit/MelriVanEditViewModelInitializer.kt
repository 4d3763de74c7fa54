/*
 * Builds the edit view model from CreationExtras as a function object that a view-model factory
 * can call. The request is captured at construction, and the application context feeds both the
 * view model and its InternalIxreTix.
 */
package cosplay.ai.aieffects.edit.feature.edit

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

import androidx.lifecycle.viewmodel.CreationExtras

import com.elvalia.android_core.ixretix.internal.InternalIxreTix

import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentRequest

class MelriVanEditViewModelInitializer(
    private val melriVanEditRequest: MelriVanEditFragmentRequest
) : (CreationExtras) -> MelriVanEditFragmentViewModel {
    override fun invoke(extras: CreationExtras): MelriVanEditFragmentViewModel {
        // The !! throws unless the extras carry the application key.
        val app = extras[AndroidViewModelFactory.APPLICATION_KEY]!!
        val appContext = app.applicationContext

        return MelriVanEditFragmentViewModel(
            fragmentRequest = melriVanEditRequest,
            appContext = appContext,
            internalIxreTix = InternalIxreTix(appContext)
        )
    }
}
