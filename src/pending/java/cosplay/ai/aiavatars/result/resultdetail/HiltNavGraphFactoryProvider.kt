/*
 * Creates a new view model factory on every call from the hosting activity and the n value of what
 * a_2.a returns for the lazy back stack entry; requireActivity throws if the fragment is detached.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import navfactory.NavEntryViewModelFactory

class HiltNavGraphFactoryProvider(private val fragment: Fragment, private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = NavEntryViewModelFactory.create(
        (fragment.requireActivity()), androidx.hilt.navigation.fragment.a_2.a(backStackEntryDelegate).n
    )
}
