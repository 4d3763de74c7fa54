package com.elvalia.appchecklib.datasource.local

import kotlinx.serialization.Serializable

/**
 * Serializable holder of the locally kept app check data
 */
@Serializable
data class AppCheckLocalData(
    val country: String? = null,
    val region: String? = null,
    val countryLatitude: Double? = null,
    val countryLongitude: Double? = null,
    val isUserReviewer: Boolean? = null,
    val forceUpdate: Boolean? = null,
    val updatedAt: Long? = null,
    val versionCode: Int? = null,
    val reviewerReason: String? = null,
)
