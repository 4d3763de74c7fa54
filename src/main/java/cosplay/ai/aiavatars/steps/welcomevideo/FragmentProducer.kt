/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.fragment.app.Fragment

class FragmentProducer(private val viewModelsFragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = viewModelsFragment
    }
