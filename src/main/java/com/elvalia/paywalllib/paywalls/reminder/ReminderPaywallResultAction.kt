/*
 * Parcelable outcomes the reminder paywall can report, closed, purchased or restored, each as a
 * singleton data object.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReminderPaywallResultAction : Parcelable {
    @Parcelize
    data object Closed : ReminderPaywallResultAction()

    @Parcelize
    data object Purchased : ReminderPaywallResultAction()

    @Parcelize
    data object Restored : ReminderPaywallResultAction()
}
