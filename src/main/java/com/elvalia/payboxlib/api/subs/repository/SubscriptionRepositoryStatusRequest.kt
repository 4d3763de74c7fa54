/*
 * Holds a purchase token with a platform that defaults to ANDROID.
 */
package com.elvalia.payboxlib.api.subs.repository

internal data class SubscriptionRepositoryStatusRequest(
    val purchaseToken: String,
    val appPlatform: String = "ANDROID"
)
