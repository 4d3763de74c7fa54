/*
 * Builds Hilt's internal view-model factory for a test without a component proxy. Every listed
 * class is marked as a Hilt view model, and the view-model component serves providers that call
 * the test's lambdas.
 */
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** Hilt's view-model factory as a test component gives it: the listed view models, made by the test. */
fun testInternalFactoryFactory(viewModels: Map<Class<*>, () -> ViewModel>) = DefaultViewModelFactories.InternalFactoryFactory(
    viewModels.keys.associateWith { true },
    object : ViewModelComponentBuilder {
        // The saved state handle and lifecycle are ignored; returning the builder keeps Hilt's
        // chained calls working.
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent =
            object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                // Each get() calls the test's lambda, so every request yields a new view model.
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    viewModels.mapValues { (_, make) -> Provider { make() } }
                // No view model here takes assisted arguments.
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
    }
)
