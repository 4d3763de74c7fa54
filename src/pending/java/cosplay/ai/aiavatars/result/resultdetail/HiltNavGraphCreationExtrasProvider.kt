/*
 * On every call, passes the lazy back stack entry delegate to a_2.a and returns
 * defaultViewModelCreationExtras from the result.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class HiltNavGraphCreationExtrasProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    @org.jetbrains.annotations.NotNull
    override fun invoke(): CreationExtras = androidx.hilt.navigation.fragment.a_2.a(backStackEntryDelegate).defaultViewModelCreationExtras
}
