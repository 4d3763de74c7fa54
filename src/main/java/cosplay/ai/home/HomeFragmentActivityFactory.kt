/*
 * Lazily returns the host activity's default ViewModelProvider.Factory when the lambda is invoked.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityViewModelFactoryProducer(): () -> ViewModelProvider.Factory = { requireActivity().defaultViewModelProviderFactory }
