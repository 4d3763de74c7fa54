/*
 * Wraps a fragment as a callable that returns that same fragment instance.
 */
package cosplay.ai.aiavatars.history

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) :
    () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
