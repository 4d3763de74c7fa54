/*
 * Kinds of action sent to tool handlers: setting a user id, or updating user properties.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

internal sealed class ToolAction {
    class UserIdAction(val userId: String) : ToolAction()
    class UserPropertyAction(val userPropertyData: UserPropertyData) : ToolAction()
}
