/*
 * Resets the restore state held in _productListState back to Loading.
 */
package com.elvalia.paywalllib.paywalls.reminder

internal suspend fun ReminderPaywallViewModel.clearRestoreState() {
    _productListState.value = ReminderPaywallState.Idle.INSTANCE
}
