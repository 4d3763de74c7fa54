/*
 * Passes the given user properties to the owner's user data source as one filtered map.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.CoroutineScope
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys

internal class SetUserPropertiesAction(
    private val owner: EventSenderImpl,
    private val userProperties: Map<String, Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reserved keys that already carry a value are left out
        owner.userDataSource.setUserProperties(
            userProperties.filter {
                // For example, a reserved key mapped to 5 is dropped, while any key that is not
                // reserved is kept.
                !(UserPropertyKeys.reservedKeys.contains(it.key) && it.value != null)
            }
        )
    }
}
