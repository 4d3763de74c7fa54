/*
 * Models three kinds of paywall events, each carrying a source, a paywall id, an optional filter
 * and optional test fields. Optional extra event data is declared on the base class and overridden
 * by each kind.
 */
package net.elvalia.analyticslib.eventbox

/**
 * Each subclass overrides eventData in its primary constructor, so the data is included in that
 * data class's equals, copy and toString.
 */
sealed class ProEvent(open val eventData: Map<String, Any>?) {

    data class ProView(
        val source: String,
        val paywallId: String,
        val filter: String?,
        val testId: String?,
        val testGroup: String?,
        override val eventData: Map<String, Any>?
    ) :
        ProEvent(eventData)

    data class ProContinue(
        val source: String,
        val paywallId: String,
        val filter: String?,
        val testId: String?,
        val testGroup: String?,
        override val eventData: Map<String, Any>?,
        val productId: String
    ) :
        ProEvent(eventData)

    data class ProSuccess(
        val source: String,
        val paywallId: String,
        val productId: String,
        val token: String,
        val filter: String?,
        val testId: String?,
        val testGroup: String?,
        override val eventData: Map<String, Any>?
    ) :
        ProEvent(eventData)
}
