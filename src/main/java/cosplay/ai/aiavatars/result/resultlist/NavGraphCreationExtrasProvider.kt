/*
 * Supplies the default view model creation extras of the graph's back stack entry, resolving the
 * lazy entry on first use.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
