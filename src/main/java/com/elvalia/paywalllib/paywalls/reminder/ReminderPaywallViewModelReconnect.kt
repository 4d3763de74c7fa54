/*
 * Asks the billing client to re-establish its connection.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.PayBoxInstance

internal suspend fun ReminderPaywallViewModel.reconnect() {
    PayBoxInstance.reconnect()
}
