/*
 * Hands back the fragment it was built with, unchanged, on every invocation.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.fragment.app.Fragment

/**
 * Delegate producing Fragments
 */
class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
