/*
 * Passes each purchase state to handlePurchaseState, and cancels an unfinished handling when a
 * newer state arrives.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SelectStyleFragment.collectPurchaseState() {
    paywallViewModel.purchaseStateFlow.collectLatest { productState ->
        handlePurchaseState(productState)
    }
}
