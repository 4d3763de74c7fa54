/*
 * Runs an action through every handler in list order; a throw from one handler stops the rest.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

internal class ToolActionExecutor(
    private val toolConfigUpdaters: ArrayList<ToolActionHandler>,
) {
    suspend fun execute(action: ToolAction) {
        toolConfigUpdaters.forEach { it.onAction(action) }
    }
}
