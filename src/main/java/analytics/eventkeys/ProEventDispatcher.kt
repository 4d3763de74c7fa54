/*
 * Turns a pro event into an EventRequest. build checks the event's own data for reserved keys,
 * picks the event name from the subtype, then adds the paywall fields, product id, token parts and
 * value to one EventContext. A reserved-key clash is only logged, so build still returns a
 * request.
 */
package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.ProEvent
import net.elvalia.analyticslib.eventbox.RateProvider

class ProEventDispatcher(
    private val proEventReservedKeyChecker: ReservedKeyChecker,
    private val eventSender: EventSender?,
    private val valueProvider: RateProvider? = null
) {

    /**
     * Builds the paywall funnel event: the pro event's own data, then its fields under the
     * reserved keys; the purchase token is split into 100-character parts token0..token9, and a
     * purchase carries the LTV in USD when a value provider is set.
     */
    fun build(proEvent: ProEvent): EventRequest {
        // This runs before any key is added, and it only logs, so clashing data is still sent.
        proEventReservedKeyChecker.check(proEvent.eventData)
        val name = when (proEvent) {
            is ProEvent.ProView -> "proView"
            is ProEvent.ProContinue -> "proContinue"
            is ProEvent.ProSuccess -> "proSuccess"
        }
        val context = EventRequest.EventContext(name, proEvent.eventData ?: emptyMap(), emptyMap())
        when (proEvent) {
            is ProEvent.ProView -> context.addPaywall(proEvent.source, proEvent.paywallId, proEvent.filter, proEvent.testId, proEvent.testGroup)
            is ProEvent.ProContinue -> context.addPaywall(proEvent.source, proEvent.paywallId, proEvent.filter, proEvent.testId, proEvent.testGroup)
                .add("productId" to proEvent.productId)
            is ProEvent.ProSuccess -> {
                context.addPaywall(proEvent.source, proEvent.paywallId, proEvent.filter, proEvent.testId, proEvent.testGroup)
                    .add("productId" to proEvent.productId)
                // A 250-character token gives token0 and token1 of 100 characters and token2 of
                // 50. Characters past 1,000 are dropped, and an empty token adds no token keys.
                proEvent.token.chunked(100).take(10).forEachIndexed { index, part -> context.add("token$index" to part) }
                // The rate is read at build time, and with no provider neither value nor currency
                // is added.
                valueProvider?.let { context.add("value" to it.rate).add("currency" to "USD") }
            }
        }
        return context.build()
    }

    private fun EventRequest.EventContext.addPaywall(
        source: String, paywallId: String, filter: String?, testId: String?, testGroup: String?
    ) = add("source" to source).add("paywallId" to paywallId).apply {
        dispatchIfNotEmpty("filter" to filter)
        dispatchIfNotEmpty("testId" to testId)
        dispatchIfNotEmpty("testGroup" to testGroup)
    }

    companion object {
        /**
         * Adds the pair only when its value is neither null nor empty, so an empty testId leaves
         * no testId key.
         */
        fun EventRequest.EventContext.dispatchIfNotEmpty(pair: kotlin.Pair<String, String?>) {
            if (pair.second.isNullOrEmpty().not()) {
                this.add(pair)
            }
        }
    }
}
