/*
 * Runs a sync of the owner's push token repository when invoked from a coroutine.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.CoroutineScope

internal class SyncAction(
    private val owner: EventSenderImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.pushTokenRepository.sync()
    }
}
