/*
 * Serializable set of optional acquisition attributes, all nullable strings defaulting to null, so
 * a no-argument instance is the empty fallback after corruption.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import kotlinx.serialization.Serializable

@Serializable
data class AcquisitionProperties(
    val attributionStatus: String? = null,
    val campaign: String? = null,
    val mediaSource: String? = null,
    val paywallID: String? = null,
    val adset: String? = null,
    val ad: String? = null,
    val afSub1: String? = null,
    val afSub2: String? = null,
    val afSub3: String? = null,
    val afSub4: String? = null,
    val afSub5: String? = null
)
