/*
 * Each time enabledState emits true, merges the user property providers and passes the result to
 * setUserProperties.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest

internal suspend fun EventSenderImpl.observeUserPropertiesState() {
    // collectLatest cancels an unfinished merge or set when a newer value arrives.
    toolsInstanceProvider.enabledState.collectLatest {
        if (it) {
            val userProperties: Map<String, Any?> =
                userPropertyProviderMerger.merge()

            setUserProperties(userProperties = userProperties)
        }
    }
}
