/*
 * Returns the same fragment on every call, for use as an owner producer.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
