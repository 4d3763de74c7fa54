/*
 * An Event holding a failure cause, whose id is always null.
 */
package app.request

class ErrorEvent(cause: Exception) : Event {
    val cause: Throwable = cause

    override val id: String?
        get() = null
}
