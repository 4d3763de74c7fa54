/*
 * Builds a ViewModel by checking every registered initializer against the requested class and
 * running the matching one's function with the extras. The loop never stops early, so a later
 * match replaces an earlier result.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory public constructor(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers: Array<out ViewModelInitializer<*>> = initializers
    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null

        initializers.forEach { initializer ->
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }

        // Throws IllegalArgumentException when no initializer matched or the last match produced
        // null.
        require(viewModel != null) {
            "No initializer set for given class ${modelClass.name}"
        }

        return viewModel!!
    }
}
