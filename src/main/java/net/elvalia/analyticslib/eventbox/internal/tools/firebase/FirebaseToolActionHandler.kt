/*
 * Applies user property and user ID actions to Firebase Analytics once the acceptance policy
 * approves. Rejected actions are dropped silently. Accepted actions throw if the provider has no
 * Firebase tool or that tool has no analytics instance.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class FirebaseToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val firebaseToolAcceptancePolicy: FirebaseToolAcceptancePolicy
) : ToolActionHandler {

    override suspend fun onAction(action: ToolAction) {

        if (!firebaseToolAcceptancePolicy.accept()) return

        when (action) {
            is ToolAction.UserPropertyAction -> {
                // A null property map sends nothing. Each value is sent as its string form, and a
                // null value stays null.
                action.userPropertyData.properties?.forEach { property ->
                    toolsInstanceProvider.firebaseTool?.analytics?.setUserProperty(
                        property.key,
                        property.value?.toString()
                    ) ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                }
            }
            is ToolAction.UserIdAction -> {
                // The error branch runs only when the tool or its analytics is null, because
                // setUserId otherwise returns Unit.
                toolsInstanceProvider.firebaseTool?.analytics?.setUserId(
                    action.userId
                ) ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
            }
        }
    }
}
