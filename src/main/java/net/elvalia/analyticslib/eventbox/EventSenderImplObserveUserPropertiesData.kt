/*
 * Wraps each emitted user properties value in a UserPropertyAction for the tool action executor; a
 * newer value cancels any unfinished execution.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction

internal suspend fun EventSenderImpl.observeUserPropertiesData() {
    userDataSource
        .getUserProperties()
        .collectLatest {
            toolActionExecutor.execute(ToolAction.UserPropertyAction(it))
        }
}
