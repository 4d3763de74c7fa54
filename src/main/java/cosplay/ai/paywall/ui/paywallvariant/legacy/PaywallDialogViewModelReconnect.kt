/*
 * Top-level function that asks the billing client to reconnect.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import com.elvalia.payboxlib.PayBoxInstance

suspend fun reconnect() {
    PayBoxInstance.reconnect()
}
