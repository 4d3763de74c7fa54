/*
 * Returns a callback that calls checkListImmediate with the application's package name.
 */
package cosplay.ai.home

import cosplay.ai.core.extensions.getSafePackageName

internal fun HomeFragment.checkListAction(): () -> Unit = {
    viewModel.checkListImmediate(requireActivity().application.getSafePackageName())
}
