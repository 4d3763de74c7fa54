package net.elvalia.analyticslib.eventbox

object EventBox {

    /**
     * Must be assigned before any call here, or lateinit access throws.
     */
    private lateinit var sender: EventSender

    suspend fun setUserPropertiesSync(userProperties: Map<String, Any?>) {
        sender.setUserPropertiesSync(userProperties)
    }

    suspend fun isFirstSession(): Boolean {
        return sender.isFirstSession()
    }

    suspend fun isSecondSession(): Boolean {
        return sender.isSecondSession()
    }
}
