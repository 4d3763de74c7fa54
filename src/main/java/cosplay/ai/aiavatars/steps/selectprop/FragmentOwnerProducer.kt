/*
 * A function object that always returns the fragment it was built with.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke() = fragment
}
