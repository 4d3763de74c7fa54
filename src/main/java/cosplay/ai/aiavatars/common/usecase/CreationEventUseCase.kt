/*
 * Packs the outcome of a finished creation into a Bundle and logs it through the injected
 * UserEventData under the event name "creationFinished".
 */
package cosplay.ai.aiavatars.common.usecase

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

class CreationEventUseCase(eventProvider: UserEventData) {

    private val eventLogger = eventProvider

    fun reportCreationFinished(creationTime: String, result: String, membersId: ArrayList<String>?) {
        val params = Bundle()

        // A single id also fills collection; a null list or any other size leaves it out.
        if (membersId?.size == 1) {
            params.putString("collection", membersId[0])
        } 

        params.putString("creationTime", creationTime)
        params.putString("result", result)

        if (membersId != null) {
            params.putString("itemId", membersId.joinToString(" "))
        }

        eventLogger.logEvent(params, "creationFinished")
    }

}
