/*
 * Watches the billing client's connection state and reacts only when it turns unavailable: it
 * reports an error that carries the status code and sets subscription status to ERROR.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.connection.ConnectionState
import cosplay.ai.core.base.network.Status
import app.logging.ErrorReporter
import kotlinx.coroutines.flow.collectLatest

suspend fun PaywallDialogViewModel.loadPlayBillingAvailability() {
    // Suspends while the flow emits, and collectLatest drops unfinished work for an older state;
    // every state except Unavailable is ignored.
    PayBoxInstance.getConnectionState().collectLatest { clientConnectionState ->
        when (clientConnectionState) {
            is ConnectionState.Unavailable -> {
                val illegalStateException = IllegalStateException(
                    "ClientConnectionState.Unavailable: Code: " + clientConnectionState.code
                )

                ErrorReporter.reportError(
                    illegalStateException
                )
                subsStatus.value = Status.ERROR
            }
        }
    }
}
