/*
 * Mirrors billing connection availability into the view state: each connection state emitted sets
 * isBillingUnavailable, which is true only for Unavailable.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.connection.ConnectionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun ReminderPaywallViewModel.loadPlayBillingAvailability() {
    // collectLatest suspends the caller for as long as the flow keeps emitting, so this should run
    // in its own coroutine.
    PayBoxInstance.connectionState.collectLatest { connectionState ->
        val isBillingUnavailable =
            connectionState is ConnectionState.Unavailable

        _viewState.update {
            it.copy(
                isBillingUnavailable = isBillingUnavailable
            )
        }
    }
}
