/*
 * Collects the view model's status flow with a WeeklyCheckStatusCollector bound to this fragment,
 * suspending while collection runs.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

internal class WelcomeVideoFragmentStatusObserver(
    private val fragment: WelcomeVideoFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.statusState.collect(WeeklyCheckStatusCollector(fragment))
    }
}
