/*
 * Passes each distinct user ID to the tool action executor after syncing the push token
 * repository; a new ID cancels unfinished work for the previous one.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction

internal suspend fun EventSenderImpl.observeUserID() {
    userDataSource
        .getUserID()
        .distinctUntilChanged()
        .collectLatest { userID ->
            pushTokenRepository.sync()
            toolActionExecutor.execute(ToolAction.UserIdAction(userID))
        }
}
