/*
 * Holds the fields Gson maps from the JSON keys named in each SerializedName annotation; every
 * field is nullable, so a key absent from the payload leaves null.
 */
package com.elvalia.appchecklib.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class AppCheckRemoteData(
    @SerializedName(value = "country")
    val country: String?,
    @SerializedName(value = "region")
    val region: String?,
    @SerializedName(value = "country_latitude")
    val countryLatitude: Double?,
    @SerializedName(value = "country_longitude")
    val countryLongitude: Double?,
    @SerializedName(value = "is_user_reviewer")
    val isUserReviewer: Boolean?,
    @SerializedName(value = "is_force_update_required")
    val forceUpdate: Boolean?
)
