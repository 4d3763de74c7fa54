package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun EventSenderImpl.observeSessionState() {
    // collectLatest cancels the previous block when the flag changes, and nothing starts while it
    // is false.
    toolsInstanceProvider.enabledState.collectLatest {
        if (it) {
            // Each of these starts its own coroutine as a child of this block.
            coroutineScope {
                launch { observeUserID() }
                launch { observeUserPropertiesData() }
                launch { observeEventQueue() }
            }
        }
    }
}
