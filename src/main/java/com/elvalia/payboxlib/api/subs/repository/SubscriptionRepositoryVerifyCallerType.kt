package com.elvalia.payboxlib.api.subs.repository

/**
 * Subscription repository verify analytics caller type
 */
enum class SubscriptionRepositoryVerifyCallerType {
    /**
     * Reported to analytics as "subscription_sync" and "subscription_purchase" in verify events.
     */
    SYNC,
    PURCHASE
}
