/*
 * Holds the app ID and app version code given to app checks.
 */
package com.elvalia.appchecklib

data class AppCheckConfig(
    val appID: String = "YOUR_APP_ID",
    val appVersionCode: Int = 20911,
)
