/*
 * On each call, looks up the back stack entry for navGraphId through the fragment's NavController;
 * the lookup throws if that graph is not on the back stack.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class HiltNavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
