/*
 * Builds the screen's ViewModel by fetching a Hilt entry point from the application, wrapping its
 * parameter factory's component in VideoUiState and pairing that with the creation extras.
 */
package app.lifecycle

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import cosplay.ai.art.generator.app.VideoUiState
import dagger.hilt.android.EntryPointAccessors

class EntryPointViewModelFactory(activity: ComponentActivity) : ViewModelProvider.Factory {
    val context: Context = activity

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val state = ExtrasHolder(extras)
        val assistedFactory = EntryPointAccessors.fromApplication(
            context,
            EntryPointViewModel.EntryPoint::class.java
        )
        val factory = assistedFactory.paramFactory()
        val viewmodel = VideoUiState(factory.component)
        // modelClass is not consulted, so the result is always an EntryPointViewModel.ViewModel
        // cast to T.
        return EntryPointViewModel.ViewModel(viewmodel, state) as T
    }
}
