/*
 * Reduces an ad response's mediation adapter class name to its simple name for logging.
 */
package com.elvalia.adlib

import com.google.android.gms.ads.ResponseInfo

internal object AdResponseInfo {
    fun getMediationAdapterName(responseInfo: ResponseInfo?): String {
        val name = if (responseInfo != null && responseInfo.mediationAdapterClassName != null) {
            responseInfo.mediationAdapterClassName.toString()
        } else "null"

        val endIndex = name.lastIndexOf(".")
        return if (endIndex != -1) {
            // For example, "com.x.y.SomeAdapter" gives "SomeAdapter". A name with no dot is
            // returned unchanged.
            name.substring(endIndex + 1)
        } else name
    }
}
