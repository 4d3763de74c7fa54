/*
 * Maps ISO-8601 billing period strings to known periods; fromPeriod returns null for any other
 * value, such as "P2W".
 */
package com.elvalia.payboxlib.client.product

enum class SubscriptionPeriod(val period: String) {
    WEEKLY("P1W"),
    MONTHLY("P1M"),
    THREE_MONTHS("P3M"),
    SIX_MONTHS("P6M"),
    YEARLY("P1Y");

    companion object {
        fun fromPeriod(period: String): SubscriptionPeriod? {
            return entries.firstOrNull { it.period == period }
        }
    }
}
