/*
 * Holds user properties to send; a null map means none.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal data class UserPropertyData(val properties: Map<String, Any?>?)
