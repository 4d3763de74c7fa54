/*
 * On each true from the uploading flag it resets the flag, marks the fragment ready to resume,
 * shows loading and asks the view model for results; false does nothing.
 */
package cosplay.ai.aiavatars.upload

import cosplay.ai.core.extensions.getSafePackageName
import kotlinx.coroutines.flow.FlowCollector

internal class AlreadyProgressedCollector(
    private val fragment: UploadFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModel.isUploadingFlow.value = false
            fragment.resumeReady = true
            fragment.showInfiniteLoading()
            fragment.updateRemainingTime()
            // Throws if the fragment is detached or has no arguments.
            fragment.viewModel.checkResults(
                fragment.requireActivity().application.getSafePackageName(),
                UploadFragmentArgs.fromBundle(fragment.requireArguments()).correlationId
            )
        }
    }
}
