package com.elvalia.appchecklib

/*
    AppCheckData is the final data model exposed to other applications that use the AppCheck Library.
    This model encapsulates essential app check data and provides various attributes
    such as country information, version details, reviewer status, and metadata.
*/
data class AppCheckData(
    val country: String?, // The country associated with the user.

    val region: String?, // The region or state within the country.

    val countryLatitude: Double?, // The latitude coordinate of the user's country.

    val countryLongitude: Double?, // The longitude coordinate of the user's country.

    val isUserReviewer: Boolean?, // Indicates whether the user is a reviewer.

    val forceUpdate: Boolean?, // Indicates whether an update is forced for the user.

    val identifier: String, // Unique identifier for the user or device.

    val updatedAt: Long?, // The timestamp of the last update to the data.

    val versionCode: Int?, // The current version code of the app.

    val reviewerReason: String? // The reason provided if the user is a reviewer.
)
