/*
 * Cancel action for the import progress dialog: drops the fragment's pendingCallback and clears
 * the face analysis view model's disposables and resources.
 */
package cosplay.ai.aiavatars.steps.selectprop

internal class ProgressCancelledReference(
    private val receiver: SelectEditPersonFragment
) : Function0<Unit> {

    override fun invoke() {
    with(receiver) {
        pendingCallback = null
        faceAnalysisViewModel.clearDisposable()
        faceAnalysisViewModel.clearResources()
    }
}
}
