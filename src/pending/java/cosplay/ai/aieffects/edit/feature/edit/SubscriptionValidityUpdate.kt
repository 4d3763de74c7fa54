/*
 * Copies the subscription flag into the view model's state: the pending event changes only while
 * it is Loading and f() is true, but every UI item gets the flag, true or false.
 */
package cosplay.ai.aieffects.edit.feature.edit

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

private fun MelriVanEditFragmentViewModel.applySubscriptionValidity(
    subscriptionData: SubscriptionData
) {
    // event
    if (subscriptionData.f()) {
        mutableEvent.value?.let { state ->
            when (state) {
                is EditState.Loading -> {
                    mutableEvent.value = state.copy(isSubscribed = subscriptionData.f())
                }

                else -> {}
            }
        }
    }

    // uiState
    mutableUiState.value?.let { state ->
        val newItems = state.items.map { item ->
            item.copy(isSubscribed = subscriptionData.f())
        }
        mutableUiState.value = state.copy(items = newItems)
    }
}
