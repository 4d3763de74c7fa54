/*
 * Returns the view model store owned by the graph's back stack entry, resolving the lazy entry
 * when first invoked.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke() = backStackEntry.value.viewModelStore
}
