package net.elvalia.analyticslib.eventbox.internal.user

/**
 * Serialized to JSON as the stored user properties; null means none stored yet.
 */
internal class UserPropertyData(
    val userProperties: Map<String, Any>?
)
