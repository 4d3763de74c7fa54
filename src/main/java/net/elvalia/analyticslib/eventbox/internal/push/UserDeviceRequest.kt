/*
 * Body of the user-devices request: the user, the device's push token and the app's package name.
 */
package net.elvalia.analyticslib.eventbox.internal.push

data class UserDeviceRequest(
    val userId: String,
    val fcmToken: String,
    val projectId: String
)
