/*
 * A fetch ends either as Success, with optional location, reviewer and update flags, or as Failed,
 * holding the cause.
 */
package com.elvalia.appchecklib.datasource.remote

/**
 * Result of the request via AppCheckLib
 */
sealed class AppCheckResult {
    /**
     * Every field defaults to null.
     */
    data class Success(
        val country: String? = null,
        val region: String? = null,
        val countryLatitude: Double? = null,
        val countryLongitude: Double? = null,
        val isUserReviewer: Boolean? = null,
        val forceUpdate: Boolean? = null
    ) : AppCheckResult()

    data class Failed(val throwable: Throwable) : AppCheckResult()
}
