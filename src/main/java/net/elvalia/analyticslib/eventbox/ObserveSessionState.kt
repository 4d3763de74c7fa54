package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun EventSenderImpl.observeSessionState() {
    // collectLatest cancels the previous block when the flag changes, and nothing starts while it
    // is false.
    toolsInstanceProvider.enabledState.collectLatest {
        if (it) {
            // Each of these starts its own coroutine in the scope.
            scope.launch { observeUserID() }
            scope.launch { observeUserPropertiesData() }
            scope.launch { observeEventQueue() }
        }
    }
}
