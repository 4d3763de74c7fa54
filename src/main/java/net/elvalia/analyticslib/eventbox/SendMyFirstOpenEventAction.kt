/*
 * Sends the first-open event through the session data source, only when isFirst is true.
 */
package net.elvalia.analyticslib.eventbox

internal class SendMyFirstOpenEventAction(private val owner: EventSenderImpl) {

    suspend operator fun invoke(isFirst: Boolean) {
        if (isFirst) {
            owner.sessionDataSource.sendMyFirstOpenEvent(owner::sendEventInternally)
        }
    }
}
