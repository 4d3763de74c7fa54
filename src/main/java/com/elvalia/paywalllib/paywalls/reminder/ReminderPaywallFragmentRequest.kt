/*
 * Parcelable arguments for showing the reminder paywall: a request key, filter and launch values,
 * product info, an inset-handling flag and optional test data.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.os.Parcelable
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderPaywallFragmentRequest(
    val requestKey: String,
    val filterId: String?,
    val launchType: String?,
    val paywallProductInfo: PaywallProductInfo.ReminderPaywallProductInfo?,
    val handleInsets: Boolean,
    val paywallTestData: PaywallTestData?,
) : Parcelable {
    /**
     * Convenience constructor for callers without their own key; it uses a fixed internal request
     * key, turns inset handling on and passes no test data.
     */
    constructor(
        filterId: String?,
        launchType: String?,
        paywallProductInfo: PaywallProductInfo.ReminderPaywallProductInfo?,
    ) : this(
        requestKey = "INTERNAL_REQUEST_KEY_REMINDER_PAYWALL",
        filterId = filterId,
        launchType = launchType,
        paywallProductInfo = paywallProductInfo,
        handleInsets = true,
        paywallTestData = null,
    )
}
