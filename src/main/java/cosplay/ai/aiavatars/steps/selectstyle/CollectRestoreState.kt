/*
 * Feeds each restore state to handleRestoreState, which does not suspend, so each value is handled
 * in full.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SelectStyleFragment.collectRestoreState() {
    paywallViewModel.restoreStateFlow.collectLatest { restoreState ->
        handleRestoreState(restoreState)
    }
}
