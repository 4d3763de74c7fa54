/*
 * On every call, returns the viewModelStore of the object that a_2.a produces from the lazy back
 * stack entry delegate.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class HiltNavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return androidx.hilt.navigation.fragment.a_2.a(backStackEntryDelegate).viewModelStore
    }
}
