/*
 * Wraps the graph entry's default factory in a Hilt view model factory tied to the host activity.
 * This lets graph-scoped view models be injected. requireActivity throws if the fragment is not
 * attached.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        fragment.requireActivity(),
        backStackEntry.value.defaultViewModelProviderFactory
    )
}
