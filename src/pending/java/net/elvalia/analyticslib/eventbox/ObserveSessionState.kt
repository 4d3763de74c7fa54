package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest

internal suspend fun EventSenderImpl.observeSessionState() {
    // collectLatest cancels the previous block when the flag changes, and nothing starts while it
    // is false.
    toolsInstanceProvider.initializedFlow.collectLatest {
        if (it) {
            // Each of these starts its own coroutine in the scope.
            observeUserID()
            observeUserPropertiesData()
            observeEventQueue()
        }
    }
}
