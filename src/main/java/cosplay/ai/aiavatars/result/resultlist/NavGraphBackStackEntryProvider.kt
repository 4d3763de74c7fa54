/*
 * Returns the back stack entry for navGraphId from the fragment's nav controller.
 * getBackStackEntry throws IllegalArgumentException when that graph is not on the back stack.
 */
package cosplay.ai.aiavatars.result.resultlist

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke() =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
