/*
 * Builds an MelriVanShareViewModelNew from the creation extras, passing their saved state handle as its
 * savedStateHandle.
 */
package cosplay.ai.aieffects.share

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

internal object MelriVanShareViewModelNewInitializer : Function1<CreationExtras, MelriVanShareViewModelNew> {
    override fun invoke(extras: CreationExtras): MelriVanShareViewModelNew {
        // The !! throws when the extras hold no application.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
        return MelriVanShareViewModelNew(
         application,
         extras.createSavedStateHandle()
        )
     }
}
