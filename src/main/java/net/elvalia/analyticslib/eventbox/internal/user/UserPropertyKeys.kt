/*
 * User property names that Firebase Analytics keeps for itself: the app may not give them a value,
 * and the sender's providers set them to null.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal object UserPropertyKeys {
    val reservedKeys = listOf(
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "first_open_after_install"
    )
}
