/*
 * Callers fill the public fragments list; the item count is its size and e(i) returns
 * fragments[i], throwing if i is out of range.
 */
package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import w4.b_2

class FragmentPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : b_2(
    fragmentManager,
    lifecycle
) {
    val fragments = ArrayList<Fragment>()

    override fun e(i: Int) = fragments[i]

    override fun getItemCount() = fragments.size
}
