/*
 * Suspends until the user data source's ID flow emits and returns that first value; an empty
 * completed flow makes first() throw.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.first

internal suspend fun EventSenderImpl.getUserIdSyncAction(): String {
    return userDataSource.getUserID().first()
}
