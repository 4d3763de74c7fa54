/*
 * Event names Firebase Analytics keeps for itself; an event or param using one is not sent.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

/**
 * Holds event names only. The reserved user property names are kept apart, in UserPropertyKeys.
 */
internal object ReservedKeys {
    /**
     * This is a Set, so checking a name is a hash lookup. A name must match exactly, since nothing
     * here lowercases or trims it.
     */
    val keys = setOf(
        "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
        "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
        "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
        "app_upgrade", "app_update", "dynamic_link_app_open", "dynamic_link_app_update",
        "dynamic_link_first_open", "error", "first_open", "first_visit", "in_app_purchase",
        "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
        "os_update", "session_start", "session_start_with_rollout", "user_engagement"
    )
}
